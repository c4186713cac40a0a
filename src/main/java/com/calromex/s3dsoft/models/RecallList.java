/*
 * Holds one recall record: report date, component, summary, consequence, remedy, notes,
 * manufacturer, the two NHTSA numbers, and make, model and model year, all as strings with plain
 * accessors. RecallListOutput carries a list of these together with a ServerMessage.
 */
package com.calromex.s3dsoft.models;

public class RecallList {

    private String ReportReceivedDate;
    private String Component;
    private String Summary;
    /**
     * Read and written through getConequence and setConequence; with name-based mapping such as
     * Gson's default the key is Conequence, so renaming the field changes the wire format.
     */
    private String Conequence;
    private String Remedy;
    private String Notes;
    private String Manufacturer;
    /**
     * Both NHTSA setters take a parameter with the field's own name and assign through this;
     * without this the parameter would be assigned to itself and the field would stay null.
     */
    private String NHTSACampaignNumber;
    private String NHTSAActionNumber;
    private String Make;
    private String Model;
    /**
     * A string, so a year such as 2019 arrives as "2019" and needs parsing before any numeric
     * comparison.
     */
    private String ModelYear;

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getNHTSACampaignNumber() {
        return NHTSACampaignNumber;
    }

    public void setNHTSACampaignNumber(String NHTSACampaignNumber) {
        this.NHTSACampaignNumber = NHTSACampaignNumber;
    }

    public String getNHTSAActionNumber() {
        return NHTSAActionNumber;
    }

    public void setNHTSAActionNumber(String NHTSAActionNumber) {
        this.NHTSAActionNumber = NHTSAActionNumber;
    }

    public String getReportReceivedDate() {
        return ReportReceivedDate;
    }

    public void setReportReceivedDate(String reportReceivedDate) {
        this.ReportReceivedDate = reportReceivedDate;
    }


    public String getComponent() {
        return Component;
    }

    public void setComponent(String component) {
        this.Component = component;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        this.Summary = summary;
    }

    public String getConequence() {
        return Conequence;
    }

    public void setConequence(String conequence) {
        this.Conequence = conequence;
    }

    public String getRemedy() {
        return Remedy;
    }

    public void setRemedy(String remedy) {
        this.Remedy = remedy;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        this.Notes = notes;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        this.Make = make;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }



}
