/*
 * Request body for sending an OTP: a language-label flag, the OTP option, a customer key, a new
 * mobile number and a country code, each a string with plain accessors.
 */
package com.calromex.s3dsoft.models;

public class Send_Otp_Input {
    private String  NeedLangaugeLabel;

    private String  OTPOption;

    /**
     * A string here, while RemoveDeviceIdInput and SendMailRequest hold CustomerSK as a long, so
     * callers convert as needed.
     */
    private String CustomerSK;

    private String  NewMobileNo;

    /**
     * The only field that starts lowercase; with name-based mapping such as Gson's default its key
     * is countryCode, unlike the capitalized keys beside it.
     */
    private String countryCode;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getOTPOption() {
        return OTPOption;
    }

    public void setOTPOption(String OTPOption) {
        this.OTPOption = OTPOption;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getNewMobileNo() {
        return NewMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        NewMobileNo = newMobileNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
