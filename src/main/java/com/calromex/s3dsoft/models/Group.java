/*
 * A named group holding a logo string and a list of Child items; the setter keeps the given list
 * and the getter returns that same list, with no copy.
 */
package com.calromex.s3dsoft.models;

import java.util.ArrayList;

public class Group {
	private String Logo;
	private String Name;
	private ArrayList<Child> Items;
	
	public String getLogo() {
		return Logo;
	}

	public void setLogo(String logo) {
		Logo = logo;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public ArrayList<Child> getItems() {
		return Items;
	}

	public void setItems(ArrayList<Child> items) {
		Items = items;
	}

}
