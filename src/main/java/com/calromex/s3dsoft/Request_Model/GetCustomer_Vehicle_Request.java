/*
 * Holds customer and shop keys plus a language-label flag as strings with getter and setter pairs.
 */
package com.calromex.s3dsoft.Request_Model;

public class GetCustomer_Vehicle_Request {

    /**
     * The fields are public, so callers can bypass the accessors, and both routes act on the same
     * value.
     */
    public String CustomerSK;

    public String ShopSK;

    public String NeedLangaugeLabel;

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String ShopSK) {
        this.ShopSK = ShopSK;
    }

}
