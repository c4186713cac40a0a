/*
 * Request body pairing a customer key with a device ID, plus a language-label flag, with plain
 * accessors.
 */
package com.calromex.s3dsoft.models;

public class RemoveDeviceIdInput {

    private String NeedLangaugeLabel;

    /**
     * A long, so an unset value is 0 rather than null.
     */
    private long CustomerSK;

    private String DeviceID;

    public String getNeedLangaugeLabel() {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel) {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public long getCustomerSK() {
        return CustomerSK;
    }

    public void setCustomerSK(long customerSK) {
        CustomerSK = customerSK;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }


}
