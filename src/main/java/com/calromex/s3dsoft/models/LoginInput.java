/*
 * Gathers sign-in input: user name, password, customer key, parent shop key, a language-label
 * value and a DeviceData_ object. All fields are private and reached only through plain getters
 * and setters that store and return values exactly as given, with no checks.
 */
package com.calromex.s3dsoft.models;

public class LoginInput
{
    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK(String parentShopSK) {
        ParentShopSK = parentShopSK;
    }

    private String NeedLangaugeLabel;
    private String ParentShopSK;
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Returns the stored DeviceData_ reference, which is null until setDeviceData is called.
     */
    public DeviceData_ getDeviceData() {
        return DeviceData;
    }

    public void setDeviceData(DeviceData_ deviceData) {
        DeviceData = deviceData;
    }

    /**
     * Returns the password string exactly as stored, with no masking or encoding applied here.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK) {
        CustomerSK = customerSK;
    }

    private DeviceData_ DeviceData;
    private String Password;
    /**
     * Defaults to 0 when never set, since it is an int rather than a String that would start as
     * null.
     */
    private int CustomerSK;

}
