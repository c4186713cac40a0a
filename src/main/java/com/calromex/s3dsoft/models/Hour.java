/*
 * One hour slot as text, with an availability flag that is also a string rather than a boolean.
 */
package com.calromex.s3dsoft.models;

public class Hour {
	private String Hour;
	private String IsAvailable;
	
	public String getHour() {
		return Hour;
	}
	public void setHour(String hour) {
		Hour = hour;
	}
	public String getIsAvailable() {
		return IsAvailable;
	}
	public void setIsAvailable(String isAvailable) {
		IsAvailable = isAvailable;
	}
}
