/*
 * Holds the three message strings of a server response, DisplayMsg, ExMsg and Msg; OfferListOutput
 * and RecallListOutput embed it.
 */
package com.calromex.s3dsoft.models;

public class ServerMessage {
    private String DisplayMsg;
    private String ExMsg;
    private String Msg;

    public String getDisplayMsg() {
        return DisplayMsg;
    }

    public void setDisplayMsg(String displayMsg) {
        this.DisplayMsg = displayMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public String getExMsg() {
        return ExMsg;
    }

    public void setExMsg(String exMsg) {
        this.ExMsg = exMsg;
    }
}
