/*
 * Carries a booking request: customer, shop and vehicle keys as ints, start and finish date-times
 * as strings, comments, receiver details, an offer, an odometer reading, a present shop key, a
 * language-label flag and a list of work descriptions. Fields are package-private, so other
 * classes in this package can bypass the accessors. No field is checked or converted; ints default
 * to zero, and the strings and the list default to null.
 */
package com.calromex.s3dsoft.models;

import java.util.List;

public class bookInputModel {

    int CustomerSK;
    int ShopSK;
    /**
     * Kept as raw strings; no format is parsed or enforced, and nothing checks that FinishDateTime
     * falls after DateTime.
     */
    String DateTime;
    String FinishDateTime;
    int VehicleSK;
    String Comments;
    String RecId;
    String ReceivingName;
    String ReceiverCode;
    /**
     * A string, unlike the int ShopSK, so the two shop keys cannot be compared without converting
     * one of them.
     */
    String PresentShopSK ;

    String OfferSK;
    /**
     * Stored as text rather than a number, so a non-numeric reading is accepted as is.
     */
    String OdometerReading;
    String NeedLangaugeLabel;

    List<WorkdescriptionInput> Workdescription;


    public String getOfferSK() {
        return OfferSK;
    }

    public void setOfferSK(String offerSK) {
        OfferSK = offerSK;
    }

    public String getOdometerReading() {
        return OdometerReading;
    }

    public void setOdometerReading(String odometerReading) {
        OdometerReading = odometerReading;
    }

    public int getCustomerSK()
    {
        return CustomerSK;
    }

    public void setCustomerSK(int customerSK)
    {
        CustomerSK = customerSK;
    }

    public int getShopSK()
    {
        return ShopSK;
    }

    public void setShopSK(int shopSK)
    {
        ShopSK = shopSK;
    }

    public String getDateTime()
    {
        return DateTime;
    }

    public void setDateTime(String dateTime)
    {
        DateTime = dateTime;
    }

    public String getFinishDateTime()
    {
        return FinishDateTime;
    }

    public void setFinishDateTime(String finishDateTime)
    {
        FinishDateTime = finishDateTime;
    }

    public int getVehicleSK()
    {
        return VehicleSK;
    }

    public void setVehicleSK(int vehicleSK)
    {
        VehicleSK = vehicleSK;
    }

    public String getComments()
    {
        return Comments;
    }

    public void setComments(String comments)
    {
        Comments = comments;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<WorkdescriptionInput> getWorkdescription() {
        return Workdescription;
    }

    public void setWorkdescription(List<WorkdescriptionInput> workdescription) {
        Workdescription = workdescription;
    }


    /**
     * The accessors use RecID while the field is RecId.
     */
    public String getRecID()
    {
        return RecId;
    }

    public void setRecID(String recID)
    {
        this.RecId = recID;
    }

    public String getReceivingName()
    {
        return ReceivingName;
    }

    public void setReceivingName(String receivingName)
    {
        this.ReceivingName = receivingName;
    }

    public String getReceiverCode()
    {
        return ReceiverCode;
    }

    public void setReceiverCode(String receiverCode)
    {
        this.ReceiverCode = receiverCode;
    }

    public String getNeedLangaugeLabel()
    {
        return NeedLangaugeLabel;
    }

    public void setNeedLangaugeLabel(String needLangaugeLabel)
    {
        NeedLangaugeLabel = needLangaugeLabel;
    }

    public String getPresentShopSK() {
        return PresentShopSK;
    }

    public void setPresentShopSK(String presentShopSK) {
        PresentShopSK = presentShopSK;
    }
}
