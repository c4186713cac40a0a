/*
 * Response listing a customer's vehicles, with a server message and four string settings:
 * odometer, offer, service advisor and start day. Getters return the stored objects themselves,
 * with no copy.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class GetVehicleListOutput {
	private  ArrayList<ListOfVehicles> CustVehiclesList;
	private ServerMessage ServerMsg;
	/**
	 * These four fields are public and also have accessors, so code may write them either way; all
	 * are strings, and nothing here fixes which values they take.
	 */
	public String ShowOdometer;
	public String ShowOffer;
	public String ShowServiceAdvisor;
	public String StartDay;
	
	
	public String getStartDay() {
		return StartDay;
	}
	public void setStartDay(String startDay) {
		StartDay = startDay;
	}
	public String getShowServiceAdvisor() {
		return ShowServiceAdvisor;
	}
	public void setShowServiceAdvisor(String showServiceAdvisor) {
		ShowServiceAdvisor = showServiceAdvisor;
	}
	public String getShowOffer() {
		return ShowOffer;
	}
	public void setShowOffer(String showOffer) {
		ShowOffer = showOffer;
	}
	public String getShowOdometer() {
		return ShowOdometer;
	}
	public void setShowOdometer(String showOdometer) {
		ShowOdometer = showOdometer;
	}
	public ArrayList<ListOfVehicles>  getCustVehiclesList() {
		return CustVehiclesList;
	}
	public void setCustVehiclesList( ArrayList<ListOfVehicles>  custVehiclesList) {
		CustVehiclesList = custVehiclesList;
	}
	public ServerMessage getServerMsg() {
		return ServerMsg;
	}
	public void setServerMsg(ServerMessage serverMsg) {
		ServerMsg = serverMsg;
	}
	
	
}
