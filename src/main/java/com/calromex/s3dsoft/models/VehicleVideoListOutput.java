/*
 * Bundles a video-list result: four strings (site id, driver side, language, brand), a server
 * message object and a list of VehicleVideoList entries. Setters store what they are given, so the
 * fields stay null until set.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class VehicleVideoListOutput
{
    private String web_site_id;
    private String driver_side;
    private String lang;
    private String brand;

    /**
     * Public as well as exposed by accessors, so direct field writes and setter calls change the
     * same value.
     */
    public ServerMessage ServerMsg;
    public ArrayList<VehicleVideoList> systems;

    public String getBrand()
    {
        return brand;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public String getWeb_site_id()
    {
        return web_site_id;
    }

    public void setWeb_site_id(String web_site_id)
    {
        this.web_site_id = web_site_id;
    }

    public String getLang()
    {
        return lang;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    public String getDriver_side()
    {
        return driver_side;
    }

    public void setDriver_side(String driver_side)
    {
        this.driver_side = driver_side;
    }

    public ServerMessage getServerMsg()
    {
        return ServerMsg;
    }

    public void setServerMsg(ServerMessage ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this object's contents.
     */
    public ArrayList<VehicleVideoList> getSystems()
    {
        return systems;
    }

    public void setSystems(ArrayList<VehicleVideoList> systems)
    {
        this.systems = systems;
    }
}
