/*
 * Carries a date, a shop key, a present-shop key and a language-label flag as plain strings. Each
 * field has its own getter and setter that store the value unchanged and without checks. Any field
 * that is never set stays null.
 */
package com.calromex.s3dsoft.Request_Model;

public class Apply_Offer_Request {

        /**
         * Kept as a string with no format check, so the caller decides its layout.
         */
        private String Date ;

        private String ShopSK ;

        private String PresentShopSK ;

        private String NeedLangaugeLabel ;

        public String getPresentShopSK ()
        {
            return PresentShopSK ;
        }

        public void setPresentShopSK(String PresentShopSK)
        {
            this.PresentShopSK = PresentShopSK;
        }

        public String getNeedLangaugeLabel ()
        {
            return NeedLangaugeLabel ;
        }

        public void setNeedLangaugeLabel (String NeedLangaugeLabel )
        {
            this.NeedLangaugeLabel  = NeedLangaugeLabel ;
        }


        public String getDate ()
        {
            return Date ;
        }

        public void setDate(String Date)
        {
            this.Date = Date;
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
