package com.calromex.s3dsoft.models;

/**
 * One selected job in the Workdescription list of bookInputModel / Modify_BookInput_model.
 */
public class WorkdescriptionInput {
    /**
     * Set-only holder: there are no getters, so these values are read only through the fields.
     */
    private String Id;
    private String Description;
    private String JobType;

    public void setId(String id) {
        Id = id;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }
}
