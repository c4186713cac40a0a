/*
 * Carries a customer-vehicle key, a customer key and a language-label flag as strings. Each has a
 * getter and setter that store the value unchanged, and unset fields stay null.
 */
package com.calromex.s3dsoft.Request_Model;

public class Delete_Vehicle_Request {

        private String CustomerVehicleSK;

        private String CustomerSK;

        private String NeedLangaugeLabel;

        public String getNeedLangaugeLabel ()
        {
            return NeedLangaugeLabel ;
        }

        public void setNeedLangaugeLabel (String NeedLangaugeLabel )
        {
            this.NeedLangaugeLabel  = NeedLangaugeLabel ;
        }

        public String getCustomerVehicleSK ()
        {
            return CustomerVehicleSK;
        }

        public void setCustomerVehicleSK(String CustomerVehicleSK)
        {
            this.CustomerVehicleSK = CustomerVehicleSK;
        }

        public String getCustomerSK ()
        {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK)
        {
            this.CustomerSK = CustomerSK;
        }

}
