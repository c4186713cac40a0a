/*
 * Carries the reply to a profile update: a server message block and an Image string, both null
 * until their setters run. ServerMsg is a non-static inner class, so outside code builds it from
 * an existing response, as in response.new ServerMsg(). It is also a different type from the
 * ServerMsg classes in the other response models.
 */
package com.calromex.s3dsoft.Response_Model;

public class Profile_Upd_Response {
    private ServerMsg ServerMsg;
    private String Image;

    public ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public class ServerMsg {
        private String DisplayMsg;
        private String ExMsg;
        private String Msg;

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
