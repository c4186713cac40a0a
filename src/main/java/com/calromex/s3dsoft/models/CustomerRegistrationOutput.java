/*
 * Holds a registration reply: a ServerMsg with display, exception and status messages, plus an OTP
 * string. ServerMsg is an inner non-static class, so building one needs an enclosing
 * CustomerRegistrationOutput instance.
 */
package com.calromex.s3dsoft.models;

public class CustomerRegistrationOutput
{

    /**
     * ServerMsg : {"DisplayMsg":"","ExMsg":"","Msg":"SUCCESS"}
     * OTP : 0158
     */

    private ServerMsg ServerMsg;
    /**
     * OTP is a String, so a value like the sample 0158 keeps its leading zero; stored as an int it
     * would become 158.
     */
    private String    OTP;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    /**
     * The parameter shares the field's name, so this is needed to write the field rather than the
     * parameter.
     */
    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg = ServerMsg;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public class ServerMsg
    {
        /**
         * DisplayMsg :
         * ExMsg :
         * Msg : SUCCESS
         */

        private String DisplayMsg;
        private String ExMsg;
        private String Msg;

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

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }


}
