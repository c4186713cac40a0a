/*
 * Response to an OTP send: the OTP and mobile number as strings, plus a status object of the
 * nested ServerMsg type. ServerMsg has the same three message fields as ServerMessage but is a
 * separate class.
 */
package com.calromex.s3dsoft.models;

public class Send_Otp_Output {
    public ServerMsg ServerMsg;
    public String OTP;
    public String Mobile;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        this.ServerMsg = serverMsg;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Non-static, so each instance needs an enclosing Send_Otp_Output and is created as outer.new
     * ServerMsg(); it cannot be built with a plain new without an outer instance.
     */
    public class ServerMsg
    {
        public String DisplayMsg;
        public String ExMsg;
        public String Msg;

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }
}
