/*
 * Holds the reply as a server message plus a ForgotPassword block with a customer count and the
 * matching customer rows. No field has a setter, so every value comes from filling the fields by
 * reflection, as a JSON parser does; a key absent from the reply leaves its field null.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Response of Registration/ForgotPassword.
 */
public class ForgotPassword_Response {
    private ServerMsg ServerMsg;
    private ForgotPassword ForgotPassword;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public ForgotPassword getForgotPassword() {
        return ForgotPassword;
    }

    public static class ServerMsg {
        private String DisplayMsg;
        private String Msg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public String getMsg() {
            return Msg;
        }
    }

    public static class ForgotPassword {
        /**
         * The count is a separate String field and is not derived from the list's size here, so
         * the two are not kept in step by this class.
         */
        private String CustomerCount;
        private ArrayList<CustomerList> CustomerList;

        public String getCustomerCount() {
            return CustomerCount;
        }

        public ArrayList<CustomerList> getCustomerList() {
            return CustomerList;
        }
    }

    public static class CustomerList {
        /**
         * Every customer field, including the key CustomerSK and the AllowSMS flag, is kept as a
         * String, so a caller that needs a number or a flag has to parse it.
         */
        private String CustomerSK;
        private String CustomerName;
        private String ShopName;
        private String Address;
        private String ProfileImage;
        private String MobileNo;
        private String EmailID;
        private String AllowSMS;

        public String getCustomerSK() {
            return CustomerSK;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getAddress() {
            return Address;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getEmailID() {
            return EmailID;
        }

        public String getAllowSMS() {
            return AllowSMS;
        }
    }
}
