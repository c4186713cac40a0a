/*
 * Holds a vehicle visuals video reply as a three-level tree. The response lists Systems, each
 * Systems entry lists Partvideos, and each Partvideos entry lists DefectVideo items. Every level
 * repeats the same title, part id, key, icon and video URL strings plus a count string, so a
 * caller walks the lists to reach a particular video URL. Lang, brand, driverside and web_site_id
 * are top-level strings beside a ServerMsg block. All nested types are non-static inner classes
 * built from an existing response, as in response.new Systems(), and setters store lists by
 * reference.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

public class VehicleVisualsVideo_Response {
    private ServerMsg ServerMsg;
    /**
     * The list is null until setSystems runs, and the child lists below are likewise null until
     * set, so walking the tree needs a null check at each level.
     */
    private ArrayList<Systems> systems;
    private String lang;
    private String brand;
    /**
     * Kept as an uninterpreted string; no set of allowed values is enforced here.
     */
    private String driverside;
    private String web_site_id;



    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public String getDriverside() {
        return driverside;
    }

    public void setDriverside(String driverside) {
        this.driverside = driverside;
    }

    public ArrayList<Systems> getSystems() {
        return systems;
    }

    public void setSystems(ArrayList<Systems> systems) {
        this.systems = systems;
    }


    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getWeb_site_id() {
        return web_site_id;
    }

    public void setWeb_site_id(String web_site_id) {
        this.web_site_id = web_site_id;
    }




    /**
     * Same three message strings as elsewhere, but a distinct type, so it cannot be exchanged with
     * the ServerMsg classes of other responses.
     */
    public class ServerMsg {
        private String Msg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        private String DisplayMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        private String ExMsg;

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

    }


    /**
     * Top level of the tree. Partvideos holds its children and PartCount is a separate string, so
     * nothing keeps PartCount equal to the size of the list.
     */
    public class Systems {
        private String Title;
        private String PartID;
        private String VehicleVisualVideoSK;
        private String IconImage;
        private String AvURL;

        public String getAvURL() {
            return AvURL;
        }

        public void setAvURL(String avURL) {
            AvURL = avURL;
        }

        public String getVehicleVisualVideoSK() {
            return VehicleVisualVideoSK;
        }

        public void setVehicleVisualVideoSK(String vehicleVisualVideoSK) {
            VehicleVisualVideoSK = vehicleVisualVideoSK;
        }

        public ArrayList<Partvideos> getPartvideos() {
            return Partvideos;
        }

        public void setPartvideos(ArrayList<Partvideos> partvideos) {
            Partvideos = partvideos;
        }

        /**
         * Declared after its accessors, and the field name matches the element type. Inside
         * Systems the simple name Partvideos in an expression means this list, while in type
         * positions it names the inner class.
         */
        private ArrayList<Partvideos> Partvideos;
        private String PartCount;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getIconImage() {
            return IconImage;
        }

        public void setIconImage(String iconImage) {
            IconImage = iconImage;
        }

        public String getPartCount() {
            return PartCount;
        }

        public void setPartCount(String partCount) {
            PartCount = partCount;
        }

        public String getPartID() {
            return PartID;
        }

        public void setPartID(String partID) {
            PartID = partID;
        }
    }

    /**
     * Middle level of the tree. DefectVideo lists its children and DefectCount is stored
     * independently, so a DefectCount of "3" alongside a two-element list is not rejected.
     */
    public class Partvideos
    {

        private String VehicleVisualVideoSK;
        private String AvURL;
        /**
         * Null unless setDefectVideo stored a list, so code iterating it must handle null as well
         * as an empty list.
         */
        private ArrayList<DefectVideo> DefectVideo;
        private String Title;
        private String PartID;
        private String IconImage;
        private String DefectCount;

        public String getAvURL() {
            return AvURL;
        }

        public void setAvURL(String avURL) {
            AvURL = avURL;
        }

        public ArrayList<DefectVideo> getDefectVideo() {
            return DefectVideo;
        }

        public void setDefectVideo(ArrayList<DefectVideo> defectVideo) {
            DefectVideo = defectVideo;
        }

        public String getVehicleVisualVideoSK() {
            return VehicleVisualVideoSK;
        }

        public void setVehicleVisualVideoSK(String vehicleVisualVideoSK) {
            VehicleVisualVideoSK = vehicleVisualVideoSK;
        }


        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getIconImage() {
            return IconImage;
        }

        public void setIconImage(String iconImage) {
            IconImage = iconImage;
        }


        public String getDefectCount() {
            return DefectCount;
        }

        public void setDefectCount(String defectCount) {
            DefectCount = defectCount;
        }

        public String getPartID() {
            return PartID;
        }

        public void setPartID(String partID) {
            PartID = partID;
        }
    }

    /**
     * Leaf level with no child list. NoCount is its only count field and is held as text, like
     * PartCount and DefectCount.
     */
    public class DefectVideo {

        private String Title;
        private String PartID;
        private String VehicleVisualVideoSK;
        private String IconImage;
        /**
         * AvURL appears on all three levels and each level keeps its own field, so setting it on a
         * DefectVideo leaves the parent Partvideos and Systems values unchanged.
         */
        private String AvURL;
        private String NoCount;

        public String getNoCount() {
            return NoCount;
        }

        public void setNoCount(String noCount) {
            NoCount = noCount;
        }


        public String getVehicleVisualVideoSK() {
            return VehicleVisualVideoSK;
        }

        public void setVehicleVisualVideoSK(String vehicleVisualVideoSK) {
            VehicleVisualVideoSK = vehicleVisualVideoSK;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getIconImage() {
            return IconImage;
        }

        public void setIconImage(String iconImage) {
            IconImage = iconImage;
        }



        public String getAvURL() {
            return AvURL;
        }

        public void setAvURL(String avURL) {
            AvURL = avURL;
        }

        public String getPartID() {
            return PartID;
        }

        public void setPartID(String partID) {
            PartID = partID;
        }
    }
}
