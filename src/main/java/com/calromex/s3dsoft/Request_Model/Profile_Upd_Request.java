/*
 * Holds image data, a customer key and a language-label flag as strings with plain accessors.
 */
package com.calromex.s3dsoft.Request_Model;

public class Profile_Upd_Request {
    /**
     * The image is kept as a string. Any encoding has to be done by the caller before
     * setImageData.
     */
    private String ImageData;

    private String CustomerSK;

    private String NeedLangaugeLabel;

    public String getNeedLangaugeLabel ()
    {
        return NeedLangaugeLabel ;
    }

    public void setNeedLangaugeLabel (String NeedLangaugeLabel )
    {
        this.NeedLangaugeLabel  = NeedLangaugeLabel ;
    }

    public String getImageData ()
    {
        return ImageData;
    }

    public void setImageData(String ImageData)
    {
        this.ImageData = ImageData;
    }

    public String getCustomerSK ()
    {
        return CustomerSK;
    }

    public void setCustomerSK(String CustomerSK)
    {
        this.CustomerSK = CustomerSK;
    }

}
