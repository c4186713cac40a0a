/*
 * Holds the reply to a temporary OTP request: a server message block, the OTP as a string, the
 * customer key and the mobile number. Two non-static inner classes sit alongside these fields.
 * ServerMsg is the type of the ServerMsg field, while OTP is a separate holder of Status, OTP and
 * Error strings.
 */
package com.calromex.s3dsoft.Response_Model;

public class SendTempOTP_Response {

    private ServerMsg ServerMsg;
    /**
     * This field is a String even though an inner class is also named OTP. getOTP returns the
     * string, and no field in this class has the inner OTP type.
     */
    private String OTP;
    private String CustomerSK;
    private String Mobile;

    public String getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(String customerSK) {
        CustomerSK = customerSK;
    }

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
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
     * Building one from outside needs an enclosing response, as in response.new OTP(). Its own OTP
     * field is a String and is unrelated to the outer OTP field.
     */
    public class OTP {

        private String Status;
        private String OTP;
        private String Error;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getError() {
            return Error;
        }

        public void setError(String error) {
            Error = error;
        }

        public String getOTP() {
            return OTP;
        }

        public void setOTP(String OTP) {
            this.OTP = OTP;
        }
    }
}
