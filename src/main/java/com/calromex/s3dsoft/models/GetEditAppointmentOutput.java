/*
 * Bundles the response for editing one appointment: a single header object, the list of its job
 * entries, and a server message. Getters hand back the stored objects themselves, so changes made
 * to a returned list show in this output.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class GetEditAppointmentOutput {
	private GetEditAppoinmentData AppointmentData;
	private ArrayList<GetEditAppoinmentJobEntry> JobsDetails;
	private ServerMessage ServerMsg;
	
	
	public GetEditAppoinmentData getAppointmentData() {
		return AppointmentData;
	}
	public void setAppointmentData(GetEditAppoinmentData appointmentData) {
		AppointmentData = appointmentData;
	}
	public ArrayList<GetEditAppoinmentJobEntry> getJobsDetails() {
		return JobsDetails;
	}
	public void setJobsDetails(ArrayList<GetEditAppoinmentJobEntry> jobsDetails) {
		JobsDetails = jobsDetails;
	}
	public ServerMessage getServerMsg() {
		return ServerMsg;
	}
	public void setServerMsg(ServerMessage serverMsg) {
		ServerMsg = serverMsg;
	}
	
}
