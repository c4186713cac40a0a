/*
 * Wraps one AddCustVehicleInput together with a shop key, a language-label flag and a vehicle
 * image given as a file name plus its data as a string.
 */
package com.calromex.s3dsoft.models;

import androidx.annotation.Keep;

@Keep
public class AddCustVehicleRequest {
    private String NeedLangaugeLabel;

    /**
     * ShopSK is a string here even though the nested vehicle's keys are longs.
     */
    private String ShopSK;

    private AddCustVehicleInput CustomerVehicles;

    private String VehicleImageName;

    /**
     * Image content travels as a string alongside its file name; this class neither encodes nor
     * checks it.
     */
    private String VehicleImageData;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String NeedLangaugeLabel) {
        this.NeedLangaugeLabel = NeedLangaugeLabel;
    }

    public String getShopSK() {
        return ShopSK;
    }

    public void setShopSK(String ShopSK) {
        this.ShopSK = ShopSK;
    }

    public AddCustVehicleInput getCustomerVehicles() {
        return CustomerVehicles;
    }

    public void setCustomerVehicles(AddCustVehicleInput CustomerVehicles) {
        this.CustomerVehicles = CustomerVehicles;
    }

    public String getVehicleImageName() {
        return VehicleImageName;
    }

    public void setVehicleImageName(String VehicleImageName) {
        this.VehicleImageName = VehicleImageName;
    }

    public String getVehicleImageData() {
        return VehicleImageData;
    }

    public void setVehicleImageData(String VehicleImageData) {
        this.VehicleImageData = VehicleImageData;
    }
}
