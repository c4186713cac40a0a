/*
 * Holds a customer key, a last-return date, a language date, a locale code and a language-label
 * flag as strings set through plain accessors.
 */
package com.calromex.s3dsoft.Request_Model;

public class NotificationCount_Request {

        /**
         * The fields are package-private, so code in the same package can read or write them
         * directly.
         */
        String CustomerSK;

        /**
         * Like LanguageDate, this is stored as an unchecked string, so its date format is up to
         * the caller.
         */
        String LastReturnDate;

        String LanguageDate;

        String LocaleCode;

        String NeedLangaugeLabel;

        public String getNeedLangaugeLabel() {
            return NeedLangaugeLabel;
        }

        public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
            this.NeedLangaugeLabel = NeedLangaugeLabel;
        }

        public String getLocaleCode() {
            return LocaleCode;
        }

        public void setLocaleCode(String LocaleCode) {
            this.LocaleCode = LocaleCode;
        }

        public String getLanguageDate() {
            return LanguageDate;
        }

        public void setLanguageDate(String LanguageDate) {
            this.LanguageDate = LanguageDate;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK) {
            this.CustomerSK = CustomerSK;
        }

        public String getLastReturnDate() {
            return LastReturnDate;
        }

        public void setLastReturnDate(String LastReturnDate) {
            this.LastReturnDate = LastReturnDate;
        }

    }
