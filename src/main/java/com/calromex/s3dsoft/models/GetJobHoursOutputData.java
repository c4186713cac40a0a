/*
 * Describes one shop's timing for a weekday: opening, break and closing times plus the minutes
 * given to each appointment. Every value except ShopSK is a string kept as given, so any
 * comparison or arithmetic on the times must parse them first.
 */
package com.calromex.s3dsoft.models;

public class GetJobHoursOutputData {
	private String ShopName;
	/**
	 * A string, not an int, so a value such as "30" must be parsed before it is used as a count of
	 * minutes.
	 */
	private String MinPerAppointment;
	private int ShopSK;
	private String WeekDay;
	private String OpeningTime;
	/**
	 * Break start and end are separate fields, and nothing here checks that they fall between
	 * opening and closing.
	 */
	private String BreakStartTime;
	private String BreakEndTime;
	private String ClosingTime;
	
	
	public int getShopSK() {
		return ShopSK;
	}
	public void setShopSK(int shopSK) {
		ShopSK = shopSK;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public String getWeekDay() {
		return WeekDay;
	}
	public void setWeekDay(String weekDay) {
		WeekDay = weekDay;
	}
	public String getMinPerAppointment() {
		return MinPerAppointment;
	}
	public void setMinPerAppointment(String minPerAppointment) {
		MinPerAppointment = minPerAppointment;
	}
	public String getOpeningTime() {
		return OpeningTime;
	}
	public void setOpeningTime(String openingTime) {
		OpeningTime = openingTime;
	}
	public String getBreakStartTime() {
		return BreakStartTime;
	}
	public void setBreakStartTime(String breakStartTime) {
		BreakStartTime = breakStartTime;
	}
	public String getBreakEndTime() {
		return BreakEndTime;
	}
	public void setBreakEndTime(String breakEndTime) {
		BreakEndTime = breakEndTime;
	}
	public String getClosingTime() {
		return ClosingTime;
	}
	public void setClosingTime(String closingTime) {
		ClosingTime = closingTime;
	}
}
