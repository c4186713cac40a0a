/*
 * Holds a start day, one address record, a list of opening-hours entries and a three-part message,
 * with no logic beyond getting and setting fields. The three nested classes are inner, not static,
 * so each instance is tied to an enclosing ShopOpeningTimeListOutput, and code outside must create
 * one through an existing outer object, as in output.new Addresses(). Nothing validates or links
 * the parts: each is set on its own and stays null until its setter runs.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class ShopOpeningTimeListOutput {
/**
 * Kept as the text it was set to; nothing here parses it into a date or weekday, so format checks
 * fall to the caller.
 */
private String StartDay;
/**
 * Each field reuses the name of its nested type. Where a simple name could mean either, Java picks
 * the variable, so an expression like Addresses.getCity() calls through the field, while a
 * type-only position such as a return type still means the class.
 */
private Addresses Addresses;
/**
 * Starts null, not empty, so iterating it without a null check throws NullPointerException until
 * setShopOpeningHoursList has run.
 */
private ArrayList<ShopOpeningHoursList> ShopOpeningHoursList;
private ServerMsg ServerMsg;

    public String getStartDay() {
        return StartDay;
    }

    public void setStartDay(String startDay) {
        StartDay = startDay;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public ArrayList<ShopOpeningHoursList> getShopOpeningHoursList() {
        return ShopOpeningHoursList;
    }

    public void setShopOpeningHoursList(ArrayList<ShopOpeningHoursList> shopOpeningHoursList) {
        ShopOpeningHoursList = shopOpeningHoursList;
    }

    public ShopOpeningTimeListOutput.Addresses getAddresses() {
        return Addresses;
    }

    public void setAddresses(ShopOpeningTimeListOutput.Addresses addresses) {
        Addresses = addresses;
    }

    /**
     * Every field is a String that stays null until its setter runs, including the phone numbers
     * and zip code. Leading zeros or plus signs are therefore kept as given, and no number parsing
     * can fail here.
     */
    public class Addresses{
        private String AddressType;
        private String WebURL;

        private String EMailID;
        private String AddressSK;
        private String ShopName;
        private String SKofAddressType;
        private String Country;
        private String ZipCode;
        private String City;
        private String State;
        private String OfficePhone;
        private String OfficeExtn;
        private String ResidencePhone;
        private String AddressLine1;
        private String AddressLine2;
        private String DoorNo;

        public String getWebURL() {
            return WebURL;
        }

        public void setWebURL(String webURL) {
            WebURL = webURL;
        }

        public String getEMailID() {
            return EMailID;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself and the field
         * would stay null.
         */
        public void setEMailID(String EMailID) {
            this.EMailID = EMailID;
        }

        public String getAddressSK() {
            return AddressSK;
        }

        public void setAddressSK(String addressSK) {
            AddressSK = addressSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getSKofAddressType() {
            return SKofAddressType;
        }

        /**
         * The parameter name s differs from the field, so the plain assignment reaches the field
         * without this.
         */
        public void setSKofAddressType(String s) {
            SKofAddressType = s;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public void setZipCode(String zipCode) {
            ZipCode = zipCode;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getOfficePhone() {
            return OfficePhone;
        }

        public void setOfficePhone(String officePhone) {
            OfficePhone = officePhone;
        }

        public String getOfficeExtn() {
            return OfficeExtn;
        }

        public void setOfficeExtn(String officeExtn) {
            OfficeExtn = officeExtn;
        }

        public String getAddressType() {
            return AddressType;
        }

        public void setAddressType(String addressType) {
            AddressType = addressType;
        }

        public String getResidencePhone() {
            return ResidencePhone;
        }

        public void setResidencePhone(String residencePhone) {
            ResidencePhone = residencePhone;
        }

        public String getDoorNo() {
            return DoorNo;
        }

        public void setDoorNo(String doorNo) {
            DoorNo = doorNo;
        }

        public String getAddressLine1() {
            return AddressLine1;
        }

        public void setAddressLine1(String addressLine1) {
            AddressLine1 = addressLine1;
        }

        public String getAddressLine2() {
            return AddressLine2;
        }

        public void setAddressLine2(String addressLine2) {
            AddressLine2 = addressLine2;
        }

    }
    /**
     * Holds three independent strings; nothing here chooses which one to show or requires any to
     * be set. It is a distinct type from the other classes named ServerMsg in this package.
     */
    public class ServerMsg{
        private String Msg;
        private String ExMsg;
        private String DisplayMsg;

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

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

    }
    /**
     * One element of the opening-hours list. It shares its simple name with the outer list field,
     * and like the other nested classes it needs an enclosing instance to be created.
     */
    public class ShopOpeningHoursList {

        /**
         * UserModifiedName and UserModified are stored separately, and setting one never updates
         * the other; the same holds for UserCreatedName and UserCreated.
         */
        private String UserModifiedName;

        private String UserModified;

        private String Comments;

        private String ShopOpeningHourSK;
        /**
         * Day, FromTime, ToTime and IsClosed are independent strings. Nothing checks that FromTime
         * comes before ToTime, or that the times agree with IsClosed, so callers must apply such
         * rules themselves.
         */
        private String Day;
        private String Remark1;
        private String FromTime;
        private String IsClosed;
        private String ToTime;
        private String ShopName;
        /**
         * DateCreated and DateModified are plain strings, so sorting or comparing them orders by
         * characters, not by time, unless the caller parses them first.
         */
        private String DateCreated;
        private String Remark2;
        private String ShopSK;
        private String DateModified;
        private String UserCreatedName;
        private String UserCreated;

        public String getComments() {
            return Comments;
        }

        public void setComments(String comments) {
            Comments = comments;
        }

        public String getShopOpeningHourSK() {
            return ShopOpeningHourSK;
        }

        public void setShopOpeningHourSK(String shopOpeningHourSK) {
            ShopOpeningHourSK = shopOpeningHourSK;
        }
        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String day) {
            Day = day;
        }

        public String getRemark2() {
            return Remark2;
        }

        public void setRemark2(String remark2) {
            Remark2 = remark2;
        }

        public String getRemark1() {
            return Remark1;
        }

        public void setRemark1(String remark1) {
            Remark1 = remark1;
        }

        public String getUserModified() {
            return UserModified;
        }

        public void setUserModified(String userModified) {
            UserModified = userModified;
        }

        public String getIsClosed() {
            return IsClosed;
        }

        public void setIsClosed(String isClosed) {
            IsClosed = isClosed;
        }

        public String getUserModifiedName() {
            return UserModifiedName;
        }

        public void setUserModifiedName(String userModifiedName) {
            UserModifiedName = userModifiedName;
        }

        public String getUserCreated() {
            return UserCreated;
        }

        public void setUserCreated(String userCreated) {
            UserCreated = userCreated;
        }

        public String getDateModified() {
            return DateModified;
        }

        public void setDateModified(String dateModified) {
            DateModified = dateModified;
        }

        public String getToTime() {
            return ToTime;
        }

        public void setToTime(String toTime) {
            ToTime = toTime;
        }

        public String getFromTime() {
            return FromTime;
        }

        public void setFromTime(String fromTime) {
            FromTime = fromTime;
        }

        public String getUserCreatedName() {
            return UserCreatedName;
        }

        public void setUserCreatedName(String userCreatedName) {
            UserCreatedName = userCreatedName;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

    }
}
