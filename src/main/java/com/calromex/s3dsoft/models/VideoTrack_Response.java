/*
 * Holds a video URL together with a status message of three strings: a message, a display message
 * and an exception message. The message type is a non-static inner class, so creating one needs an
 * enclosing instance, as in response.new ServerMsg().
 */
package com.calromex.s3dsoft.models;

public class VideoTrack_Response
{
    /**
     * The field shares its name with its type, the inner class declared below, which Java allows
     * because field and type names are kept apart.
     */
    private ServerMsg ServerMsg;
    private String VehicleVisualVideoURL;

    public ServerMsg getServerMsg()
    {
        return ServerMsg;
    }

    public void setServerMsg(ServerMsg serverMsg)
    {
        ServerMsg = serverMsg;
    }

    public String getVehicleVisualVideoURL()
    {
        return VehicleVisualVideoURL;
    }

    public void setVehicleVisualVideoURL(String vehicleVisualVideoURL)
    {
        VehicleVisualVideoURL = vehicleVisualVideoURL;
    }

    public class ServerMsg
    {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg()
        {
            return Msg;
        }

        public void setMsg(String msg)
        {
            Msg = msg;
        }

        public String getDisplayMsg()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg)
        {
            DisplayMsg = displayMsg;
        }

        public String getExMsg()
        {
            return ExMsg;
        }

        public void setExMsg(String exMsg)
        {
            ExMsg = exMsg;
        }
    }
}
