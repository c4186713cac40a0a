/*
 * Response listing a vehicle's appointments: a server message and a list of appointment records,
 * both defined as inner classes here. Unlike the other outputs, its message type is its own nested
 * ServerMsg rather than ServerMessage, and every appointment value, keys included, is a string.
 * Fields are public and are also reached through accessors, so code may use either.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class ListOfAppoinmentOutput {

	/**
	 * The field and its type share the name ServerMsg; inside this class, the type name resolves
	 * to the nested class below.
	 */
	public ServerMsg ServerMsg;
	/**
	 * The same kind of name clash: the field VehicleAppointmentList has the nested class of that
	 * name as its element type.
	 */
	public ArrayList<VehicleAppointmentList> VehicleAppointmentList;
	
	
	public ServerMsg getServerMsg() {
		return ServerMsg;
	}
	public void setServerMsg(ServerMsg serverMsg) {
		ServerMsg = serverMsg;
	}
	public ArrayList<VehicleAppointmentList> getVehicleAppointmentList() {
		return VehicleAppointmentList;
	}
	public void setVehicleAppointmentList(ArrayList<VehicleAppointmentList> vehicleAppointmentList) {
		VehicleAppointmentList = vehicleAppointmentList;
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing ListOfAppoinmentOutput
	 * and cannot be created with new from outside without one.
	 */
	public class ServerMsg{
		/**
		 * Three message texts are kept apart, DisplayMsg, Msg and ExMsg, and none is derived from
		 * another.
		 */
		public String DisplayMsg;
		public String Msg;
		public String ExMsg;
		public String getDisplayMsg() {
			return DisplayMsg;
		}
		public void setDisplayMsg(String displayMsg) {
			DisplayMsg = displayMsg;
		}
		public String getExMsg() {
			return ExMsg;
		}
		public void setExMsg(String exMsg) {
			ExMsg = exMsg;
		}
		public String getMsg() {
			return Msg;
		}
		public void setMsg(String msg) {
			Msg = msg;
		}

	}

	/**
	 * Also non-static, so each appointment record needs an enclosing output object; one instance
	 * holds one appointment row.
	 */
	public class VehicleAppointmentList{
		/**
		 * Keys such as AppointmentSK and ShopSK are strings here, so "7" and "07" compare unequal
		 * and must be parsed before any numeric use.
		 */
		public String AppointmentSK;
		public String AppointmentDate;
		public String CustomerVehicleSK;
		public String ShopSK;
		public String VehicleSK;
		public String ShopName;
		/**
		 * AppointmentTime and AppointmentTHTime are separate fields, and neither is computed from
		 * the other.
		 */
		public String AppointmentTime;
		public String AppointmentTHTime;
		public String Make;
		public String AppointmentID;
		public String ModelName;
		public String ModelYear;
		public String OdometerReading;
		public String NextServiceDate;
		public String AnnualInspectionDate;
		public String LoyaltySK;
		/**
		 * StatusCode and StatusDesc are set independently, so a change to one does not update the
		 * other.
		 */
		public String StatusCode;
		public String StatusDesc;
		public String Remarks;
		public String BookedBy;
		/**
		 * UserCreated and UserCreatedType are strings, and the type value is not checked against
		 * any list.
		 */
		public String UserCreated;
		public String UserCreatedType;
		public String DateCreated;
		/**
		 * StatusModifier, StatusModifierName and StatusModifiedDate are filled separately, and
		 * nothing keeps them in step.
		 */
		public String StatusModifier;
		public String StatusModifierName;
		public String StatusModifiedDate;
		public String OfferSK;
		/**
		 * Kept as text as given, with no normalising of case or spacing.
		 */
		public String LicencePlateNo;
		/**
		 * These repeat, for each appointment, the display flags that GetVehicleListOutput also
		 * carries, and like them they are strings.
		 */
		public String ShowOdometer;
		public String ShowOffer;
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
		public String getAppointmentTHTime() {
			return AppointmentTHTime;
		}
		public void setAppointmentTHTime(String appointmentTHTime) {
			AppointmentTHTime = appointmentTHTime;
		}
		public String getShopName() {
			return ShopName;
		}
		public void setShopName(String shopName) {
			ShopName = shopName;
		}
		public String getStatusCode() {
			return StatusCode;
		}
		public void setStatusCode(String statusCode) {
			StatusCode = statusCode;
		}
		public String getRemarks() {
			return Remarks;
		}
		public void setRemarks(String remarks) {
			Remarks = remarks;
		}
		public String getAppointmentSK() {
			return AppointmentSK;
		}
		public void setAppointmentSK(String appointmentSK) {
			AppointmentSK = appointmentSK;
		}
		public String getLicencePlateNo() {
			return LicencePlateNo;
		}
		public void setLicencePlateNo(String licencePlateNo) {
			LicencePlateNo = licencePlateNo;
		}
		public String getOfferSK() {
			return OfferSK;
		}
		public void setOfferSK(String offerSK) {
			OfferSK = offerSK;
		}
		public String getNextServiceDate() {
			return NextServiceDate;
		}
		public void setNextServiceDate(String nextServiceDate) {
			NextServiceDate = nextServiceDate;
		}
		public String getModelYear() {
			return ModelYear;
		}
		public void setModelYear(String modelYear) {
			ModelYear = modelYear;
		}
		public String getVehicleSK() {
			return VehicleSK;
		}
		public void setVehicleSK(String vehicleSK) {
			VehicleSK = vehicleSK;
		}
		public String getUserCreated() {
			return UserCreated;
		}
		public void setUserCreated(String userCreated) {
			UserCreated = userCreated;
		}
		public String getAnnualInspectionDate() {
			return AnnualInspectionDate;
		}
		public void setAnnualInspectionDate(String annualInspectionDate) {
			AnnualInspectionDate = annualInspectionDate;
		}
		public String getStatusModifier() {
			return StatusModifier;
		}
		public void setStatusModifier(String statusModifier) {
			StatusModifier = statusModifier;
		}
		public String getLoyaltySK() {
			return LoyaltySK;
		}
		public void setLoyaltySK(String loyaltySK) {
			LoyaltySK = loyaltySK;
		}
		public String getOdometerReading() {
			return OdometerReading;
		}
		public void setOdometerReading(String odometerReading) {
			OdometerReading = odometerReading;
		}
		public String getAppointmentDate() {
			return AppointmentDate;
		}
		public void setAppointmentDate(String appointmentDate) {
			AppointmentDate = appointmentDate;
		}

		public String getBookedBy() {
			return BookedBy;
		}
		public void setBookedBy(String bookedBy) {
			BookedBy = bookedBy;
		}
		public String getDateCreated() {
			return DateCreated;
		}
		public void setDateCreated(String dateCreated) {
			DateCreated = dateCreated;
		}
		/**
		 * getShop and setShop also use ShopName, so they alias getShopName and setShopName; there
		 * is no separate Shop field, and a write through either pair is seen by both.
		 */
		public String getShop() {
			return ShopName;
		}
		public void setShop(String shop) {
			ShopName = shop;
		}
		public String getUserCreatedType() {
			return UserCreatedType;
		}
		public void setUserCreatedType(String userCreatedType) {
			UserCreatedType = userCreatedType;
		}
		public String getAppointmentID() {
			return AppointmentID;
		}
		public void setAppointmentID(String appointmentID) {
			AppointmentID = appointmentID;
		}
		public String getStatusModifiedDate() {
			return StatusModifiedDate;
		}
		public void setStatusModifiedDate(String statusModifiedDate) {
			StatusModifiedDate = statusModifiedDate;
		}
		public String getAppointmentTime() {
			return AppointmentTime;
		}
		public void setAppointmentTime(String appointmentTime) {
			AppointmentTime = appointmentTime;
		}
		public String getCustomerVehicleSK() {
			return CustomerVehicleSK;
		}
		public void setCustomerVehicleSK(String customerVehicleSK) {
			CustomerVehicleSK = customerVehicleSK;
		}
		public String getStatusModifierName() {
			return StatusModifierName;
		}
		public void setStatusModifierName(String statusModifierName) {
			StatusModifierName = statusModifierName;
		}
		public String getStatusDesc() {
			return StatusDesc;
		}
		public void setStatusDesc(String statusDesc) {
			StatusDesc = statusDesc;
		}
		public String getModelName() {
			return ModelName;
		}
		public void setModelName(String modelName) {
			ModelName = modelName;
		}
		public String getShopSK() {
			return ShopSK;
		}
		public void setShopSK(String shopSK) {
			ShopSK = shopSK;
		}
		public String getMake() {
			return Make;
		}
		public void setMake(String make) {
			Make = make;
		}
	}
}
