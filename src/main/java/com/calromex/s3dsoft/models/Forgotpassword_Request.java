/*
 * Request body built through setters only; with no getters, its fields are read under their
 * declared names by whatever serialises the object.
 */
package com.calromex.s3dsoft.models;

/**
 * Request body of Registration/ForgotPassword.
 */
public class Forgotpassword_Request {
    private String ParentShopSK;
    private String CustomerSK;
    private String UserName;
    private String NeedLangaugeLabel;

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }
}
