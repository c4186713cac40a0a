/*
 * Holds an offers response as plain mutable data: a ServerMsg record and a list of OffersList
 * entries, each set and read through direct getters and setters. OffersList and ServerMsg are
 * inner classes, so creating one needs an enclosing Offer_Response instance. This ServerMsg is a
 * different type from the one in NotificationCount_Response, even though the fields match.
 */
package com.calromex.s3dsoft.Response_Model;

import java.util.ArrayList;

public class Offer_Response
{
    private ServerMsg ServerMsg;

    /**
     * The getter returns the stored list itself, so edits made through it change this response. It
     * is null until setOffersList runs.
     */
    private ArrayList<OffersList> OffersList;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    public ArrayList<OffersList> getOffersList ()
    {
        return OffersList;
    }

    public void setOffersList (ArrayList<OffersList> OffersList)
    {
        this.OffersList = OffersList;
    }


    /**
     * Each instance holds one offer as four strings; despite the name, it is a single offer and
     * not a list.
     */
    public class OffersList
    {
        private String OfferDesc;

        private String OfferCode;

        private String OfferName;

        private String OfferSK;

        public String getOfferDesc ()
        {
            return OfferDesc;
        }

        public void setOfferDesc (String OfferDesc)
        {
            this.OfferDesc = OfferDesc;
        }

        public String getOfferCode ()
        {
            return OfferCode;
        }

        public void setOfferCode (String OfferCode)
        {
            this.OfferCode = OfferCode;
        }

        public String getOfferName ()
        {
            return OfferName;
        }

        public void setOfferName (String OfferName)
        {
            this.OfferName = OfferName;
        }

        public String getOfferSK ()
        {
            return OfferSK;
        }

        public void setOfferSK (String OfferSK)
        {
            this.OfferSK = OfferSK;
        }

        @Override
        public String toString()
        {
            // Prints all four offer fields; unset ones appear as null.
            return "ClassPojo [OfferDesc = "+OfferDesc+", OfferCode = "+OfferCode+", OfferName = "+OfferName+", OfferSK = "+OfferSK+"]";
        }
    }





    /**
     * Needs an enclosing Offer_Response, for example outer.new ServerMsg(), and cannot be assigned
     * where NotificationCount_Response.ServerMsg is expected.
     */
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

        @Override
        public String toString()
        {
            return "ClassPojo [DisplayMsg = "+DisplayMsg+", ExMsg = "+ExMsg+", Msg = "+Msg+"]";
        }
    }

}
