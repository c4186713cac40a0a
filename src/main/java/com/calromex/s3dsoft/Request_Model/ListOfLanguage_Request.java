/*
 * Groups a parent-shop key, a language date, device name and ID, a language-label flag, a language
 * code and a default-language value, all as strings with no checks.
 */
package com.calromex.s3dsoft.Request_Model;

public class ListOfLanguage_Request {
private String ParentShopSK;

    private String LanguageDate;

    private String Device;

    private String DeviceID;

    private String NeedLangaugeLabel;

    /**
     * Has no accessor under its own name. It is reached only through getLocaleCode and
     * setLocaleCode.
     */
    private String LangCode;

    private String DefaultLanguage;

    /**
     * Returns the LangCode field. No separate LocaleCode field exists.
     */
    public String getLocaleCode ()
    {
        return LangCode;
    }

    /**
     * Writes the given value into LangCode, overwriting any earlier code.
     */
    public void setLocaleCode (String LocaleCode )
    {
        this.LangCode  = LocaleCode ;
    }

    public String getDeviceID ()
    {
        return DeviceID;
    }

    public void setDeviceID (String DeviceID )
    {
        this.DeviceID  = DeviceID ;
    }

    public String getNeedLangaugeLabel ()
    {
        return NeedLangaugeLabel ;
    }

    public void setNeedLangaugeLabel (String NeedLangaugeLabel )
    {
        this.NeedLangaugeLabel  = NeedLangaugeLabel ;
    }

    public String getDevice ()
    {
        return Device;
    }

    public void setDevice (String Device)
    {
        this.Device = Device;
    }

    public String getLanguageDate ()
    {
        return LanguageDate;
    }

    public void setLanguageDate (String LanguageDate)
    {
        this.LanguageDate = LanguageDate;
    }

    public String getParentShopSK() {
        return ParentShopSK;
    }

    public void setParentShopSK (String ParentShopSK){
        this.ParentShopSK = ParentShopSK;
    }

    public String getDefaultLanguage() {
        return DefaultLanguage;
    }

    public void setDefaultLanguage (String DefaultLanguage){
        this.DefaultLanguage = DefaultLanguage;
    }
}
