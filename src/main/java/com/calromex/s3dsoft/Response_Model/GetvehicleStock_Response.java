/*
 * Wraps a reply holding an array of image strings and a server message block, both plain get/set
 * fields with no checks.
 */
package com.calromex.s3dsoft.Response_Model;

public class GetvehicleStock_Response {
    /**
     * The array is stored and returned as the same object, not a copy, so writing into the array
     * obtained from the getter changes this response. It is null until it is set.
     */
    private String[] VehicleImages;

    private ServerMsg ServerMsg;

    public String[] getVehicleImages ()
    {
        return VehicleImages;
    }

    public void setVehicleImages (String[] VehicleImages)
    {
        this.VehicleImages = VehicleImages;
    }

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public class ServerMsg {
        private String Msg;

        private String DisplayMsg;

        private String ExMsg;

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }

        public String getDisplayMsg ()
        {
            return DisplayMsg;
        }

        public void setDisplayMsg (String DisplayMsg)
        {
            this.DisplayMsg = DisplayMsg;
        }

        public String getExMsg ()
        {
            return ExMsg;
        }

        public void setExMsg (String ExMsg)
        {
            this.ExMsg = ExMsg;
        }


    }
}
