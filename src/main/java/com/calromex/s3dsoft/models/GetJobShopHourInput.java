/*
 * Request for a shop's hours: the shop key and the current date as a string, with no checks or
 * formatting applied.
 */
package com.calromex.s3dsoft.models;

public class GetJobShopHourInput {

	private int ShopSK;
	private String CurrentDate;
	public int getShopSK() {
		return ShopSK;
	}
	public void setShopSK(int shopSK) {
		ShopSK = shopSK;
	}
	public String getCurrentDate() {
		return CurrentDate;
	}
	public void setCurrentDate(String currentDate) {
		CurrentDate = currentDate;
	}
	
	
}
