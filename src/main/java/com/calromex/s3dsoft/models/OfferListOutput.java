/*
 * Carries a response that groups a list of ShopAppTools entries, a list of OfferList entries and a
 * ServerMessage, with plain getters and setters and no logic of its own. A nested static class,
 * OffersList, holds one offer's fields as public strings with matching accessors, and it is a
 * different type from the OfferList element of the outer list. Every getter hands back the stored
 * reference, so a caller that edits a returned list edits this object's list too.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class OfferListOutput {
    /**
     * Starts as null, so a response that never sets it gives callers null rather than an empty
     * list; check it before iterating.
     */
    private ArrayList<ShopAppTools> ListOfShopAppTools;

    /**
     * Typed as OfferList, not the nested OffersList below, so changing one type does not change
     * the other.
     */
    private ArrayList<OfferList> OffersList;

    /**
     * Status text for the call; RecallListOutput uses the same ServerMessage type.
     */
    private ServerMessage ServerMsg;

    public ArrayList<ShopAppTools> getListOfShopAppTools() {
        return ListOfShopAppTools;
    }

    public void setListOfShopAppTools(ArrayList<ShopAppTools> listOfShopAppTools) {
        this.ListOfShopAppTools = listOfShopAppTools;
    }

    public ArrayList<OfferList> getOffersList() {
        return OffersList;
    }

    public void setOffersList(ArrayList<OfferList> offersList) {
        this.OffersList = offersList;
    }

    public ServerMessage getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage serverMsg) {
        this.ServerMsg = serverMsg;
    }

    /**
     * Static, so it can be created without an OfferListOutput instance, as new
     * OfferListOutput.OffersList(). Its fields are public and also reachable through the
     * accessors, so a write by either path lands in the same field.
     */
    public static class OffersList
    {

        public String OfferSiteURL;
        /**
         * ValidFrom and ValidTill are kept as raw strings with no date parsing or order check, so
         * a range whose ValidTill comes before ValidFrom is stored unchanged.
         */
        public String ValidFrom;
        public String ValidTill;
        public String ImageID;
        public String OfferName;
        public String OfferCode;
        public String OfferDesc;
        /**
         * IsActive is text, not a boolean, and whatever value the source sends is stored as it is.
         */
        public String IsActive;
        /**
         * OfferSK and ShopSK are strings in this class, while ShopAppTools keeps its ShopSK as a
         * long, so callers must convert between them.
         */
        public String OfferSK;
        public String ShopSK;
        public String Image;
        public String UserCreated;
        public String DateCreated;
        public String UserModified;
        public String DateModified;
        public String UserCreatedName;
        public String UserModifiedName;

        public String getOfferSiteURL() {
            return OfferSiteURL;
        }

        public void setOfferSiteURL(String offerSiteURL) {
            this.OfferSiteURL = offerSiteURL;
        }

        public String getValidFrom() {
            return ValidFrom;
        }

        public void setValidFrom(String validFrom) {
            this.ValidFrom = validFrom;
        }

        public String getValidTill() {
            return ValidTill;
        }

        public void setValidTill(String validTill) {
            this.ValidTill = validTill;
        }

        public String getImageID() {
            return ImageID;
        }

        public void setImageID(String imageID) {
            this.ImageID = imageID;
        }

        public String getOfferDesc() {
            return OfferDesc;
        }

        public void setOfferDesc(String offerDesc) {
            this.OfferDesc = offerDesc;
        }

        public String getDateCreated() {
            return DateCreated;
        }

        public void setDateCreated(String dateCreated) {
            DateCreated = dateCreated;
        }

        public String getOfferName() {
            return OfferName;
        }

        public void setOfferName(String offerName) {
            OfferName = offerName;
        }

        public String getOfferSK() {
            return OfferSK;
        }

        public void setOfferSK(String offerSK) {
            OfferSK = offerSK;
        }

        public String getUserModified() {
            return UserModified;
        }

        public void setUserModified(String userModified) {
            UserModified = userModified;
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

        public String getOfferCode() {
            return OfferCode;
        }

        public void setOfferCode(String offerCode) {
            OfferCode = offerCode;
        }


        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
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
