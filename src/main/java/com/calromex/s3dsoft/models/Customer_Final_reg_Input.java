/*
 * Gathers the values sent to finish a customer registration: identity and contact details,
 * credentials, a new mobile number, OTP state, activity and audit fields, language and device
 * data. Every field is a String, even keys and counters the sample lists as 0, and nothing is
 * converted or validated here. Most fields are public and also have accessors. LangCode, AppName,
 * NeedLangaugeLabel, DeviceID and DeviceType are private and reachable only through their getters
 * and setters.
 */
package com.calromex.s3dsoft.models;

public class Customer_Final_reg_Input
{
    /**
     * CustomerPartnerID :
     * LangCode :
     * AppName :
     * CustomerSK : 0
     * ShopSK : 0
     * FirstName :
     * LastName :
     * HomePhoneNo :
     * MobileNo :
     * EmailID :
     * UserName :
     * Password :
     * NewMobileNo :
     * OTP :
     * OTPGenTime :
     * IsOTPVerified : N
     * IsActive : Y
     * UserCreated : 0
     * DateCreated : 0001-01-02T00:00:00
     * UserModified : 0
     * DateModified : 0001-01-01T00:00:00
     * CustomerID :
     * UserCreatedType :
     * UserModifiedType :
     * NeedLangaugeLabel : 1
     * DeviceID :
     * DeviceType : A
     */

    public String CustomerPartnerID;
    /**
     * LangCode and AppName are private, so unlike the public fields around them they change only
     * through setLangCode and setAppName.
     */
    private String LangCode;
    private String AppName;
    /**
     * CustomerSK and ShopSK hold the sample's 0 as text, so any arithmetic needs an explicit parse
     * by the caller.
     */
    public String  CustomerSK;
    public String  ShopSK;
    public String  FirstName;
    public String  LastName;
    public String  HomePhoneNo;
    public String  MobileNo;
    public String  EmailID;
    public String  UserName;
    /**
     * Password and NewMobileNo are public fields, so any code holding the object can read or
     * replace them without the setters.
     */
    public String  Password;
    public String  NewMobileNo;
    /**
     * OTP and OTPGenTime are strings; no expiry or format check on the generation time happens
     * here.
     */
    public String  OTP;
    public String  OTPGenTime;
    /**
     * IsOTPVerified and IsActive hold single letters in the sample, N and Y, and are compared as
     * text.
     */
    public String  IsOTPVerified;
    public String  IsActive;
    public String  UserCreated;
    /**
     * DateCreated and DateModified are strings in the sample's date-time form, and this class
     * never parses them.
     */
    public String  DateCreated;
    public String  UserModified;
    public String  DateModified;
    public String  CustomerID;
    /**
     * UserCreatedType and UserModifiedType sit beside UserCreated and UserModified, and all four
     * are free text here.
     */
    public String  UserCreatedType;
    public String  UserModifiedType;
    /**
     * The sample gives NeedLangaugeLabel as 1 and DeviceType as A. Both stay strings with no
     * allowed-value check.
     */
    private String NeedLangaugeLabel;
    private String DeviceID;
    private String DeviceType;

    /**
     * Because the device fields are private, getDeviceID and getDeviceType are the only way other
     * classes read them.
     */
    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getCustomerPartnerID() {
        return CustomerPartnerID;
    }

    public void setCustomerPartnerID(String customerPartnerID) {
        CustomerPartnerID = customerPartnerID;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        LangCode = langCode;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String shopSK) {
        ShopSK = shopSK;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getHomePhoneNo() {
        return HomePhoneNo;
    }

    public void setHomePhoneNo(String homePhoneNo) {
        HomePhoneNo = homePhoneNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getNewMobileNo() {
        return NewMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        NewMobileNo = newMobileNo;
    }

    public String getOTP() {
        return OTP;
    }

    /**
     * The parameter shares the field name OTP, so this.OTP is needed; without it the assignment
     * would write the parameter to itself.
     */
    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getOTPGenTime() {
        return OTPGenTime;
    }

    /**
     * The same shadowing applies to OTPGenTime, so the this prefix is what stores the value.
     */
    public void setOTPGenTime(String OTPGenTime) {
        this.OTPGenTime = OTPGenTime;
    }

    public String getIsOTPVerified() {
        return IsOTPVerified;
    }

    public void setIsOTPVerified(String isOTPVerified) {
        IsOTPVerified = isOTPVerified;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getUserCreated() {
        return UserCreated;
    }

    public void setUserCreated(String userCreated) {
        UserCreated = userCreated;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getUserModified() {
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

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getUserCreatedType() {
        return UserCreatedType;
    }

    public void setUserCreatedType(String userCreatedType) {
        UserCreatedType = userCreatedType;
    }

    public String getUserModifiedType() {
        return UserModifiedType;
    }

    public void setUserModifiedType(String userModifiedType) {
        UserModifiedType = userModifiedType;
    }
}
