/*
 * Wraps a reply of profile options together with a server message block. Each ProfileOptions entry
 * carries a code, a title, a URL and a nested Value block. Reading the app name, for instance,
 * goes through getProfileOptions().get(i).getValue().getAppName(), with a null check needed at
 * each link. Value is declared at the outer level rather than inside ProfileOptions, but it is
 * still an inner class of this response.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

public class GetProfileOption_Response {
    private ServerMsg ServerMsg;

    /**
     * The list is stored and returned by reference, not copied, and it is null until it is set.
     */
    private ArrayList<ProfileOptions> ProfileOptions;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<ProfileOptions> getProfileOptions ()
    {
        return ProfileOptions;
    }

    public void setProfileOptions (ArrayList<ProfileOptions> ProfileOptions)
    {
        this.ProfileOptions = ProfileOptions;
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

    /**
     * Represents one option row. OptCode, Title and URL are plain text with no validation, and
     * Value is null unless it was set.
     */
    public class ProfileOptions
    {
        private String OptCode;

        private String Title;

        /**
         * The field and the type share the name Value, and Java tells them apart by context.
         */
        private Value Value;

        private String URL;

        public Value getValue ()
        {
            return Value;
        }

        public void setValue (Value Value)
        {
            this.Value = Value;
        }

        public String getTitle ()
        {
            return Title;
        }

        public void setTitle (String Title)
        {
            this.Title = Title;
        }

        public String getOptCode ()
        {
            return OptCode;
        }

        public void setOptCode (String OptCode)
        {
            this.OptCode = OptCode;
        }

        public String getURL ()
        {
            return URL;
        }

        public void setURL (String URL)
        {
            this.URL = URL;
        }


    }

    /**
     * This is a non-static inner class, so ordinary construction needs a GetProfileOption_Response
     * instance, as in outer.new Value(). AppCurrentVersion is never parsed, so version strings
     * compare lexically: "1.10".compareTo("1.9") is negative because '1' comes before '9'.
     */
    public class Value
    {
        private String ProfileImage;

        private String AppCurrentVersion;

        private String CustomerName;

        private String AppName;

        public String getAppName ()
        {
            return AppName;
        }

        public void setAppName (String AppName)
        {
            this.AppName = AppName;
        }

        public String getAppCurrentVersion ()
        {
            return AppCurrentVersion;
        }

        public void setAppCurrentVersion (String AppCurrentVersion)
        {
            this.AppCurrentVersion = AppCurrentVersion;
        }

        public String getProfileImage ()
        {
            return ProfileImage;
        }

        public void setProfileImage (String ProfileImage)
        {
            this.ProfileImage = ProfileImage;
        }

        public String getCustomerName ()
        {
            return CustomerName;
        }

        public void setCustomerName (String CustomerName)
        {
            this.CustomerName = CustomerName;
        }


    }
}
