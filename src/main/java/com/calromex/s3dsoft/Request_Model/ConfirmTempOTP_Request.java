/*
 * Groups a mobile number, an OTP code, a country code, a shop key and a language-label flag. All
 * five are strings stored exactly as given, with no trimming or format checks.
 */
package com.calromex.s3dsoft.Request_Model;

public class ConfirmTempOTP_Request {
    private String MobileNo;

    private String OTP;

    /**
     * The only field here that starts with a lower-case letter, while its accessors follow the
     * same naming as the others.
     */
    private String countryCode;

    private String ShopSK;

    private String NeedLangaugeLabel;

    public String getNeedLangaugeLabel ()
    {
        return NeedLangaugeLabel ;
    }

    public void setNeedLangaugeLabel (String NeedLangaugeLabel )
    {
        this.NeedLangaugeLabel  = NeedLangaugeLabel ;
    }

    public String getMobileNo ()
    {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo)
    {
        this.MobileNo = MobileNo;
    }

    public String getOTP ()
    {
        return OTP;
    }

    /**
     * Stored as a string, so leading zeros in the code are kept.
     */
    public void setOTP(String OTP)
    {
        this.OTP = OTP;
    }

    public String getCountryCode ()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getShopSK ()
    {
        return ShopSK;
    }

    public void setShopSK(String ShopSK)
    {
        this.ShopSK = ShopSK;
    }

}
