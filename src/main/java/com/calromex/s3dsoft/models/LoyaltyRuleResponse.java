/*
 * Holds a list of Loyalty_Rule entries and a ServerMessage as public fields, read and written
 * directly with no accessors. Both nested types' toString builds a new Gson with serializeNulls on
 * each call and returns the object as JSON. Unset Strings therefore appear as null instead of
 * being dropped.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class LoyaltyRuleResponse {

    public List<Loyalty_Rule> LoyaltyRule;
    public ServerMessage ServerMsg;

    public class ServerMessage {
        public String ExMsg;
        public String Msg;

        @Override
        public String toString() {
            GsonBuilder gsonBuilder = new GsonBuilder();

            Gson gson = gsonBuilder.serializeNulls().create();
            return gson.toJson(this);
        }
    }

    public class Loyalty_Rule {

        public String LoyaltyDesc;
        public int LoyaltySK;
        public String OfferPercentage;
        public String OfferServiceType;
        public int OfferValue;
        public int NoOfVisits;
        public String ValidFrom;
        public String ValidTo;

        @Override
        public String toString() {
            // Example: a rule with only LoyaltySK set to 5 prints "LoyaltySK":5, "NoOfVisits":0
            // and "ValidTo":null among its keys.
            GsonBuilder gsonBuilder = new GsonBuilder();

            Gson gson = gsonBuilder.serializeNulls().create();
            return gson.toJson(this);
        }
    }
}
