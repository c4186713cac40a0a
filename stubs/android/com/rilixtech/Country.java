// Stand-in for the Country type of CountryCodePicker (com.github.joielechong:countrycodepicker),
// which no registry serves here. The app only receives it in the country-change callback and
// reads nothing from it, so it has no public members; CountryCodePicker keeps its built-in list
// of these.
package com.rilixtech;

public class Country {

    final String nameCode;
    final String phoneCode;
    final String name;

    Country(String nameCode, String phoneCode, String name) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " (" + nameCode + ") +" + phoneCode;
    }
}
