/*
 * Holds one device record for a customer: language code, device-data and customer keys, device ID
 * and type, active flag and creation date. Each field has a plain getter and setter. The two keys
 * are ints and read 0 until set, matching the sample's zeros.
 */
package com.calromex.s3dsoft.models;

public class DeviceData_
{
    /**
     * LangCode :
     * CustomerDeviceDataSK : 0
     * CustomerSK : 0
     * DeviceID :
     * DeviceType : A
     * IsActive : Y
     * DateCreated : 0001-01-01T00:00:00
     */

    private String LangCode;
    private int    CustomerDeviceDataSK;
    private int    CustomerSK;
    private String DeviceID;
    /**
     * DeviceType A and IsActive Y in the sample are single-letter strings, and no allowed values
     * are enforced here.
     */
    private String DeviceType;
    private String IsActive;
    /**
     * DateCreated is text in the sample's date-time form and is never parsed here.
     */
    private String DateCreated;

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String LangCode) {
        this.LangCode = LangCode;
    }

    public int getCustomerDeviceDataSK() {
        return CustomerDeviceDataSK;
    }

    public void setCustomerDeviceDataSK(int CustomerDeviceDataSK) {
        this.CustomerDeviceDataSK = CustomerDeviceDataSK;
    }

    public int getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(int CustomerSK) {
        this.CustomerSK = CustomerSK;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String DateCreated) {
        this.DateCreated = DateCreated;
    }
}
