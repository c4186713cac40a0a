/*
 * Holds a location reply: a server message block, a list of shops and branches, and a string for
 * the preferred location. Unlike Offers_output, every field in the outer and nested classes is
 * private, so all access goes through the getters and setters. Both nested types are non-static
 * inner classes, so outside code creates them from an existing instance, for example response.new
 * ShopAndBranchList(). Setters store references as given, which leaves lists shared with the
 * caller and fields null until they are set.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

public class PreferredLocation_Response {


    /**
     * Private field named like its type; the getter and setter below are the only route to it.
     */
    private ServerMsg ServerMsg;
    /**
     * Null until setShopAndBranchList runs, so an empty list and a missing list are different
     * states that callers must both handle.
     */
    private ArrayList<ShopAndBranchList> ShopAndBranchList;
    /**
     * A single string at the top level. Nothing here ties it to the IsPreferredLocation flag on
     * the entries in ShopAndBranchList, so the two can disagree.
     */
    private String PreferredLocation;
    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }
    /**
     * The return type is qualified with the outer class name, but it names the same inner class as
     * the unqualified form in the field declaration.
     */
    public ArrayList<PreferredLocation_Response.ShopAndBranchList> getShopAndBranchList() {
        return ShopAndBranchList;
    }

    public void setShopAndBranchList(ArrayList<PreferredLocation_Response.ShopAndBranchList> shopAndBranchList) {
        ShopAndBranchList = shopAndBranchList;
    }
    public String getPreferredLocation() {
        return PreferredLocation;
    }

    public void setPreferredLocation(String preferredLocation) {
        PreferredLocation = preferredLocation;
    }

    /**
     * One shop or branch entry. ParentShopSK and ParentShopName link a branch to a parent shop
     * only by value, and nothing here checks that the parent appears in the same list.
     */
    public class ShopAndBranchList{

        private String ParentShopName;
        private String AddressSK;
        private String DistrictSK;
        private String DateCreated;
        private String UserCreated;
        private String ShopName;
        private String ShopSK;
        private String UserCreatedName;
        private String Logo;
        private String Address;
        private String IsActive;
        private String ParentShopSK;
        /**
         * Flag kept as text rather than a boolean, so a caller that picks the preferred entry must
         * compare strings.
         */
        private String IsPreferredLocation;
        private String RegionSK;
        private String ActiveFrom;
        /**
         * OfferCount and UnReadAMM are counts held as strings. They must be parsed before any
         * arithmetic, and Integer.parseInt throws NumberFormatException on null or non-numeric
         * text.
         */
        private String OfferCount;
        private String UnReadAMM;

        public String getUnReadAMM() {
            return UnReadAMM;
        }

        public void setUnReadAMM(String unReadAMM) {
            UnReadAMM = unReadAMM;
        }

        /**
         * TermsURL and PrivacyURL each have their own getter and setter; the class only holds the
         * strings and does not fetch or open them.
         */
        private String TermsURL;
        private String PrivacyURL;

        public String getTermsURL() {
            return TermsURL;
        }
        public String getPrivacyURL(){
            return PrivacyURL;
        }
        public void setTermsURL(String termsURL) {
            TermsURL = termsURL;
        }
        public void setPrivacyURL(String privacyURL){
            PrivacyURL=privacyURL;
        }
        public String getOfferCount() {
            return OfferCount;
        }

        public void setOfferCount(String offerCount) {
            OfferCount = offerCount;
        }

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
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

        public String getDistrictSK() {
            return DistrictSK;
        }

        public void setDistrictSK(String districtSK) {
            DistrictSK = districtSK;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getActiveFrom() {
            return ActiveFrom;
        }

        public void setActiveFrom(String activeFrom) {
            ActiveFrom = activeFrom;
        }

        public String getUserCreatedName() {
            return UserCreatedName;
        }

        public void setUserCreatedName(String userCreatedName) {
            UserCreatedName = userCreatedName;
        }

        public String getParentShopName() {
            return ParentShopName;
        }

        public void setParentShopName(String parentShopName) {
            ParentShopName = parentShopName;
        }

        public String getIsPreferredLocation() {
            return IsPreferredLocation;
        }

        public void setIsPreferredLocation(String isPreferredLocation) {
            IsPreferredLocation = isPreferredLocation;
        }

        public String getRegionSK() {
            return RegionSK;
        }

        public void setRegionSK(String regionSK) {
            RegionSK = regionSK;
        }

        public String getParentShopSK() {
            return ParentShopSK;
        }

        public void setParentShopSK(String parentShopSK) {
            ParentShopSK = parentShopSK;
        }

        public String getAddressSK() {
            return AddressSK;
        }

        public void setAddressSK(String addressSK) {
            AddressSK = addressSK;
        }
    }
    /**
     * Message holder whose private fields are interleaved with their accessors. It is a separate
     * type from the same-named class in Offers_output and the other responses.
     */
    public class ServerMsg {
        private String Msg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        private String DisplayMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        private String ExMsg;

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

    }
}
