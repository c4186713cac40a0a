/*
 * Holds a receiver code, a record ID and a name together with a list of Hour entries, exposed
 * through plain accessors.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class ServiceAdvisor {

    private String ReceiverCode;
    private String RecId;
    /**
     * Lowercase, unlike the other fields. It is null until setHour runs, and getHour returns the
     * stored list itself, so edits through it change this object.
     */
    private ArrayList<Hour> hour;
    private String ReceivingName;

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
    }

    public ArrayList<Hour> getHour() {
        return hour;
    }

    public void setHour(ArrayList<Hour> hour) {
        this.hour = hour;
    }

    public String getRecId() {
        return RecId;
    }

    public void setRecId(String recId) {
        RecId = recId;
    }

    public String getReceiverCode() {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        ReceiverCode = receiverCode;
    }
}
