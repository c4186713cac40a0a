/*
 * Shows one completed appointment, built from a JSON string passed in the "myjson" intent extra
 * and parsed with Gson into AppointDataResponse. Variableinit does all the setup in onCreate. It
 * styles cards, toolbar, status bar and icons with colors from LoginDetails, then fills the shop,
 * vehicle, booked and completed date/time fields and a job list. Change_DateFormat turns the UTC
 * appointment times into display text using patterns and labels read from PreferenceManager, so
 * mPrefsMgr must be set before any date is converted.
 */
package com.calromex.s3dsoft.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.RatingAppointlstAdapter;
import com.calromex.s3dsoft.models.AppointDataResponse;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RatingAppointment_Detail extends AppCompatActivity implements View.OnClickListener{

    /**
     * Divider between the date and time fields, colored with the button text color.
     */
    View dateTimeLine;
    /**
     * Source of localized labels and date patterns. It is assigned in Variableinit before the
     * first Change_DateFormat call, which reads it.
     */
    private PreferenceManager mPrefsMgr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_appointment__detail);

        Variableinit();
    }

    private void Variableinit() {
        LinearLayout mVehicle_Layout = (LinearLayout)findViewById(R.id.vehiclecard);
        LinearLayout mTime_Layout = (LinearLayout)findViewById(R.id.layoutTime);
        LinearLayout mShop_Layout = (LinearLayout)findViewById(R.id.layoutshop);

        // Each card gets its own GradientDrawable. The eight radii are x/y pairs for the four
        // corners, so every corner is rounded by 20px. The button color is parsed without an
        // emptiness check, so it must hold a valid color string.
        GradientDrawable mVehicle_Bg = new GradientDrawable();
        mVehicle_Bg.setShape(GradientDrawable.RECTANGLE);
        mVehicle_Bg.setColor(Color.parseColor(LoginDetails.getButtonBGColor())); // Changes this drawbale to use a single color instead of a gradient
        mVehicle_Bg.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
        mVehicle_Layout.setBackground(mVehicle_Bg);

        GradientDrawable mTime_Bg = new GradientDrawable();
        mTime_Bg.setShape(GradientDrawable.RECTANGLE);
        mTime_Bg.setColor(Color.parseColor(LoginDetails.getButtonBGColor())); // Changes this drawbale to use a single color instead of a gradient
        mTime_Bg.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
        mTime_Layout.setBackground(mTime_Bg);

        GradientDrawable mShop_Bg = new GradientDrawable();
        mShop_Bg.setShape(GradientDrawable.RECTANGLE);
        mShop_Bg.setColor(Color.parseColor(LoginDetails.getButtonBGColor())); // Changes this drawbale to use a single color instead of a gradient
        mShop_Bg.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
        mShop_Layout.setBackground(mShop_Bg);


        // Both branches request the same thing, so portrait is locked on every SDK level.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        RelativeLayout mtoolbar = (RelativeLayout)findViewById(R.id.toolbar);

        // Same precedence as elsewhere: the remote image is loaded on a worker thread and set on
        // the UI thread, otherwise the home color is used if one is set.
        String mBackground_Image = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Image)) {
            new Thread(() -> {
                Drawable background = drawableFromUrl(mBackground_Image);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            Window window = getWindow();
            window.getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mtoolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mtoolbar.setBackgroundColor(Color.TRANSPARENT);
        }

        // Dark status bar icons only when the setting is "#000000", ignoring case.
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // API 22 and up. Translucent status is cleared and system bar drawing enabled, so
        // setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            // clear FLAG_TRANSLUCENT_STATUS flag:
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                getWindow().setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        dateTimeLine = findViewById(R.id.dateTimeLine);
        dateTimeLine.setBackgroundColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mPrefsMgr = PreferenceManager.getInstance();
        Gson gson = new Gson();
        // Gson returns null for a missing extra, so this screen needs "myjson". Every
        // getAppointmentData() call below dereferences the result.
        AppointDataResponse response = gson.fromJson(getIntent().getStringExtra("myjson"), AppointDataResponse.class);

        ImageView backbtn = (ImageView) findViewById(R.id.backbutton);
        backbtn.setOnClickListener(this);


        backbtn.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);

        TextView title = (TextView) findViewById(R.id.title);
        // Labels are looked up by key in the preference store. A single space is the fallback when
        // a key is absent.
        title.setText(mPrefsMgr.getString("Appointment_Details", " "));
        title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));


        ImageView shopimage = (ImageView) findViewById(R.id.shopicons);
        TextView shopname = (TextView) findViewById(R.id.shopnames);
        shopname.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        shopname.setText(response.getAppointmentData().getShop());


        ImageView caricon = (ImageView) findViewById(R.id.caricon);
        TextView vehicleyear = (TextView) findViewById(R.id.vehicleyear);
        TextView vehiclemake = (TextView) findViewById(R.id.vehiclemake);
        vehiclemake.setText(response.getAppointmentData().getMake());
        TextView vehiclemodel = (TextView) findViewById(R.id.vehiclemodel);

        vehicleyear.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehicleyear.setText(response.getAppointmentData().getModelYear());

        vehiclemake.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehiclemake.setText(response.getAppointmentData().getMake());

        vehiclemodel.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehiclemodel.setText(response.getAppointmentData().getModelName());


        TextView bookedtitle = (TextView) findViewById(R.id.bookedtitle);
        bookedtitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        TextView bookedays = (TextView) findViewById(R.id.selectebookedddate);
        TextView bookedtime = (TextView) findViewById(R.id.selectbookedtime);

        TextView completedtitle = (TextView) findViewById(R.id.completedtitle);
        completedtitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        TextView completedday = (TextView) findViewById(R.id.completedddate);
        TextView completedtime = (TextView) findViewById(R.id.completedtime);

        TextView jobtitle = (TextView) findViewById(R.id.jobtitle);

        RecyclerView jobslist = (RecyclerView) findViewById(R.id.joblist);
        // The list keeps up to 20 off-screen item views cached, so scrolling back does not rebind
        // them.
        jobslist.setHasFixedSize(true);

        jobslist.setItemViewCacheSize(20);
        jobslist.setDrawingCacheEnabled(true);
        jobslist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        jobslist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        shopimage.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        caricon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);

        // One drawable instance is shared by the booked and completed views, so the single tint
        // below colors both.
        Drawable iconcal = getApplicationContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        Drawable icontime = getApplicationContext().getResources().getDrawable(R.drawable.ic_access_time);

        if (iconcal != null) {
            iconcal.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            bookedays.setCompoundDrawablesWithIntrinsicBounds(iconcal, null, null, null);
            completedday.setCompoundDrawablesWithIntrinsicBounds(iconcal, null, null, null);
        }

        if (icontime != null) {
            icontime.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            bookedtime.setCompoundDrawablesWithIntrinsicBounds(icontime, null, null, null);
            completedtime.setCompoundDrawablesWithIntrinsicBounds(icontime, null, null, null);
        }

        String showTime = null;

        // The booked fields are filled only when showTime is non-empty. Otherwise they keep their
        // layout defaults.
        if (!TextUtils.isEmpty(response.getAppointmentData().getShowTime()))
        {
            // Change_DateFormat returns the raw time on a parse error.
            String date = Change_DateFormat(response.getAppointmentData().getAppointmentTHTime());
            // The formatted text is split on single spaces. Part 0 is the date, and any further
            // parts are the time.
            String[] parts = date.split(" ");
            showTime = response.getAppointmentData().getShowTime();
            // A showTime of "0" shows the date only and hides the time field.
            if (showTime.equalsIgnoreCase("0")) {
                bookedtime.setVisibility(View.GONE);

                bookedays.setText(parts[0]);
                bookedays.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            } else {
                bookedays.setText(parts[0]);
                bookedays.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                bookedtime.setVisibility(View.VISIBLE);
                // Two parts give the time as is. With three, "AM"/"PM" in part 2 is lowercased, so
                // "10:30 PM" shows as "10:30 pm"; a part 2 with neither is kept unchanged. With
                // one part, the time view keeps its old text.
                if (parts.length == 2) {
                    bookedtime.setText(parts[1]);
                } else if (parts.length > 2) {
                    if (!TextUtils.isEmpty(parts[1])) {
                        String time = parts[1];
                        if (!TextUtils.isEmpty(parts[2])) {
                            time = time + " " + ((parts[2].contains("AM")) ? parts[2].replace("AM", "am")
                                    : parts[2].replace("PM", "pm"));
                        }
                        bookedtime.setText(time);
                    } else {
                        bookedtime.setText(null);
                    }
                }
                bookedtime.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }



        // The completed fields are filled every time, whatever showTime holds. The same split and
        // AM/PM rules apply, and the time view is always made visible.
        String date2 = Change_DateFormat(response.getAppointmentData().getAppointmentTHEndTime());
        String[] parts1 = date2.split(" ");

        completedday.setText(parts1[0]);
        completedday.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        completedtime.setVisibility(View.VISIBLE);
        if ( parts1.length == 2) {
            completedtime.setText(parts1[1]);
        } else if (parts1.length > 2) {
            if (!TextUtils.isEmpty(parts1[1])) {
                String time = parts1[1];
                if (!TextUtils.isEmpty(parts1[2])) {
                    time = time + " " + ((parts1[2].contains("AM")) ? parts1[2].replace("AM", "am")
                            : parts1[2].replace("PM", "pm"));
                }
                completedtime.setText(time);
            } else {
                completedtime.setText(null);
            }
        }

        completedtime.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));


        // The adapter is only attached when the job list has entries. A null or empty list hides
        // the heading, while the RecyclerView stays in place with no adapter.
        if(response.getAppointmentData().getAppJobEntry()!=null)
        {
            if (response.getAppointmentData().getAppJobEntry().size() > 0) {
                RatingAppointlstAdapter appoinadapter = new RatingAppointlstAdapter(getApplicationContext(), response.getAppointmentData().getAppJobEntry());
                jobslist.setAdapter(appoinadapter);

            } else {
                jobtitle.setVisibility(View.GONE);
            }
        } else {
            jobtitle.setVisibility(View.GONE);
        }


        // The heading text and color are set even when it was hidden above. The subtitle color
        // applies only when one is configured.
        jobtitle.setText(mPrefsMgr.getString("Jobs"," "));
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            jobtitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
    }

    @Override
    public void onClick(View view) {

        // Only the back button is handled, and it closes this screen.
        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Parses a UTC timestamp with the "And_DateTimeUTCFormat" pattern and reformats it with
     * "And_DateTimeFormat" in the device time zone; returns the input unchanged if parsing fails.
     */
    public String Change_DateFormat(String str_date)
    {
        String str_ModifiedDate=null;

        SimpleDateFormat formatter1;
        SimpleDateFormat formatter ;
        Date date = null;
        try {
            // The UTC pattern parses the server value. The display formatter below gets no
            // explicit zone, so it prints in the device's default zone. Only ParseException is
            // caught.
            formatter1 = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeUTCFormat", " "));
            formatter1.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = formatter1.parse(str_date);

            formatter = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat", " "));

            str_ModifiedDate = formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            str_ModifiedDate = str_date;
        }

        return str_ModifiedDate;
    }
    /**
     * Same blocking fetch as the caller's worker thread expects. On an IOException, or data that
     * cannot be decoded, it returns a drawable with a null bitmap instead of null.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();
            x = BitmapFactory.decodeStream(input);
            return new BitmapDrawable(Resources.getSystem(), x);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new BitmapDrawable(Resources.getSystem(),x=null);
    }

}
