/*
 * Filter for listing vehicles by category: make, model year, model name, trim and colour, each a
 * string. Nothing marks which filters are filled in, so unset ones stay null.
 */
package com.calromex.s3dsoft.models;

public class GetVehicleListByCatagoryInput {
	private String Make;
	private String ModelYear;
	private String ModelName;
	private String ModelTrim;
	private String Color;
	/**
	 * A flag kept as a string rather than a boolean; its accepted values are decided by whatever
	 * reads it.
	 */
	private String NeedLangaugeLabel;
	
	public String getColor() {
		return Color;
	}
	public void setColor(String color) {
		Color = color;
	}
	public String getNeedLangaugeLabel() {
		return NeedLangaugeLabel;
	}
	public void setNeedLangaugeLabel(String needLangaugeLabel) {
		NeedLangaugeLabel = needLangaugeLabel;
	}
	public String getModelTrim() {
		return ModelTrim;
	}
	public void setModelTrim(String modelTrim) {
		ModelTrim = modelTrim;
	}
	public String getMake() {
		return Make;
	}
	public void setMake(String make) {
		Make = make;
	}
	public String getModelYear() {
		return ModelYear;
	}
	public void setModelYear(String modelYear) {
		ModelYear = modelYear;
	}
	public String getModelName() {
		return ModelName;
	}
	public void setModelName(String modelName) {
		ModelName = modelName;
	}
}
