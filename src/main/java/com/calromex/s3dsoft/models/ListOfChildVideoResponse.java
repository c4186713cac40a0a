/*
 * Holds a reply listing child videos: a server message and rows made of an int key plus String
 * title, URL, icon and part fields, read directly from the public fields.
 */
package com.calromex.s3dsoft.models;

import java.util.List;

/**
 * Response of VehicleVisualVideos/ListOfChildVideo. Fields are public: the callers read them
 * directly.
 */
public class ListOfChildVideoResponse {
    public ServerMsg ServerMsg;
    public List<VVisualVideosList> VehicleVisualVideosList;

    public static class ServerMsg {
        public String Msg;
        public String DisplayMsg;
    }

    public static class VVisualVideosList {
        public int VehicleVisualVideoSK;
        public String Title;
        public String AvURL;
        public String IconImage;
        public String PartID;
        public String PartCount;
    }
}
