/*
 * Response carrying a list of job entries and a server message; the list is stored and returned by
 * reference, so a list that was never set stays null.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class JobListOutput {


	private ArrayList<JobList> JobAndPackDetails;
	private ServerMessage ServerMsg;
	
	public ArrayList<JobList> getJobAndPackDetails() {
		return JobAndPackDetails;
	}
	public void setJobAndPackDetails(ArrayList<JobList> jobAndPackDetails) {
		JobAndPackDetails = jobAndPackDetails;
	}
	public ServerMessage getServerMsg() {
		return ServerMsg;
	}
	public void setServerMsg(ServerMessage serverMsg) {
		ServerMsg = serverMsg;
	}
	

}
