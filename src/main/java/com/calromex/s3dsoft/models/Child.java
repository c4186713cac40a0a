/*
 * Describes one shop entry: its key, name, address, image, preferred-location flag, day, display
 * switches for odometer, offer, comment and time, and privacy and terms links. Every value is a
 * String, including the Show and IsPreferredLocation switches. A caller therefore compares text,
 * not booleans, and nothing here converts them.
 */
package com.calromex.s3dsoft.models;

public class Child {
    private String ShopSK;
    private String Name;
    private String Address;
    private String Image;
    private String IsPreferredLocation;
    private String Day;
    private String ShowOdometer;
    private String ShowOffer;
    /**
     * ShowComment is public while its neighbours are private, so code can change it directly and
     * bypass setShowComment.
     */
    public String ShowComment;
    private String PrivacyURL;
    private String TermsURL;
    /**
     * ShowTime is public like ShowComment, so a write through the field and a write through
     * setShowTime reach the same value.
     */
    public String ShowTime;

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
     * Returns the flag exactly as stored; it is not parsed into a boolean.
     */
    public String getIsPreferredLocation() {
        return IsPreferredLocation;
    }

    public void setIsPreferredLocation(String isPreferredLocation) {
        IsPreferredLocation = isPreferredLocation;
    }

    public String getDay() {
        return Day;
    }

    /**
     * Day is free text and is not checked against any set of day names.
     */
    public void setDay(String day) {
        Day = day;
    }

    public String getShowOdometer() {
        return ShowOdometer;
    }

    public void setShowOdometer(String showOdometer) {
        ShowOdometer = showOdometer;
    }

    public String getShowOffer() {
        return ShowOffer;
    }

    public void setShowOffer(String showOffer) {
        ShowOffer = showOffer;
    }

    public String getPrivacyURL() {
        return PrivacyURL;
    }

    public void setPrivacyURL(String privacyURL) {
        PrivacyURL = privacyURL;
    }

    public String getTermsURL() {
        return TermsURL;
    }

    public void setTermsURL(String termsURL) {
        TermsURL = termsURL;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
