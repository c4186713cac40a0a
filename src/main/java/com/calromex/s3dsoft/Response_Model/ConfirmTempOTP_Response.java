/*
 * Bundles a server message block with a customer data block, which in turn nests a customer
 * details block. Reading a contact value means walking
 * getCustomerData().getCustomerDetails().getEmail(), and each link stays null unless it was set,
 * so every step needs a null check. All setters store their values unchecked, and all getters
 * return what was stored.
 */
package com.calromex.s3dsoft.Response_Model;

public class ConfirmTempOTP_Response {

    private ServerMsg ServerMsg;

    private CustomerData CustomerData;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public CustomerData getCustomerData ()
    {
        return CustomerData;
    }

    public void setCustomerData (CustomerData CustomerData)
    {
        this.CustomerData = CustomerData;
    }


    /**
     * This is a non-static inner class holding contact fields, so ordinary construction needs an
     * enclosing ConfirmTempOTP_Response instance.
     */
    public class CustomerDetails
    {
        private String Mobile;


        private String Email;

        private String LastName;

        private String FirstName;

        /**
         * The accessors for this field are named getHomePhone and setHomePhone, without the No
         * suffix, so renaming either side does not rename the other.
         */
        private String HomePhoneNo;

        private String CustomerPartnerID;

        public String getEmail ()
        {
            return Email;
        }

        public void setEmail (String Email)
        {
            this.Email = Email;
        }

        public String getHomePhone ()
        {
            return HomePhoneNo;
        }

        public void setHomePhone (String HomePhone)
        {
            this.HomePhoneNo = HomePhone;
        }

        public String getFirstName ()
        {
            return FirstName;
        }

        public void setFirstName (String FirstName)
        {
            this.FirstName = FirstName;
        }

        public String getCustomerPartnerID ()
        {
            return CustomerPartnerID;
        }

        public void setCustomerPartnerID (String CustomerPartnerID)
        {
            this.CustomerPartnerID = CustomerPartnerID;
        }

        public String getLastName ()
        {
            return LastName;
        }

        public void setLastName (String LastName)
        {
            this.LastName = LastName;
        }

       /**
        * The accessors for Mobile sit apart from the others but work the same way: a plain read
        * and write with no format check.
        */
       public String getMobile(){
           return Mobile;
       }
       public void setMobile(String Mobile){
           this.Mobile=Mobile;
       }


    }

    /**
     * Groups the nested details block with links and keys. CustomerDetails is null until it is
     * set, so callers must check it before reading any contact field.
     */
    public class CustomerData
    {
        private CustomerDetails CustomerDetails;

        /**
         * TermsURL and PolicyURL are stored as plain Strings, with no URL parsing or validation.
         */
        private String TermsURL;

        private String PolicyURL;

        /**
         * CustomerSK and ShopSK are text keys, so compare them with equals rather than ==.
         */
        private String CustomerSK;

        private String ShopSK;




        public CustomerDetails getCustomerDetails ()
        {
            return CustomerDetails;
        }

        public void setCustomerDetails (CustomerDetails CustomerDetails)
        {
            this.CustomerDetails = CustomerDetails;
        }

        public String getTermsURL ()
        {
            return TermsURL;
        }

        public void setTermsURL (String TermsURL)
        {
            this.TermsURL = TermsURL;
        }

        public String getPolicyURL ()
        {
            return PolicyURL;
        }

        public void setPolicyURL (String PolicyURL)
        {
            this.PolicyURL = PolicyURL;
        }


        public String getCustomerSK ()
        {
            return CustomerSK;
        }

        public void setCustomerSK (String CustomerSK)
        {
            this.CustomerSK = CustomerSK;
        }


        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK (String ShopSK)
        {
            this.ShopSK = ShopSK;
        }


    }
    /**
     * This nested ServerMsg type belongs to this response alone and cannot be used in place of the
     * classes of the same name in the other response files.
     */
    public class ServerMsg
    {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }


    }
}
