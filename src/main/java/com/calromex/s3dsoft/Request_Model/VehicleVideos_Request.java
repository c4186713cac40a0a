/*
 * Holds a shop key, a language value and a language-label flag as public strings.
 */
package com.calromex.s3dsoft.Request_Model;

public class VehicleVideos_Request {

        /**
         * Public fields can be set directly or through the accessors, and both routes change the
         * same value.
         */
        public String ShopSK;

        public String Lang;

        public String NeedLangaugeLabel;

        public String getShopSK() {
            return ShopSK;
        }

        public void setShopSK(String ShopSK) {
            this.ShopSK = ShopSK;
        }

        public String getLang() {
            return Lang;
        }

        public void setLang(String Lang) {
            this.Lang = Lang;
        }

        public String getNeedLangaugeLabel() {
            return NeedLangaugeLabel;
        }

        public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
            this.NeedLangaugeLabel = NeedLangaugeLabel;
        }

    }
