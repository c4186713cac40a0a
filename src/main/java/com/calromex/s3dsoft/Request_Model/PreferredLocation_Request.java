/*
 * Holds a customer key, a preferred-location value and a language-label flag as strings with plain
 * getters and setters.
 */
package com.calromex.s3dsoft.Request_Model;

public class PreferredLocation_Request {
    private String CustomerSK;

    /**
     * A free-form string, because the setter accepts any value, including null.
     */
    private String PreferredLocation;

    private String NeedLangaugeLabel;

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

    public String getPreferredLocation() {
        return PreferredLocation;
    }

    public void setPreferredLocation(String PreferredLocation) {
        this.PreferredLocation = PreferredLocation;
    }

}
