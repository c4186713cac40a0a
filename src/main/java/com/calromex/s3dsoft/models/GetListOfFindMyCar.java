package com.calromex.s3dsoft.models;

import java.util.ArrayList;

/**
 * Response of FindMyCar/GetListOfFindMyCar: the customer's saved car positions, each with the
 * vehicle it belongs to. Fields are public: Find_My_Car reads them directly.
 */
public class GetListOfFindMyCar {
    public ServerMsg ServerMsg;
    public ArrayList<FindMyCar> ListOfFindMyCar;

    public static class ServerMsg {
        public String Msg;
        public String DisplayMsg;
    }

    /**
     * The vehicle fields describe the car the position belongs to, repeated in each entry.
     */
    public static class FindMyCar {
        /**
         * Primitive int, so it reads 0 when missing.
         */
        public int FindMyCarSK;
        /** "lat,lng", as AddFindMyCar sent it. */
        public String LatLong;
        public String Notes;
        public String DateCreated;
        public String LicencePlateNo;
        public String ModelYear;
        public String Make;
        public String ModelName;
    }
}
