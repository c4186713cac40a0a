/*
 * Response carrying an offer flag, a nested ServerMsg with three message strings and a list of
 * ServiceAdvisor entries. The nested ServerMsg is this class's own inner class, separate from the
 * same-named ones in other responses.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class AppointmentAdvisor_Response {
    /**
     * Offer availability is a string, not a boolean.
     */
    private String OfferAvailable;

    private ServerMsg ServerMsg;

    /**
     * The getter returns the stored list itself, which is null until set.
     */
    private ArrayList<ServiceAdvisor> ServiceAdvisor;

    public String getOfferAvailable() {
        return OfferAvailable;
    }

    public void setOfferAvailable(String OfferAvailable) {
        this.OfferAvailable = OfferAvailable;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<ServiceAdvisor> getServiceAdvisor() {
        return ServiceAdvisor;
    }

    public void setServiceAdvisor(ArrayList<ServiceAdvisor> ServiceAdvisor) {
        this.ServiceAdvisor = ServiceAdvisor;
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

    }
}
