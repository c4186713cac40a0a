/*
 * Maps a JSON object with the keys ServerMsg, TimingDetail and AppointmentHours onto nested
 * objects through Gson's @SerializedName, so the Java field names can change without changing the
 * keys that are read or written. TimingDetail groups single values such as the weekday and the
 * opening and closing times, and AppointmentHours is a list of hour and availability pairs. All
 * values are held as set, with no checks or derived values.
 */
package com.calromex.s3dsoft.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeModel {
    @SerializedName("ServerMsg")
    @Expose
    private ServerMsg serverMsg;
    @SerializedName("TimingDetail")
    @Expose
    private TimingDetail timingDetail;
    @SerializedName("AppointmentHours")
    @Expose
    private List<AppointmentHour> appointmentHours = null;

    public List<AppointmentHour> getAppointmentHours() {
        return appointmentHours;
    }

    public void setAppointmentHours(List<AppointmentHour> appointmentHours) {
        this.appointmentHours = appointmentHours;
    }

    public TimingDetail getTimingDetail() {
        return timingDetail;
    }

    public void setTimingDetail(TimingDetail timingDetail) {
        this.timingDetail = timingDetail;
    }

    public ServerMsg getServerMsg() {
        return serverMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        this.serverMsg = serverMsg;
    }

    /**
     * A separate type from the ServerMsg classes nested in other models of this package, so an
     * instance of one can't be assigned to a field of another, even though their keys match.
     */
    public class ServerMsg {

        @SerializedName("Msg")
        @Expose
        private String msg;
        @SerializedName("ExMsg")
        @Expose
        private String exMsg;
        @SerializedName("DisplayMsg")
        @Expose
        private String displayMsg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getExMsg() {
            return exMsg;
        }

        public void setExMsg(String exMsg) {
            this.exMsg = exMsg;
        }

        public String getDisplayMsg() {
            return displayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            this.displayMsg = displayMsg;
        }

    }

    public class TimingDetail {

        @SerializedName("ShopSK")
        @Expose
        private Integer shopSK;
        @SerializedName("ShopName")
        @Expose
        private String shopName;
        @SerializedName("WeekDay")
        @Expose
        private String weekDay;
        @SerializedName("MinPerAppointment")
        @Expose
        private String minPerAppointment;
        @SerializedName("OpeningTime")
        @Expose
        private String openingTime;
        @SerializedName("Remark1")
        @Expose
        private String remark1;
        @SerializedName("Remark2")
        @Expose
        private String remark2;
        @SerializedName("ClosingTime")
        @Expose
        private String closingTime;
        /**
         * IsClosed, like IsAvailable below, is a String, so tests on it must compare text with
         * equals rather than treat it as a boolean.
         */
        @SerializedName("IsClosed")
        @Expose
        private String isClosed;

        public Integer getShopSK() {
            return shopSK;
        }

        public void setShopSK(Integer shopSK) {
            this.shopSK = shopSK;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public String getMinPerAppointment() {
            return minPerAppointment;
        }

        public void setMinPerAppointment(String minPerAppointment) {
            this.minPerAppointment = minPerAppointment;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getClosingTime() {
            return closingTime;
        }

        public void setClosingTime(String closingTime) {
            this.closingTime = closingTime;
        }

        public String getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(String isClosed) {
            this.isClosed = isClosed;
        }

    }
    /**
     * Each entry pairs an hour with its availability value; both stay exactly the text they were
     * set to.
     */
    public class AppointmentHour {

        @SerializedName("Hour")
        @Expose
        private String hour;
        @SerializedName("IsAvailable")
        @Expose
        private String isAvailable;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

    }
}
