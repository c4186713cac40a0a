/*
 * Holds one service advisor record as three strings (name, id and code) with plain getters and
 * setters and no nested types. Fields start null, and the setters replace them without any check.
 */
package com.calromex.s3dsoft.Response_Model;

public class ServiceAdvisor {

    private String ReceivingName;
    private String RecId;
    private String ReceiverCode;

    public String getReceivingName() {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName) {
        ReceivingName = receivingName;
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
