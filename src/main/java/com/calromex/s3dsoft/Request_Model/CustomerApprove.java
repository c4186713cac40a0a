/*
 * Holds customer, shop and appointment keys plus a language-label flag as strings, read and
 * written through plain accessors.
 */
package com.calromex.s3dsoft.Request_Model;

public class CustomerApprove {

    /**
     * These fields are package-private, so code in the same package can read or change them
     * without the accessors.
     */
    String CustomerSK;
    String ShopSK;
    String AppointmentSK;
    String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String ShopSK) {
        this.ShopSK = ShopSK;
    }

    public String getAppointmentSK() {
        return AppointmentSK;
    }

    public void setAppointmentSK(String AppointmentSK) {
        this.AppointmentSK = AppointmentSK;
    }

}
