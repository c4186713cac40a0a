/*
 * Carries a customer key, a shop key and a language-label flag as strings. Each has plain
 * accessors, and any field that is never set stays null.
 */
package com.calromex.s3dsoft.Request_Model;

public class ListOfOffers_Request {

        private String CustomerSK;

        private String ShopSK;

        private String NeedLangaugeLabel;

        public String getNeedLangaugeLabel ()
        {
            return NeedLangaugeLabel ;
        }

        public void setNeedLangaugeLabel (String NeedLangaugeLabel )
        {
            this.NeedLangaugeLabel  = NeedLangaugeLabel ;
        }

        public String getCustomerSK ()
        {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK)
        {
            this.CustomerSK = CustomerSK;
        }

        public String getShopSK ()
        {
            return ShopSK;
        }

        public void setShopSK(String ShopSK)
        {
            this.ShopSK = ShopSK;
        }

    }
