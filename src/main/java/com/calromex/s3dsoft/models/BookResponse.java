/*
 * Booking result with a ServerMsg, the new appointment ID, a preferred location and a shop
 * address. Two fields use Gson annotations to map capitalized JSON keys onto camel-case names,
 * while the rest rely on matching field names.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookResponse {
    @SerializedName("ServerMsg")
    @Expose
    private ServerMsg serverMsg;

    @SerializedName("AppointmentID")
    @Expose
    private String appointmentID;

    /**
     * No annotation, so the JSON key must be exactly PreferredLocation.
     */
    private String PreferredLocation;

    private String ShopAddress;

    public ServerMsg getServerMsg() {
        return serverMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        this.serverMsg = serverMsg;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getPreferredLocation() {
        return PreferredLocation;
    }

    public void setPreferredLocation(String preferredLocation) {
        this.PreferredLocation = preferredLocation;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.ShopAddress = shopAddress;
    }

    @Keep
    public class ServerMsg {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            this.DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            this.ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            this.Msg = msg;
        }
    }
}
