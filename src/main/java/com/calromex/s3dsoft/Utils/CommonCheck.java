/*
 * Static helpers used by screens: checking whether an EditText is empty, looking up a label in the
 * stored language JSON, building the Retrofit REST client against Constants.Base_Url, checking
 * connectivity, and converting date strings between fixed input patterns and display formats read
 * from LoginDetails or PreferenceManager. Each converter that parses runs inside a try and returns
 * its own input unchanged when anything throws, so a bad date never stops the caller. No method
 * keeps state of its own. Results depend on the values stored in LoginDetails and
 * PreferenceManager at the moment of the call.
 */
package com.calromex.s3dsoft.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.EditText;

import com.calromex.s3dsoft.Rest_Interface.RestManager;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonCheck {

    /**
     * Returns 0 only for an empty string and 1 otherwise, so text made only of spaces counts as
     * filled.
     */
    public static int nullCheck(EditText edt) {
        if (edt.getText().toString().equals("")) {

            return 0;
        } else {

            return 1;
        }

    }

    public static String GetLanguageObject(String Label) {
        String mLangauge = null;
        try {

            // The response is unescaped and its first and last characters are dropped before
            // parsing. The end index is taken from a second unescape done with the lang3 class.
            JSONObject obj = new JSONObject(org.apache.commons.text.StringEscapeUtils.unescapeJson(LoginDetails.GetLanguageLabelsResponse()).substring(1, StringEscapeUtils.unescapeJson(LoginDetails.GetLanguageLabelsResponse()).length() - 1));
            mLangauge = obj.getString(Label);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mLangauge;
    }


    public static RestManager GetServicesUpgrade() {
        // A new client and Retrofit instance are built on every call, each with 1000-minute
        // connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MINUTES)
                .readTimeout(1000, TimeUnit.MINUTES)
                .writeTimeout(1000, TimeUnit.MINUTES)

                .build();
        // Retrofit requires its base URL to end with a slash, which Constants.Base_Url does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.Base_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)

                .build();
        return retrofit.create(RestManager.class);
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // handles that case.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static String getDateFormatforView(String DateList) {
        String convertedDate;
        try {
            // The input is always parsed as month-day-year.
            SimpleDateFormat mAppointment_date = new SimpleDateFormat("MM-dd-yyyy");
            // An empty or null display format skips conversion and returns the input as it is.
            if (!TextUtils.isEmpty(LoginDetails.getDateDisplayFormat())) {
                if (LoginDetails.getDateDisplayFormat().equals("MM-dd-yyyy")) {
                    Date date = mAppointment_date.parse(DateList);
                    mAppointment_date = new SimpleDateFormat("MM-dd-yyyy");
                    convertedDate = mAppointment_date.format(date);
                } else {
                    Date date = mAppointment_date.parse(DateList);
                    mAppointment_date = new SimpleDateFormat("dd-MM-yyyy");
                    convertedDate = mAppointment_date.format(date);
                }
            } else {
                convertedDate = DateList;
            }
        } catch (Exception e) {
            convertedDate = DateList;
        }
        return convertedDate;
    }

    public static String GetYearMMDD(String mTempdatelist) {
        SimpleDateFormat mAppointment_date;
        String convertedDate;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        try {
            mAppointment_date = new SimpleDateFormat("MM-dd-yyyy");
            Date date = mAppointment_date.parse(mTempdatelist);
            // When no And_DateFormat preference is stored, the pattern is a single space, which
            // formats to " " rather than falling back to the input. An invalid stored pattern
            // throws IllegalArgumentException, and the catch then returns the input.
            mAppointment_date = new SimpleDateFormat(preferenceManager.getString("And_DateFormat", " "));
            convertedDate = mAppointment_date.format(date);

        } catch (Exception e) {
            convertedDate = mTempdatelist;
        }
        return convertedDate;
    }

    public static String ChangeCalendarformat(String mCalendardtelist) {
        SimpleDateFormat mAppointment_date;
        String convertedDate;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        try {
            // The same conversion as GetYearMMDD, except that the input is year-month-day.
            mAppointment_date = new SimpleDateFormat("yyyy-MM-dd");
            Date date = mAppointment_date.parse(mCalendardtelist);
            mAppointment_date = new SimpleDateFormat(preferenceManager.getString("And_DateFormat", " "));
            convertedDate = mAppointment_date.format(date);

        } catch (Exception e) {
            convertedDate = mCalendardtelist;
        }
        return convertedDate;
    }

    public static String getDateFormatforDate(String mTempdatelist) {
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        String convertedDate;
        try {
            // This pattern is the layout produced by java.util.Date.toString with English names.
            // Fixing the locale to English lets that text parse on devices set to other languages.
            SimpleDateFormat fromUser = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            SimpleDateFormat myFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
            Date date = fromUser.parse(mTempdatelist);
            convertedDate = myFormat.format(date);
            String[] mList = convertedDate.split(" ");
            // The English month name is used as the preference key, so every month needs a
            // stored label; a missing one becomes a space.
            convertedDate = preferenceManager.getString(mList[0], " ") + " " + mList[1];
        } catch (Exception e) {
            convertedDate = mTempdatelist;
        }
        return convertedDate;
    }


    /**
     * Calendar.add with HOUR moves the time forward one hour and carries into the date, so 23:30
     * becomes 00:30 on the next day.
     */
    public static String getFinishedTime(String Date) {
        String convertedDate;
        try {
            SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            Date date = fromUser.parse(Date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR, 1);
            convertedDate = fromUser.format(cal.getTime());


        } catch (Exception e) {
            convertedDate = Date;
        }
        return convertedDate;
    }

    public static String getFinishedTimeNew(String Date, String mFormatStandard) {
        String convertedDate;
        try {
            // The caller supplies the input pattern, but the output is always yyyy-MM-dd HH:mm. A
            // malformed pattern throws in this constructor, and the catch returns the input.
            SimpleDateFormat fromUser = new SimpleDateFormat(mFormatStandard);

            Date date = fromUser.parse(Date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.HOUR, 1);
            convertedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(cal.getTime());

        } catch (Exception e) {
            convertedDate = Date;
        }
        return convertedDate;
    }

    /**
     * The HH pattern is the 24-hour clock, so 13:05 and 01:05 format apart.
     */
    public static String Currentdate(Date datecurrent) {
        String formattedDate;
        // Formats in the default time zone and locale. A null argument throws, because this method
        // has no try.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formattedDate = df.format(datecurrent);
        return formattedDate;
    }


    /**
     * Takes a zero-based month, the way Calendar.MONTH reports it, so 0 gives January and 11 gives
     * December. Any other value falls through to an empty string. The names are English regardless
     * of locale, matching the keys getDateFormatforDate looks up.
     */
    public static String getMonthName(int month) {
        switch (month + 1) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";

        }

        return "";
    }

}
