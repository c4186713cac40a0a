/*
 * Holds inputs for a time lookup: customer and shop keys as ints, plus a current date, a record
 * id, a present shop key, a receiver code and a language-label flag, all as strings. Fields are
 * package-private, so same-package code can read them without the accessors.
 */
package com.calromex.s3dsoft.models;

public class timeInputModel {

    int CustomerSK;
    int ShopSK;
    /**
     * Unparsed date text, with no format check.
     */
    String CurrentDate;

    String RecId ;

    /**
     * A string while ShopSK is an int; the two are stored separately and are never reconciled
     * here.
     */
    String PresentShopSK ;
    String ReceiverCode;


    String NeedLangaugeLabel ;



    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }

    public String getReceiverCode()
    {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode)
    {
        ReceiverCode = receiverCode;
    }

    public String getRecId()
    {
        return RecId;
    }

    public void setRecId(String recId)
    {
        RecId = recId;
    }

    public String getNeedLangaugeLabel()
    {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel)
    {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getCurrentDate()
    {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate)
    {
        CurrentDate = currentDate;
    }

    public int getCustomerSK()
    {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK)
    {
        CustomerSK = customerSK;
    }

    public int getShopSK()
    {
        return ShopSK;
    }

    public void setShopSK(int shopSK)
    {
        ShopSK = shopSK;
    }
}
