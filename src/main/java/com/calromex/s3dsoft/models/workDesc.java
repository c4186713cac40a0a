/*
 * A plain bean with a getter and setter for each field; Selceted starts false, so a new item is
 * unselected until setSelceted(true) is called.
 */
package com.calromex.s3dsoft.models;

/**
 * One job or package in the service picker, with its selected state.
 */
public class workDesc {
    private String Id;
    private String Name;
    private String JobType;
    private boolean Selceted;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public boolean isSelceted() {
        return Selceted;
    }

    public void setSelceted(boolean selceted) {
        Selceted = selceted;
    }
}
