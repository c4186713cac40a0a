/*
 * Carries the header of one appointment for editing: when and at which shop, which vehicle, any
 * loyalty or offer code, and who booked and created it. Numeric keys (…SK) sit beside their
 * display text, such as ShopSK with Shop, so a screen can show the text and send back the key.
 * Each getter and setter touches only its own field and checks nothing. Unset int keys read as 0
 * and unset strings as null.
 */
package com.calromex.s3dsoft.models;

public class GetEditAppoinmentData {
	private int AppointmentSK;
	/**
	 * Date and time are separate strings that are never combined or parsed here, so the caller
	 * decides their format.
	 */
	private String AppointmentDate;
	private int ShopSK;
	private String Shop;
	private String AppointmentTime;
	/**
	 * Two vehicle keys are kept, VehicleSK and CustomerVehicleSK; setting one does not change the
	 * other.
	 */
	private int VehicleSK;
	private int CustomerVehicleSK;
	private String Make;
	private String ModelName;
	private String ModelYear;
	/**
	 * LoyaltySK and OfferSK pair with LoyaltyCode and OfferCode, but nothing keeps each pair
	 * consistent, so set both together.
	 */
	private int LoyaltySK;
	private String LoyaltyCode;
	private int OfferSK;
	private String OfferCode;
	private String BookedBy;
	private int UserCreated;
	private String UserCreatedName;
	private String DateCreated;
	/**
	 * Free text, with no length limit or trimming applied here.
	 */
	private String Remarks;
	

	public String getRemarks() {
		return Remarks;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public int getAppointmentSK() {
		return AppointmentSK;
	}
	public void setAppointmentSK(int appointmentSK) {
		AppointmentSK = appointmentSK;
	}
	public int getCustomerVehicleSK() {
		return CustomerVehicleSK;
	}
	public void setCustomerVehicleSK(int customerVehicleSK) {
		CustomerVehicleSK = customerVehicleSK;
	}
	public int getVehicleSK() {
		return VehicleSK;
	}
	public void setVehicleSK(int vehicleSK) {
		VehicleSK = vehicleSK;
	}
	
	
	public int getShopSK() {
		return ShopSK;
	}
	public void setShopSK(int shopSK) {
		ShopSK = shopSK;
	}
	public int getLoyaltySK() {
		return LoyaltySK;
	}
	public void setLoyaltySK(int loyaltySK) {
		LoyaltySK = loyaltySK;
	}
	public int getOfferSK() {
		return OfferSK;
	}
	public void setOfferSK(int offerSK) {
		OfferSK = offerSK;
	}
	public String getMake() {
		return Make;
	}
	public void setMake(String make) {
		Make = make;
	}
	public String getModelName() {
		return ModelName;
	}
	public void setModelName(String modelName) {
		ModelName = modelName;
	}
	public String getModelYear() {
		return ModelYear;
	}
	public void setModelYear(String modelYear) {
		ModelYear = modelYear;
	}
	public String getShop() {
		return Shop;
	}
	public void setShop(String shop) {
		Shop = shop;
	}
	public String getAppointmentDate() {
		return AppointmentDate;
	}
	public void setAppointmentDate(String appointmentDate) {
		AppointmentDate = appointmentDate;
	}
	
	public String getAppointmentTime() {
		return AppointmentTime;
	}
	public void setAppointmentTime(String appointmentTime) {
		AppointmentTime = appointmentTime;
	}
	public String getLoyaltyCode() {
		return LoyaltyCode;
	}
	public void setLoyaltyCode(String loyaltyCode) {
		LoyaltyCode = loyaltyCode;
	}
	public String getOfferCode() {
		return OfferCode;
	}
	public void setOfferCode(String offerCode) {
		OfferCode = offerCode;
	}
	public String getBookedBy() {
		return BookedBy;
	}
	public void setBookedBy(String bookedBy) {
		BookedBy = bookedBy;
	}
	public int getUserCreated() {
		return UserCreated;
	}
	public void setUserCreated(int userCreated) {
		UserCreated = userCreated;
	}
	public String getUserCreatedName() {
		return UserCreatedName;
	}
	public void setUserCreatedName(String userCreatedName) {
		UserCreatedName = userCreatedName;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}
	
	
}
