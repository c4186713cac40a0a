/*
 * One job entry: key, name, description and type. The type is a string kept as given, and the int
 * key reads 0 until it is set.
 */
package com.calromex.s3dsoft.models;

public class JobList {
	private int JobSK;
	private String JobName;
	private String JobDesc;
	private String JobType;
	
	public int getJobSK() {
		return JobSK;
	}
	public void setJobSK(int jobSK) {
		JobSK = jobSK;
	}
	public String getJobName() {
		return JobName;
	}
	public void setJobName(String jobName) {
		JobName = jobName;
	}
	public String getJobDesc() {
		return JobDesc;
	}
	public void setJobDesc(String jobDesc) {
		JobDesc = jobDesc;
	}
	public String getJobType() {
		return JobType;
	}
	public void setJobType(String jobType) {
		JobType = jobType;
	}
	
	
}
