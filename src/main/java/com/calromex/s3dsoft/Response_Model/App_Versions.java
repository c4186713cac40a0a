/*
 * Carries a reply made of a server message block and an app version block, each a nested class
 * whose getters and setters read and write one field with no checks, so every value stays null
 * until it is set.
 */
package com.calromex.s3dsoft.Response_Model;

public class App_Versions {
    /**
     * The field shares its name with the nested type ServerMsg, and Java tells the two apart by
     * context, so renaming one does not rename the other.
     */
    private ServerMsg ServerMsg;

    private AppVersion AppVersion;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public AppVersion getAppVersion ()
    {
        return AppVersion;
    }

    public void setAppVersion (AppVersion AppVersion)
    {
        this.AppVersion = AppVersion;
    }



    /**
     * This is a non-static inner class, so ordinary construction needs an enclosing App_Versions
     * instance, as in outer.new AppVersion(). Its accessors are named with a Version suffix that
     * the field Tdsoft lacks.
     */
    public class AppVersion
    {
        private String Tdsoft;

        public String getTdsoftVersion ()
        {
            return Tdsoft;
        }

        public void setTdsoftVersion (String Tdsoft)
        {
            this.Tdsoft = Tdsoft;
        }


    }

    public class ServerMsg
    {

        private String DisplayMsg;

        private String ExMsg;

        private String Msg;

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

        public String getMsg ()
        {
            return Msg;
        }

        public void setMsg (String Msg)
        {
            this.Msg = Msg;
        }


    }

}
