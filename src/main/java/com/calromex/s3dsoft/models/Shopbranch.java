/*
 * Holds a three-part message and a list of shop entries as public fields with no accessors, so
 * code reads and writes them directly. Both nested classes are inner and need an enclosing
 * Shopbranch instance to be created.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class Shopbranch {
   public ServerMsg ServerMsg;
    /**
     * The list starts null until it is assigned, and every entry field, including flags and dates,
     * is a String.
     */
    public ArrayList<com.calromex.s3dsoft.models.Shopbranch.ShopAndBranchList> ShopAndBranchList;

    public class ServerMsg {
       public String DisplayMsg;
      public String ExMsg;
        public String Msg;
    }
    public class ShopAndBranchList {


        public String RegionSK;
      public String ShowComment;
        public String ShopName;
        public String ParentShopName;
        public String Day;
       public String Address;
       public String ShopSK;
       public String DistrictSK;
       public String PrivacyURL;
       public String IsActive;
        public String DateCreated;
       public String UserCreatedName;
        public String ShowTime;
      public String ShowOdometer;
       public String IsPreferredLocation;
        public String Logo;
        public String ShowOffer;
	    public String AddressSK;
        public String TermsURL;
       public String ParentShopSK;
      public String ActiveFrom;
	    public String UserCreated;


    }
}
