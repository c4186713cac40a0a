/*
 * Holds a promo code and a customer key as one request body, with plain accessors.
 */
package com.calromex.s3dsoft.models;

public class PromocodeInput {

    private String PromoCode;
    /**
     * An int, so an unset value reads 0, not null.
     */
    private int CustomerSK;

    public String getPromoCode() {
        return PromoCode;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }



}
