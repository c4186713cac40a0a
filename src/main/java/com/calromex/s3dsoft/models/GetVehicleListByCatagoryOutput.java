/*
 * Response to a category search: the search type, the matching items, a server message and an
 * array of image strings.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class GetVehicleListByCatagoryOutput {
	private String FindType;
	private ArrayList<GetVehicleListByCatagoryItem> VehiclesList;
	private ServerMessage ServerMsg;
	/**
	 * Public as well as behind accessors; the getter returns this same array, so changes made by a
	 * caller alter this output.
	 */
	public String[] VehicleImages;
	
	public String[] getVehicleImages() {
		return VehicleImages;
	}
	public void setVehicleImages(String[] vehicleImages) {
		VehicleImages = vehicleImages;
	}
	public String getFindType() {
		return FindType;
	}
	public void setFindType(String findType) {
		FindType = findType;
	}
	public ArrayList<GetVehicleListByCatagoryItem> getVehiclesList() {
		return VehiclesList;
	}
	public void setVehiclesList(ArrayList<GetVehicleListByCatagoryItem> vehiclesList) {
		VehiclesList = vehiclesList;
	}
	public ServerMessage getServerMsg() {
		return ServerMsg;
	}
	public void setServerMsg(ServerMessage serverMsg) {
		ServerMsg = serverMsg;
	}
	
	
}
