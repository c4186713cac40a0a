/*
 * Holds one shop opening-hours entry, not a list: shop key and name, a day with from and to times,
 * a closed flag, created and modified audit fields, comments and two remarks, all with plain
 * accessors.
 */
package com.calromex.s3dsoft.models;

public class ShopOpeningTimeList {


    /**
     * ShopOpeningHourSK, ShopSK and UserCreated are ints, so each reads 0 when unset.
     */
    private int ShopOpeningHourSK;
    private int ShopSK;
    private String ShopName;
    /**
     * Day, FromTime and ToTime are free text. Nothing here parses them or checks that FromTime
     * comes before ToTime, so a reversed range is stored as given.
     */
    private String Day;
    private String FromTime;
    private String ToTime;
    /**
     * UserCreated is an int while UserModified is a String, so callers must handle the created and
     * modified user keys differently.
     */
    private int UserCreated;
    private String UserCreatedName;
    private String DateCreated;
    /**
     * IsClosed is text, not a boolean. An entry can carry times and a closed flag together, and
     * this class does not decide which one wins.
     */
    private String IsClosed;
    private String UserModified;
    private String DateModified;
    private String UserModifiedName;
    private String Comments;
    /**
     * Remark1 and Remark2 have no fixed meaning in this class; they are stored and returned
     * unchanged.
     */
    private String Remark1;
    private String Remark2;

    public String getRemark1() {
        return Remark1;
    }

    public void setRemark1(String remark1) {
        Remark1 = remark1;
    }

    public String getRemark2() {
        return Remark2;
    }

    public void setRemark2(String remark2) {
        Remark2 = remark2;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getUserModifiedName() {
        return UserModifiedName;
    }

    public void setUserModifiedName(String userModifiedName) {
        UserModifiedName = userModifiedName;
    }

    public String getUserModified()
    {
        return UserModified;
    }
    public void setUserModified(String userModified) {
        UserModified = userModified;
    }

    public String getDateModified() {
        return DateModified;
    }
    public void setDateModified(String dateModified) {
        DateModified = dateModified;
    }

    public int getShopOpeningHourSK() {
        return ShopOpeningHourSK;
    }

    public void setShopOpeningHourSK(int shopOpeningHourSK) {
        ShopOpeningHourSK = shopOpeningHourSK;
    }

    public int getShopSK() {
        return ShopSK;
    }

    public void setShopSK(int shopSK) {
        ShopSK = shopSK;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public int getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(int userCreated) {
        UserCreated = userCreated;
    }

    public String getUserCreatedName() {
        return UserCreatedName;
    }

    public void setUserCreatedName(String userCreatedName) {
        UserCreatedName = userCreatedName;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(String isClosed) {
        IsClosed = isClosed;
    }


}
