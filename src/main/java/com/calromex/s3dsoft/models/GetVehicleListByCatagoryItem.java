/*
 * One search result as a pair of strings, the kind of match and its value, both stored as given.
 */
package com.calromex.s3dsoft.models;

public class GetVehicleListByCatagoryItem {

	private String FindType;
	private String FindValue;
	
	
	public String getFindType() {
		return FindType;
	}
	public void setFindType(String findType) {
		FindType = findType;
	}
	public String getFindValue() {
		return FindValue;
	}
	public void setFindValue(String findValue) {
		FindValue = findValue;
	}
	
	
}
