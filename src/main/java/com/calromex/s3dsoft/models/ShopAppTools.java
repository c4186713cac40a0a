/*
 * Describes one app tool as linked to a shop: tool key, code and description, two text flags, the
 * shop key and the link's own key, with plain accessors.
 */
package com.calromex.s3dsoft.models;

public class ShopAppTools {

    /**
     * The three keys are longs, so an unset key reads 0, not null, and this class cannot tell it
     * apart from a real 0.
     */
    private long AppToolSK;
    private String AppToolDesc;
    private String AppToolCode;
    /**
     * IsEnable and IsActive are separate text flags; nothing in this class relates them or checks
     * their values.
     */
    private String IsEnable;
    private String IsActive;
    private long ShopSK;
    private long ShopAppToolSK;

    public long getAppToolSK() {
        return AppToolSK;
    }

    public void setAppToolSK(long appToolSK) {
        AppToolSK = appToolSK;
    }


    public String getAppToolCode() {
        return AppToolCode;
    }

    public void setAppToolCode(String appToolCode) {
        AppToolCode = appToolCode;
    }

    public String getAppToolDesc() {
        return AppToolDesc;
    }

    public void setAppToolDesc(String appToolDesc) {
        AppToolDesc = appToolDesc;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public long getShopSK() {
        return ShopSK;
    }

    public void setShopSK(long shopSK) {
        ShopSK = shopSK;
    }

    public long getShopAppToolSK() {
        return ShopAppToolSK;
    }

    public void setShopAppToolSK(long shopAppToolSK) {
        ShopAppToolSK = shopAppToolSK;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String isEnable) {
        IsEnable = isEnable;
    }

}
