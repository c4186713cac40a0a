/*
 * Builds a themed list screen in onCreate: colours come from LoginDetails, labels come from
 * PreferenceManager, and the trips are parsed from the intent into mTrips. The RecyclerView
 * adapter and SendMail both read mTrips. Tapping the mail label opens an address dialog, and a
 * valid address leads to SendMail. SendMail posts the request with Retrofit and reports the
 * server's answer, or the failure, in a toast.
 */
package com.calromex.s3dsoft.Business_Trip_Track;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.List_Trip_Track_Adapter;
import com.calromex.s3dsoft.inertfaces.WebCalls;
import com.calromex.s3dsoft.models.GetBusinessTripTrackerList;
import com.calromex.s3dsoft.models.SendMailRequest;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The completed business trips, handed over by Business_Trips_Activity as the GetBusinessTripTrackerList
 * JSON in the extra "ListBusinessTrip", and the mail of that list (BusinessTripTracker/SendMail) to
 * an address the user confirms.
 */
public class List_Business_Trips extends AppCompatActivity implements View.OnClickListener {

    /**
     * Supplies each label by its key, with " " when the key isn't stored. Update_Language_Service
     * is what fills these keys from the language reply.
     */
    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;
    /**
     * Starts empty, so the adapter and SendMail both work when the extra is missing or holds no
     * list.
     */
    private ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mTrips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_business_trips);
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            // Clearing the translucent flag and adding the bar-background flag are what let
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())
                    ? Color.parseColor(LoginDetails.getTopStatusBarBGColor()) : Color.TRANSPARENT);
        }
        findViewById(R.id.toplayout).setBackgroundColor(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())
                ? Color.parseColor(LoginDetails.getTopStatusBarBGColor()) : Color.TRANSPARENT);
        // Without a home colour, the parent keeps the background set in its layout.
        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            findViewById(R.id.parent).setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        ImageView backButton = (ImageView) findViewById(R.id.backbutton);
        TextView title = (TextView) findViewById(R.id.tooltitle);
        TextView mail = (TextView) findViewById(R.id.send_mail);
        title.setText(mPrefsMgr.getString("Business_Miles_Tracker", " "));
        mail.setText(mPrefsMgr.getString("Email", " "));
        Drawable arrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        // The title, the mail label and the arrow are tinted only when the arrow drawable loads
        // and a title colour is set. Otherwise they keep their layout and drawable colours.
        if (arrow != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            mail.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            arrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        }
        backButton.setImageDrawable(arrow);
        backButton.setOnClickListener(this);
        mail.setOnClickListener(this);

        // Built once and reused for every mail request. It can be cancelled by the user, but the
        // request goes on, and its callbacks dismiss the HUD again.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        String json = getIntent().getStringExtra("ListBusinessTrip");
        // A missing or empty extra gives no list, so nothing is parsed.
        GetBusinessTripTrackerList list = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, GetBusinessTripTrackerList.class);
        if (list != null && list.ListOfCompleteBusinessTripTracker != null) {
            mTrips = list.ListOfCompleteBusinessTripTracker;
        }
        RecyclerView tripList = (RecyclerView) findViewById(R.id.trip_list);
        tripList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object that SendMail later iterates.
        tripList.setAdapter(new List_Trip_Track_Adapter(this, mTrips));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.send_mail:
                ShowMailDialog();
                break;
        }
    }

    /** Asks for the address, the customer's own e-mail filled in; the dialog stays until it is valid. */
    private void ShowMailDialog() {
        final EditText email = new EditText(this);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setHint(mPrefsMgr.getString("Enter_Email", " "));
        email.setText(LoginDetails.getEMail());
        // The positive button gets a null listener here and a real one after show(). With the
        // builder's listener, any click would dismiss the dialog. A listener set on the button
        // itself leaves the dialog open when the address is invalid. getButton only returns the
        // button once the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(mPrefsMgr.getString("Email", " "))
                .setView(email)
                .setPositiveButton(mPrefsMgr.getString("submit", " "), null)
                .setNegativeButton(mPrefsMgr.getString("Cancel", " "), null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // Trimmed first, so spaces around a typed or pasted address don't fail the pattern.
            String address = email.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                ShowBar(mPrefsMgr.getString("Enter_valid_email", " "));
                return;
            }
            dialog.dismiss();
            SendMail(address);
        });
    }

    /** Mails the trips listed here: every vehicle, from the first listed trip's day to the last one's. */
    private void SendMail(String address) {
        SendMailRequest request = new SendMailRequest();
        request.CustomerSK = LoginDetails.getCUSTOMERSK();
        request.EmailID = address;
        request.LicencePlateNo = "";
        // The date range is the earliest and latest listed day, whatever the list order. For days
        // listed as second, first, third, FromDate ends as the first and ToDate as the third. A
        // trip with a null or short DateCreated is skipped, and if no trip qualifies, the loop
        // sets neither date.
        for (GetBusinessTripTrackerList.CompleteBusinessTripTracker trip : mTrips) {
            // DateCreated is "yyyy-MM-dd HH:mm:ss", so its first ten characters order as dates do.
            if (trip.DateCreated == null || trip.DateCreated.length() < 10) {
                continue;
            }
            String day = trip.DateCreated.substring(0, 10);
            // Plain string comparison works here only because every day has the same fixed-width,
            // year-first form.
            if (request.FromDate == null || day.compareTo(request.FromDate) < 0) {
                request.FromDate = day;
            }
            if (request.ToDate == null || day.compareTo(request.ToDate) > 0) {
                request.ToDate = day;
            }
        }
        request.NeedLangaugeLabel = "Y";
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Constants.host("https://service.example/mobileapp/api/"))
                .build();
        // Shown before the call; both callbacks dismiss it, so it never outlives the request.
        mProgress.show();
        restAdapter.create(WebCalls.class).SendMail(request, new Callback<ServerMessage>() {
            @Override
            public void success(ServerMessage serverMessage, Response response) {
                mProgress.dismiss();
                // The server's display message is used as a label key, so a key with no stored
                // label shows " ".
                ShowBar(mPrefsMgr.getString(serverMessage.getDisplayMsg(), " "));
            }

            @Override
            public void failure(RetrofitError error) {
                mProgress.dismiss();
                // A network error asks the user to check the connection; any other failure, such
                // as an HTTP error or a bad reply, gets the general error label.
                ShowBar(mPrefsMgr.getString(error.isNetworkError() ? "verifyint" : "sptg", " "));
            }
        });
    }

    private void ShowBar(String message) {
        // Uses the application context, so a reply that arrives after this screen has closed can
        // still show its toast.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
