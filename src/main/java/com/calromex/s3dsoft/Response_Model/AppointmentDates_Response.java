/*
 * Pairs a server message block with a list of dates, each with an availability flag, all as plain
 * get/set holders with no logic. The list is stored and returned by reference, not copied, so
 * edits made through the getter change this object's own list.
 */
package com.calromex.s3dsoft.Response_Model;

public class AppointmentDates_Response {

    private ServerMsg ServerMsg;

    /**
     * This is null until the setter is called, so callers have to check for a null list and an
     * empty list as two separate cases.
     */
    private java.util.ArrayList<AppointmentDates> AppointmentDates;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public java.util.ArrayList<AppointmentDates> getAppointmentDates ()
    {
        return AppointmentDates;
    }

    public void setAppointmentDates (java.util.ArrayList<AppointmentDates> AppointmentDates)
    {
        this.AppointmentDates = AppointmentDates;
    }

    public class ServerMsg
    {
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


    public class AppointmentDates
    {
        /**
         * Availability is kept as text, not as a boolean, so callers must compare it with
         * String.equals; no conversion or validation happens here.
         */
        private String IsAvailable;

        /**
         * The date is plain text and is never parsed, so comparing two values with compareTo
         * orders them by characters, not by time.
         */
        private String Date;

        public String getIsAvailable ()
        {
            return IsAvailable;
        }

        public void setIsAvailable (String IsAvailable)
        {
            this.IsAvailable = IsAvailable;
        }

        public String getDate ()
        {
            return Date;
        }

        public void setDate (String Date)
        {
            this.Date = Date;
        }


    }


}
