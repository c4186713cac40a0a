/*
 * Request values for fetching a conversation; Chat_Confirm_Task sends CustomerSK as a decimal
 * string together with ShopSK.
 */
package com.calromex.s3dsoft.Chat_Function;

public class Get_Chat_Inputs {

    /**
     * Primitive int, so an unset value is 0 and is sent as "0".
     */
    public int CustomerSK;
    public String ParentSK;
    public String ShopSK;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getParentSK() {
        return ParentSK;
    }

    public void setParentSK(String parentSK) {
        ParentSK = parentSK;
    }


}
