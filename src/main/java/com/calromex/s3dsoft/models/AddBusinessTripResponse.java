package com.calromex.s3dsoft.models;

/**
 * Response of BusinessTripTracker/AddBusinessTripTracker. Fields are public: the caller reads
 * them directly.
 */
public class AddBusinessTripResponse {
    public ServerMsg ServerMsg;
    /**
     * Key of the added trip. It stays 0 if the response omits it.
     */
    public long BusinessTripTrackerSK;

    public static class ServerMsg {
        public String Msg;
        public String DisplayMsg;
    }
}
