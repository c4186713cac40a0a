/*
 * Holds a shop key, a current date string and a language-label flag string, each with a plain
 * accessor pair and no checks.
 */
package com.calromex.s3dsoft.models;

public class dateInputModel {

    private int ShopSK;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    private String NeedLangaugeLabel;

    public String getCurrentDate()
    {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate)
    {
        CurrentDate = currentDate;
    }

    /**
     * Declared after its accessors; the date is kept as unparsed text.
     */
    private String CurrentDate;

    public int getShopSK()
    {
        return ShopSK;
    }

    public void setShopSK(int shopSK)
    {
        ShopSK = shopSK;
    }
}
