package com.calromex.s3dsoft.models;

import com.calromex.s3dsoft.Response_Model.ListOfOffers_Response;

/**
 * One offer shown in the offer pager: the ListOfOffers_Response offer row, with OfferSK also
 * settable from an int.
 */
public class OfferList extends ListOfOffers_Response.OffersList {

    /**
     * Stores the key as its decimal text, so 7001 is kept as "7001".
     */
    public void setOfferSK(int offerSK) {
        setOfferSK(String.valueOf(offerSK));
    }
}
