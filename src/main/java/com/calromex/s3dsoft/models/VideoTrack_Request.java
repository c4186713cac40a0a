/*
 * Holds a shop key, an image path and a locale code, all as strings, for a video tracking request.
 */
package com.calromex.s3dsoft.models;

public class VideoTrack_Request
{
    private String ShopSK ;
    private String ImagePath;
    private String LocaleCode ;

    public String getShopSK()
    {
        return ShopSK;
    }

    public void setShopSK(String shopSK)
    {
        ShopSK = shopSK;
    }

    public String getImagePath()
    {
        return ImagePath;
    }

    public void setImagePath(String imagePath)
    {
        ImagePath = imagePath;
    }

    /**
     * Reads and writes LocaleCode, though the accessors are named Lang.
     */
    public String getLang()
    {
        return LocaleCode;
    }

    public void setLang(String lang)
    {
        this.LocaleCode = lang;
    }
}
