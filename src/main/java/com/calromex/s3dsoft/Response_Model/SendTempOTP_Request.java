/*
 * Collects the inputs of a temporary OTP request: customer key, mobile number, OTP option,
 * language-label flag and country code. All are strings with plain accessors and no validation.
 */
package com.calromex.s3dsoft.Response_Model;

public class SendTempOTP_Request {

    private String CustomerSK;
    private String MobileNo;
    private String OTPOption;
    private String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getOTPOption() {
        return OTPOption;
    }

    public void setOTPOption(String OTPOption) {
        this.OTPOption = OTPOption;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Declared after its accessors, which Java allows for instance fields. Like the other fields,
     * it stays null until setCountryCode is called.
     */
    private String countryCode;
}
