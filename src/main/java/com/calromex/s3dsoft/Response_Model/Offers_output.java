/*
 * Holds one offers reply as plain mutable state: a list of offers, a string flag for app tools, a
 * referral block, a server message block and a list of per-shop app tools. Each nested type is a
 * non-static inner class, so code outside this class builds one from an existing Offers_output
 * instance, as in outer.new OffersList(). Nothing here validates or converts. Every leaf value is
 * a String, every field starts null, and each setter stores the reference it is given, so a list
 * handed in stays shared with the caller rather than copied.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

public class Offers_output {

    /**
     * Public and also exposed through getOffersList and setOffersList, so a direct write and a
     * setter write reach the same list; an absent list stays null rather than empty.
     */
    public ArrayList<OffersList> OffersList;
    /**
     * Kept as text, not a boolean: callers compare the string themselves, and null means it was
     * never set.
     */
    public String AppToolsEnabled;
    /**
     * The only private field of the outer class, so the referral block is reachable only through
     * getRefferal and setRefferal.
     */
    private Refferal Refferal;
    /**
     * The field shares its type's name. In an expression the simple name ServerMsg means this
     * field, because variables obscure types, while in type positions such as the getter's return
     * type it still names the inner class.
     */
    public ServerMsg ServerMsg;
    public ArrayList<ListOfShopAppTools> ListOfShopAppTools;
    /**
     * Returns the stored reference, so changes made through the returned Refferal show up in this
     * response as well.
     */
    public Refferal getRefferal() {
        return Refferal;
    }

    public void setRefferal(Refferal refferal) {
        this.Refferal = refferal;
    }


    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }


    public ArrayList<ListOfShopAppTools> getListOfShopAppTools() {
        return ListOfShopAppTools;
    }

    public void setListOfShopAppTools(ArrayList<ListOfShopAppTools> listOfShopAppTools) {
        ListOfShopAppTools = listOfShopAppTools;
    }

    public ArrayList<OffersList> getOffersList() {
        return OffersList;
    }

    public void setOffersList(ArrayList<OffersList> offersList) {
        OffersList = offersList;
    }

    public String getAppToolsEnabled() {
        return AppToolsEnabled;
    }

    public void setAppToolsEnabled(String appToolsEnabled) {
        AppToolsEnabled = appToolsEnabled;
    }
    /**
     * Referral data made of a code, an image reference and display text. All three fields are
     * private and reachable only through the accessors below.
     */
    public  class Refferal{
        private String RefferalCode;
        private String RefferalImage;
        private String RefferalText;
        public String getRefferalText() {
            return RefferalText;
        }

        public void setRefferalText(String refferalText) {
            this.RefferalText = refferalText;
        }
        public String getRefferalImage() {
            return RefferalImage;
        }

        public void setRefferalImage(String refferalImage) {
            this.RefferalImage = refferalImage;
        }
        public String getRefferalCode() {
            return RefferalCode;
        }

        public void setRefferalCode(String refferalCode) {
            this.RefferalCode = refferalCode;
        }
    }
    /**
     * One app tool entry for a shop. AppToolSK, ShopAppToolSK and ShopSK are strings, so matching
     * them against other keys needs equals, not ==.
     */
    public  class ListOfShopAppTools{
        public String AppToolCode;
        public String AppToolDesc;
        public String AppToolSK;
        /**
         * Enable state kept as text; nothing here interprets it, and it stays null until
         * setIsEnable is called.
         */
        public String IsEnable;
        public String ShopAppToolSK;
        public String ShopSK;
        public String getShopAppToolSK() {
            return ShopAppToolSK;
        }

        public void setShopAppToolSK(String shopAppToolSK) {
            ShopAppToolSK = shopAppToolSK;
        }

        public String getAppToolDesc() {
            return AppToolDesc;
        }
        public void setAppToolDesc(String appToolDesc) {
            AppToolDesc = appToolDesc;
        }


        public String getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(String isEnable) {
            IsEnable = isEnable;
        }
        public String getAppToolSK() {
            return AppToolSK;
        }

        public void setAppToolSK(String appToolSK) {
            AppToolSK = appToolSK;
        }
        public String getAppToolCode() {
            return AppToolCode;
        }

        public void setAppToolCode(String appToolCode) {
            AppToolCode = appToolCode;
        }
        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String shopSK) {
            ShopSK = shopSK;
        }
    }
    /**
     * Three message strings with no logic. This type is distinct from the same-named ServerMsg
     * classes in the other response models, so instances cannot be passed between them.
     */
    public class ServerMsg {
        public String DisplayMsg;
        public String ExMsg;
        public String Msg;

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
     * One offer record with seventeen String fields. Dates, the validity window and the active
     * flag are all text, so ordering ValidFrom against ValidTill or testing IsActive needs parsing
     * by the caller.
     */
    public class OffersList {

        public String DateCreated;
        public String OfferName;
        public String OfferSK;
        public String UserModified;
        public String UserModifiedName;
        public String UserCreated;
        public String DateModified;
        public String OfferCode;
        public String IsActive;
        /**
         * Image and ImageID are separate fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        public String Image;
        public String UserCreatedName;
        public String ShopSK;
        public String OfferSiteURL;
        /**
         * ValidFrom and ValidTill are stored as given; no check here keeps ValidFrom before
         * ValidTill.
         */
        public String ValidFrom;
        public String ValidTill;
        public String ImageID;
        public String OfferDesc;

        public String getOfferSiteURL() {
            return OfferSiteURL;
        }

        public void setOfferSiteURL(String offerSiteURL) {
            OfferSiteURL = offerSiteURL;
        }
        public String getValidFrom() {
            return ValidFrom;
        }

        public void setValidFrom(String validFrom) {
            ValidFrom = validFrom;
        }
        public String getValidTill() {
            return ValidTill;
        }

        public void setValidTill(String validTill) {
            ValidTill = validTill;
        }
        public String getImageID() {
            return ImageID;
        }

        public void setImageID(String imageID) {
            ImageID = imageID;
        }
        public String getOfferDesc() {
            return OfferDesc;
        }

        public void setOfferDesc(String offerDesc) {
            OfferDesc = offerDesc;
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
