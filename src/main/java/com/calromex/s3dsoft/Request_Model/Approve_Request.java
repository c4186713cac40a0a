/*
 * Holds a parent-shop key, a customer key and a language-label flag as strings, set and read
 * through plain accessors with no validation.
 */
package com.calromex.s3dsoft.Request_Model;

public class Approve_Request {

    private String ParentShopSK;

    private String CustomerSK;

    private String NeedLangaugeLabel;

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK(String ParentShopSK) {
        this.ParentShopSK = ParentShopSK;
    }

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

    /**
     * Lists only CustomerSK and ParentShopSK, leaving out NeedLangaugeLabel, and prints "null" for
     * any field that was never set.
     */
    @Override
    public String toString() {
        return "ClassPojo [CustomerSK = " + CustomerSK + ", ParentShopSK = " + ParentShopSK + "]";
    }

}
