/*
 * Holds the same DisplayMsg, ExMsg and Msg strings as ServerMessage plus a ShopAddress, but does
 * not extend it, so one cannot be passed where the other is expected.
 */
package com.calromex.s3dsoft.models;

public class Server_Message_Response {
    private String ShopAddress;
    private String DisplayMsg;
    private String ExMsg;
    private String Msg;

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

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
