/*
 * Carries a name, customer and shop keys and a language-label flag as strings. The accessors store
 * each value unchanged.
 */
package com.calromex.s3dsoft.Request_Model;

public class Profile_Options_Request {
    /**
     * Not trimmed or checked, so an empty name passes through as given.
     */
    private String Name;

    private String CustomerSK;

    private String ShopSK;

    private String NeedLangaugeLabel;

    public String getName ()
    {
        return Name;
    }

    public void setName(String Name)
    {
        this.Name = Name;
    }

    public String getCustomerSK ()
    {
        return CustomerSK;
    }

    public void setCustomerSK(String CustomerSK)
    {
        this.CustomerSK = CustomerSK;
    }

    public String getShopSK ()
    {
        return ShopSK;
    }

    public void setShopSK(String ShopSK)
    {
        this.ShopSK = ShopSK;
    }

    public String getNeedLangaugeLabel ()
    {
        return NeedLangaugeLabel ;
    }

    public void setNeedLangaugeLabel (String NeedLangaugeLabel )
    {
        this.NeedLangaugeLabel  = NeedLangaugeLabel ;
    }

}
