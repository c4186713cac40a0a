package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Response of BusinessTripTracker/GetListBusinessTripTracker (and
 * ListBusinessTripTrackerByLicencePlateNo). Fields are public: the callers read them directly.
 * It is also written with Gson and passed on as the "ListBusinessTrip" extra.
 */
public class GetBusinessTripTrackerList {
    /**
     * The field names are the JSON keys. Renaming one breaks both the response and the
     * ListBusinessTrip extra.
     */
    public ServerMsg ServerMsg;
    public ArrayList<CompleteBusinessTripTracker> ListOfCompleteBusinessTripTracker;
    public ArrayList<ActiveBusinessTripTracker> ListOfActiveBusinessTripTracker;

    public static class ServerMsg {
        public String Msg;
        public String DisplayMsg;
    }

    public static class CompleteBusinessTripTracker {
        public String ModelYear;
        public String Make;
        public String ModelName;
        public String LicencePlateNo;
        public String BusinessTripReason;
        public String DateCreated;
        /**
         * Distance is a primitive double, so a missing value reads as 0.
         */
        public double Distance;
    }

    public static class ActiveBusinessTripTracker {
        public int CustomerVehicleSK;
        public String StartLatLong;
    }
}
