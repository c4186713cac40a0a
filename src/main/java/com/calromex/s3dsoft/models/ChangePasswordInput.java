/*
 * Holds a password change for one customer: the customer key as an int, the old and new passwords
 * and a language-label flag, each with a plain getter and setter. The old and new passwords are
 * never compared here.
 */
package com.calromex.s3dsoft.models;

public class ChangePasswordInput
{
    private String NeedLangaugeLabel;
    private int    CustomerSK;
    private String OldPassword;
    private String NewPassword;

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
