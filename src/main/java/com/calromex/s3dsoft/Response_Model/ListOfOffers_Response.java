/*
 * Holds the data of a list-of-offers reply as plain fields with getters and setters. It has
 * top-level display values and location values, a ServerMsg with message text, a Refferal, a list
 * of OffersList entries and a list of ListOfShopAppTools entries. Every value is stored as a
 * String, including those named as switches, counts or keys, so code that needs a flag or a number
 * must parse it. No method checks or converts anything, and each field stays null until its setter
 * runs.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

/**
 * OffersList is a static nested class, but Refferal, ListOfShopAppTools and ServerMsg are inner
 * classes. Each instance of those three holds a reference to an enclosing ListOfOffers_Response,
 * so it is created from an existing one, for example response.new ServerMsg().
 */
public class ListOfOffers_Response {

    /**
     * Top-level values are plain text. LocationCount, for instance, holds the String "3", not the
     * number 3, so Integer.parseInt is needed before arithmetic, and it throws
     * NumberFormatException on null or non-digit text.
     */
    private String OfferBanner;
    private String ShowOdometer;
    private String ShowOffer;
    private String ShowVoyo;
    private String ShowServiceAdvisor;
    private String StartDay;
    private String ShowTime;
    private String LocationSK;
    private String ShowComment;
    private String LocationCount;
    private String ShowShopOption;
    private String AppToolsEnabled;
    private String ShowWarningLightVideos;
    /**
     * These four reference fields default to null. The list getters below then return null rather
     * than an empty list, so check before iterating.
     */
    private ServerMsg ServerMsg;
    private Refferal Refferal;
    private ArrayList<OffersList> OffersList;
    private ArrayList<ListOfShopAppTools> ListOfShopAppTools;

    public String getShowWarningLightVideos() {
        return ShowWarningLightVideos;
    }

    public void setShowWarningLightVideos(String showWarningLightVideos) {
        ShowWarningLightVideos = showWarningLightVideos;
    }

    public String getLocationCount() {
        return LocationCount;
    }

    public void setLocationCount(String locationCount) {
        LocationCount = locationCount;
    }

    public String getLocationSK() {
        return LocationSK;
    }

    public void setLocationSK(String locationSK) {
        LocationSK = locationSK;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public String getShowComment() {
        return ShowComment;
    }

    public void setShowComment(String showComment) {
        ShowComment = showComment;
    }

    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        StartDay = startDay;
    }

    public String getShowOffer() {
        return ShowOffer;
    }

    public void setShowOffer(String showOffer) {
        ShowOffer = showOffer;
    }

    public String getShowServiceAdvisor() {
        return ShowServiceAdvisor;
    }

    public void setShowServiceAdvisor(String showServiceAdvisor) {
        ShowServiceAdvisor = showServiceAdvisor;
    }

    public String getShowShopOption() {
        return ShowShopOption;
    }

    public void setShowShopOption(String showShopOption) {
        ShowShopOption = showShopOption;
    }

    public String getShowOdometer() {
        return ShowOdometer;
    }

    public void setShowOdometer(String showOdometer) {
        ShowOdometer = showOdometer;
    }

    /**
     * Returns the stored Refferal object itself, so changes made to it are seen through this
     * response as well.
     */
    public Refferal getRefferal() {
        return Refferal;
    }

    public void setRefferal(Refferal Refferal) {
        this.Refferal = Refferal;
    }

    /**
     * Returns the stored list reference, not a copy. Adding or removing entries through it changes
     * this response, and the result is null until setListOfShopAppTools runs.
     */
    public ArrayList<ListOfShopAppTools> getListOfShopAppTools() {
        return ListOfShopAppTools;
    }

    /**
     * Keeps the caller's list as given, with no copy, so later edits by the caller show up here.
     * Passing null clears the field.
     */
    public void setListOfShopAppTools(ArrayList<ListOfShopAppTools> ListOfShopAppTools) {
        this.ListOfShopAppTools = ListOfShopAppTools;
    }

