/*
 * Holds a shop key, a job type, a vehicle make and a language-label flag; ShopSK is an int
 * defaulting to zero, and the three strings stay null until set.
 */
package com.calromex.s3dsoft.models;

public class jobPackage {


    private int ShopSK;
    /**
     * Free text; no set of accepted job types is enforced here.
     */
    private String JobType;

    private String Make;
    private String NeedLangaugeLabel;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        Make = make;
    }

    public String getJobType()
    {
        return JobType;
    }

    public void setJobType(String jobType)
    {
        JobType = jobType;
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
