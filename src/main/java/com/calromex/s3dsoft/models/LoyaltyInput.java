/*
 * Holds three input values: a date as free text and two int keys, CustomerSK and ShopSK, which
 * read 0 until set, so an unset key looks the same as a real 0.
 */
package com.calromex.s3dsoft.models;

public class LoyaltyInput {
    private String CurrentDate;
    private int CustomerSK;
    private int ShopSK;

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        ShopSK = shopSK;
    }
}
