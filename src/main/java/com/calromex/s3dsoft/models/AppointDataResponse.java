/*
 * Models a response holding one appointment: a ServerMsg with three message strings and an
 * AppointmentData with vehicle, shop and time details plus a list of AppJobEntry items. The three
 * nested types are inner classes, not static, so each instance belongs to an enclosing
 * AppointDataResponse and outside code creates one through it, as in response.new ServerMsg().
 * toString on the outer class, ServerMsg and AppJobEntry joins field values into a bracketed text
 * form.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class AppointDataResponse {
    private ServerMsg ServerMsg;

    /**
     * Inside this file AppointmentData names the nested class below, which shadows the top-level
     * AppointmentData in the same package; the two have different fields.
     */
    private AppointmentData AppointmentData;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public AppointmentData getAppointmentData() {
        return AppointmentData;
    }

    public void setAppointmentData(AppointmentData AppointmentData) {
        this.AppointmentData = AppointmentData;
    }

    @Override
    public String toString() {
        // Concatenation calls each part's toString and prints null for an unset part; the nested
        // AppointmentData has no override, so its part is Object's default class-name-and-hash
        // text.
        return "ClassPojo [ServerMsg = " + ServerMsg + ", AppointmentData = " + AppointmentData + "]";
    }

    @Keep
    public class ServerMsg {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String DisplayMsg) {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String ExMsg) {
            this.ExMsg = ExMsg;
        }

        @Override
        public String toString() {
            return "ClassPojo [Msg = " + Msg + ", DisplayMsg = " + DisplayMsg + ", ExMsg = " + ExMsg + "]";
        }
    }

    @Keep
    public class AppointmentData {
        private String ModelName;

        private String VehiclePicture;

        private String ShowTime;

        private String Make;

        private String AppointmentTHEndTime;

        private String AppointmentUTCTime;

        private String Logo;

        private String ModelTrim;

        private String Shop;

        private String ModelYear;

        private String AppointmentTHTime;

        private String AppointmentUTCEndTime;

        /**
         * getAppJobEntry returns the stored ArrayList itself, so changes a caller makes to it show
         * here, and it is null until set.
         */
        private ArrayList<AppJobEntry> AppJobEntry;

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String ShowTime) {
            this.ShowTime = ShowTime;
        }

        public String getVehiclePicture() {
            return VehiclePicture;
        }

        public void setVehiclePicture(String VehiclePicture) {
            this.VehiclePicture = VehiclePicture;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String ModelName) {
            this.ModelName = ModelName;
        }

        public String getMake() {
            return Make;
        }

        public void setMake(String Make) {
            this.Make = Make;
        }

        public String getAppointmentTHEndTime() {
            return AppointmentTHEndTime;
        }

        public void setAppointmentTHEndTime(String AppointmentTHEndTime) {
            this.AppointmentTHEndTime = AppointmentTHEndTime;
        }

        public String getAppointmentUTCTime() {
            return AppointmentUTCTime;
        }

        public void setAppointmentUTCTime(String AppointmentUTCTime) {
            this.AppointmentUTCTime = AppointmentUTCTime;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getModelTrim() {
            return ModelTrim;
        }

        public void setModelTrim(String ModelTrim) {
            this.ModelTrim = ModelTrim;
        }

        public String getShop() {
            return Shop;
        }

        public void setShop(String Shop) {
            this.Shop = Shop;
        }

        public String getModelYear() {
            return ModelYear;
        }

        public void setModelYear(String ModelYear) {
            this.ModelYear = ModelYear;
        }

        public String getAppointmentTHTime() {
            return AppointmentTHTime;
        }

        public void setAppointmentTHTime(String AppointmentTHTime) {
            this.AppointmentTHTime = AppointmentTHTime;
        }

        public String getAppointmentUTCEndTime() {
            return AppointmentUTCEndTime;
        }

        public void setAppointmentUTCEndTime(String AppointmentUTCEndTime) {
            this.AppointmentUTCEndTime = AppointmentUTCEndTime;
        }

        public ArrayList<AppJobEntry> getAppJobEntry() {
            return AppJobEntry;
        }

        public void setAppJobEntry(ArrayList<AppJobEntry> AppJobEntry) {
            this.AppJobEntry = AppJobEntry;
        }
    }

    @Keep
    public class AppJobEntry {
        private String JobType;

        private String JobSK;

        private String JobName;

        public String getJobType() {
            return JobType;
        }

        public void setJobType(String JobType) {
            this.JobType = JobType;
        }

        public String getJobSK() {
            return JobSK;
        }

        public void setJobSK(String JobSK) {
            this.JobSK = JobSK;
        }

        public String getJobName() {
            return JobName;
        }

        public void setJobName(String JobName) {
            this.JobName = JobName;
        }

        @Override
        public String toString() {
            // Prints all three fields even when null, so a new instance gives ClassPojo [JobType =
            // null, JobSK = null, JobName = null].
            return "ClassPojo [JobType = " + JobType + ", JobSK = " + JobSK + ", JobName = " + JobName + "]";
        }
    }
}
