/*
 * Holds one video entry: an int key plus icon image, AV link, title and part id strings, each read
 * and written through plain accessor pairs with no checks or conversion.
 */
package com.calromex.s3dsoft.models;

public class VehicleVideoList
{
    private int VehicleVisualVideoSK;

    private String IconImage;
    /**
     * Stored as AvURL but exposed through getAvUrl and setAvUrl, so the accessor spelling differs
     * from the field's.
     */
    private String AvURL;
    private String Title;
    private String PartID;

    public int getVehicleVisualVideoSK()
    {
        return VehicleVisualVideoSK;
    }

    public void setVehicleVisualVideoSK(int vehicleVisualVideoSK)
    {
        this.VehicleVisualVideoSK = vehicleVisualVideoSK;
    }

    public String getIconImage()
    {
        return IconImage;
}

    public void setIconImage(String iconImage)
    {
        this.IconImage = iconImage;
}

    public String getAvUrl()
    {
        return AvURL;
    }

    public void setAvUrl(String avUrl)
    {
        this.AvURL = avUrl;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        this.Title = title;
    }

    public String getPartID()
    {
        return PartID;
    }

    public void setPartID(String partID)
    {
        this.PartID = partID;
    }
}