    /**
     * The return type is written out in full to name this class's own nested ServerMsg.
     * Logged_Response in the same package declares a separate nested ServerMsg, and the two types
     * cannot be assigned to each other.
     */
    public com.calromex.s3dsoft.Response_Model.ListOfOffers_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(com.calromex.s3dsoft.Response_Model.ListOfOffers_Response.ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public String getShowVoyo() {
        return ShowVoyo;
    }

    public void setShowVoyo(String ShowVoyo) {
        this.ShowVoyo = ShowVoyo;
    }

    /**
     * Same sharing rule as getListOfShopAppTools: the returned list is the stored one, and it is
     * null when never set.
     */
    public ArrayList<OffersList> getOffersList() {
        return OffersList;
    }

    public void setOffersList(ArrayList<OffersList> OffersList) {
        this.OffersList = OffersList;
    }

    public String getOfferBanner() {
        return OfferBanner;
    }

    public void setOfferBanner(String OfferBanner) {
        this.OfferBanner = OfferBanner;
    }



    public String getAppToolsEnabled() {
        return AppToolsEnabled;
    }

    public void setAppToolsEnabled(String AppToolsEnabled) {
        this.AppToolsEnabled = AppToolsEnabled;
    }

    /**
     * Entries can be built without an outer instance because the class is static. Each entry has
     * its own ShowOffer, ShowTime, ShowComment and ShowOdometer values, separate from the
     * same-named fields on ListOfOffers_Response, and setting one never changes the other.
     */
    public static class OffersList {

        private String UserCreatedName;
        private String DateCreated;
        private String Image;
        private String OfferName;
        private String OfferSiteURL;
        private String OfferSK;
        private String UserCreated;
        private String UserModifiedName;
        /**
         * ValidTill and ValidFrom are unparsed text. Nothing here checks their format or that
         * ValidFrom comes before ValidTill.
         */
        private String ValidTill;
        private String OfferCode;
        private String ImageID;
        private String ValidFrom;
        private String DateModified;
        private String OfferDesc;
        /**
         * IsActive is a String, so compare it with equals; == tests object identity, not content.
         */
        private String IsActive;
        private String ShopSK;
        private String UserModified;
        private String ShopName;
        private String Day;
        private String ShowOffer;
        private String ShowTime;
        private String ShowComment;
        private String ShowOdometer;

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

        /**
         * The accessor is named ShowOdometers, with an s, while the field is ShowOdometer. Code
         * that works from accessor names sees ShowOdometers, and code that works from field names
         * sees ShowOdometer.
         */
        public String getShowOdometers() {
            return ShowOdometer;
        }

        public void setShowOdometers(String showOdometer) {
            ShowOdometer = showOdometer;
        }

        /**
         * The same split applies here: accessor name ShowOffers, field name ShowOffer.
         */
        public String getShowOffers() {
            return ShowOffer;
        }

        public void setShowOffers(String showOffer) {
            ShowOffer = showOffer;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String showTime) {
            ShowTime = showTime;
        }

        public String getShowComment() {
            return ShowComment;
        }

        public void setShowComment(String showComment) {
            ShowComment = showComment;
        }

        /**
         * ShopSK and ShopName are stored per offer, so entries in one list may carry different
         * shops.
         */
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String ShopSK) {
            this.ShopSK = ShopSK;
        }

        public String getUserModified() {
            return UserModified;
        }

        public void setUserModified(String UserModified) {
            this.UserModified = UserModified;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String IsActive) {
            this.IsActive = IsActive;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String UserCreated) {
            this.UserCreated = UserCreated;
        }

        public String getUserModifiedName() {
            return UserModifiedName;
        }

        public void setUserModifiedName(String UserModifiedName) {
            this.UserModifiedName = UserModifiedName;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String DateCreated) {
            this.DateCreated = DateCreated;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getOfferName() {
            return OfferName;
        }

        public void setOfferName(String OfferName) {
            this.OfferName = OfferName;
        }

        public String getOfferSiteURL() {
            return OfferSiteURL;
        }

        public void setOfferSiteURL(String OfferSiteURL) {
            this.OfferSiteURL = OfferSiteURL;
        }

        public String getOfferSK() {
            return OfferSK;
        }

        public void setOfferSK(String OfferSK) {
            this.OfferSK = OfferSK;
        }

        public String getUserCreatedName() {
            return UserCreatedName;
        }

        public void setUserCreatedName(String UserCreatedName) {
            this.UserCreatedName = UserCreatedName;
        }

        public String getValidTill() {
            return ValidTill;
        }

        public void setValidTill(String ValidTill) {
            this.ValidTill = ValidTill;
        }

        public String getOfferCode() {
            return OfferCode;
        }

        public void setOfferCode(String OfferCode) {
            this.OfferCode = OfferCode;
        }

        public String getImageID() {
            return ImageID;
        }

        public void setImageID(String ImageID) {
            this.ImageID = ImageID;
        }

        public String getValidFrom() {
            return ValidFrom;
        }

        public void setValidFrom(String ValidFrom) {
            this.ValidFrom = ValidFrom;
        }

        public String getDateModified() {
            return DateModified;
        }

        public void setDateModified(String DateModified) {
            this.DateModified = DateModified;
        }

        public String getOfferDesc() {
            return OfferDesc;
        }

        public void setOfferDesc(String OfferDesc) {
            this.OfferDesc = OfferDesc;
        }
    }

    /**
     * This inner class needs an enclosing response, as in response.new Refferal(). All three of
     * its values are independent Strings that are never checked.
     */
    public class Refferal {
        private String RefferalCode;
        private String RefferalText;
        private String RefferalImage;

        public String getRefferalImage() {
            return RefferalImage;
        }

        public void setRefferalImage(String refferalImage) {
            RefferalImage = refferalImage;
        }

        public String getRefferalCode() {
            return RefferalCode;
        }

        public void setRefferalCode(String refferalCode) {
            RefferalCode = refferalCode;
        }

        public String getRefferalText() {
            return RefferalText;
        }

        public void setRefferalText(String refferalText) {
            RefferalText = refferalText;
        }
    }

    /**
     * Inner class, created like Refferal. IsEnable is text held per tool, separate from the outer
     * AppToolsEnabled field, and nothing here keeps the two in step.
     */
    public class ListOfShopAppTools {

        private String AppToolCode;
        private String AppToolSK;
        private String IsEnable;
        private String ShopAppToolSK;
        private String ShopSK;
        private String AppToolDesc;

        /**
         * This ShopSK belongs to the tool entry and is separate from OffersList.getShopSK.
         */
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        public String getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(String isEnable) {
            IsEnable = isEnable;
        }

        public String getAppToolCode() {
            return AppToolCode;
        }

        public void setAppToolCode(String AppToolCode) {
            this.AppToolCode = AppToolCode;
        }

        public String getAppToolSK() {
            return AppToolSK;
        }

        public void setAppToolSK(String AppToolSK) {
            this.AppToolSK = AppToolSK;
        }


        public String getAppToolDesc() {
            return AppToolDesc;
        }

        public void setAppToolDesc(String AppToolDesc) {
            this.AppToolDesc = AppToolDesc;
        }

        public String getShopAppToolSK() {
            return ShopAppToolSK;
        }

        public void setShopAppToolSK(String shopAppToolSK) {
            ShopAppToolSK = shopAppToolSK;
        }
    }

    /**
     * Inner class holding three separate message strings. No method picks among Msg, DisplayMsg
     * and ExMsg, so the caller decides which one to use, and any of them may be null.
     */
    public class ServerMsg {

        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }
    }

}
