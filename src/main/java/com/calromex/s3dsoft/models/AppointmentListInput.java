/*
 * Filter for listing appointments by shop key, customer key and status, plus a language-label
 * flag.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

@Keep
public class AppointmentListInput {
    private String NeedLangaugeLabel;

    private String ShopSK;

    /**
     * CustomerSK is an int here while other models hold keys as long, so a key above 2147483647
     * cannot be stored.
     */
    private int CustomerSK;

    /**
     * Status is free text passed through unchanged.
     */
    private String Status;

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

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
