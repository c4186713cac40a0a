/*
 * Pairs an offer key with a customer key as two public strings, with no language-label flag unlike
 * most sibling types.
 */
package com.calromex.s3dsoft.Request_Model;

public class OfferStat_Request {

        public String OfferSK;
        public String CustomerSK;

        public String getOfferSK() {
            return OfferSK;
        }

        public void setOfferSK(String OfferSK) {
            this.OfferSK = OfferSK;
        }

        public String getCustomerSK() {
            return CustomerSK;
        }

        public void setCustomerSK(String CustomerSK) {
            this.CustomerSK = CustomerSK;
        }

    }
