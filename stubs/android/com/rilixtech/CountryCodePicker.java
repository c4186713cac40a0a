// Stand-in for CountryCodePicker (com.github.joielechong:countrycodepicker, package
// com.rilixtech), which no registry serves here. A TextView showing the selected country as
// "US  +1 ▾"; tapping it opens a list dialog of a small built-in table of countries, and picking
// one selects it and calls the change listener. The initial country is the device locale's
// country when the table has it, otherwise the United States.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * A clickable TextView shows the selected country's code and dialling prefix. Tapping it opens a
 * single-choice dialog over the fixed table below. A pick updates the selection, redraws the text,
 * then calls the listener. The library's own picker offers its full country list; this one knows
 * only these 39 countries, so any other locale or code falls back or is ignored.
 */
public class CountryCodePicker extends TextView {

    /** Called after the user picks a country from the list. */
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private static final Country[] COUNTRIES = {
            new Country("AE", "971", "United Arab Emirates"),
            new Country("AR", "54", "Argentina"),
            new Country("AU", "61", "Australia"),
            new Country("BD", "880", "Bangladesh"),
            new Country("BR", "55", "Brazil"),
            new Country("CA", "1", "Canada"),
            new Country("CH", "41", "Switzerland"),
            new Country("CN", "86", "China"),
            new Country("DE", "49", "Germany"),
            new Country("EG", "20", "Egypt"),
            new Country("ES", "34", "Spain"),
            new Country("FR", "33", "France"),
            new Country("GB", "44", "United Kingdom"),
            new Country("ID", "62", "Indonesia"),
            new Country("IE", "353", "Ireland"),
            new Country("IN", "91", "India"),
            new Country("IT", "39", "Italy"),
            new Country("JP", "81", "Japan"),
            new Country("KE", "254", "Kenya"),
            new Country("KR", "82", "South Korea"),
            new Country("KW", "965", "Kuwait"),
            new Country("LK", "94", "Sri Lanka"),
            new Country("MX", "52", "Mexico"),
            new Country("MY", "60", "Malaysia"),
            new Country("NG", "234", "Nigeria"),
            new Country("NL", "31", "Netherlands"),
            new Country("NZ", "64", "New Zealand"),
            new Country("OM", "968", "Oman"),
            new Country("PH", "63", "Philippines"),
            new Country("PK", "92", "Pakistan"),
            new Country("QA", "974", "Qatar"),
            new Country("RU", "7", "Russia"),
            new Country("SA", "966", "Saudi Arabia"),
            new Country("SG", "65", "Singapore"),
            new Country("TH", "66", "Thailand"),
            new Country("TR", "90", "Turkey"),
            new Country("US", "1", "United States"),
            new Country("VN", "84", "Vietnam"),
            new Country("ZA", "27", "South Africa"),
    };

    private Country selected;
    private Country defaultCountry;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Country fromLocale = find(Locale.getDefault().getCountry());
        defaultCountry = fromLocale != null ? fromLocale : find("US");
        selected = defaultCountry;
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooser();
            }
        });
        showSelection();
    }

    /**
     * Makes the country with this ISO 3166 two-letter code (any case) the default and the current
     * selection. An unknown code changes nothing.
     */
    public void setDefaultCountryUsingNameCode(String defaultCountryNameCode) {
        Country c = find(defaultCountryNameCode);
        if (c != null) {
            defaultCountry = c;
            selected = c;
            showSelection();
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener onCountryChangeListener) {
        this.listener = onCountryChangeListener;
    }

    /** Dialling code of the selected country with a leading plus, e.g. "+91". */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected.phoneCode;
    }

    private static Country find(String nameCode) {
        if (nameCode == null) {
            return null;
        }
        for (Country c : COUNTRIES) {
            if (c.nameCode.equalsIgnoreCase(nameCode.trim())) {
                return c;
            }
        }
        return null;
    }

    private void showSelection() {
        setText(selected.nameCode + "  +" + selected.phoneCode + " \u25BE");
    }

    private void showChooser() {
        final String[] items = new String[COUNTRIES.length];
        int checked = -1;
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = COUNTRIES[i].toString();
            if (COUNTRIES[i] == selected) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        selected = COUNTRIES[which];
                        showSelection();
                        if (listener != null) {
                            listener.onCountrySelected(selected);
                        }
                    }
                })
                .show();
    }
}
