/*
 * Carries five string parameters for a video lookup: brand, driver side, language, web site id and
 * part id. Each has a plain getter and setter with no validation, so unset values read as null.
 */
package com.calromex.s3dsoft.models;

public class VideoParentChildInput {
    private String brand;
    private String driver_side;
    private String lang;
    private String web_site_id;
    /**
     * The only field here that VehicleVideoListOutput's four string settings do not share.
     */
    private String part_id;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDriver_side() {
        return driver_side;
    }

    public void setDriver_side(String driver_side) {
        this.driver_side = driver_side;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getWeb_site_id() {
        return web_site_id;
    }

    public void setWeb_site_id(String web_site_id) {
        this.web_site_id = web_site_id;
    }

    public String getPart_id() {
        return part_id;
    }

    public void setPart_id(String part_id) {
        this.part_id = part_id;
    }
}
