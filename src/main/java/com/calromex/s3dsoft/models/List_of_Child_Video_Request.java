/*
 * Carries four text values grouped as a request: a language-label value, a language, a parent
 * video key and a shop key. Each field is private, null until set, and reached only through its
 * plain getter and setter, which store and return values unchanged.
 */
package com.calromex.s3dsoft.models;

public class List_of_Child_Video_Request
{

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public String getParentVideoSK() {
        return ParentVideoSK;
    }

    public void setParentVideoSK(String parentVideoSK) {
        ParentVideoSK = parentVideoSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    private String NeedLangaugeLabel;
    private String Lang;
    private String ParentVideoSK;
    private String ShopSK;
}
