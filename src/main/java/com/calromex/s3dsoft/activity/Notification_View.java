/*
 * Builds the notification log in onCreate. It colours the bar and window from LoginDetails, then
 * fills one RecyclerView whose adapter shares this activity's list by reference. Loading is a
 * chain of two Retrofit calls: the log first, then the unread count once the log's reply arrives.
 * A network failure on the log ends the chain, so the title keeps its plain label. The adapter
 * calls back with a row position, which is mapped to a MenuDetailsPage screen code.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.NotificationLog_Onclick;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.NotificationCount_Request;
import com.calromex.s3dsoft.Response_Model.NotificationCount_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.NotificationLog_Adapter;
import com.calromex.s3dsoft.models.NotificationLog_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.interfaces.IPreferenceKeys;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The notification log (opened from an INFO notification through MenuHomePage): the customer's
 * notifications from NotificationLogs/GetListOfNotificationLogsLabel, newest first as the server
 * sends them, and the unread count from NotificationLogs/GetNotificationLogCount in the title. A
 * row about a chat, an appointment, an offer or a service reminder opens that screen.
 */
public class Notification_View extends AppCompatActivity implements View.OnClickListener, NotificationLog_Onclick {

    private TextView mToolTitle;
    private TextView mNoData;
    private RecyclerView mNotificationLogList;
    /**
     * Final so the adapter built in Variableinit keeps this same list. Replies refill it in place
     * with clear and addAll instead of replacing it, and notifyDataSetChanged then redraws the
     * rows.
     */
    private final ArrayList<NotificationLog_Response.ListOfNotificationLogs> mNotificationLogs = new ArrayList<>();
    private NotificationLog_Adapter mNotificationLog_Adapter;
    private PreferenceManager mPref_Mgr;
    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);
        Variableinit();
    }

    private void Variableinit() {
        // The INFO notification that led here is handled.
        Constants.mClickednotificationType = "";
        mPref_Mgr = PreferenceManager.getInstance();
        // Cancellable, so the user can dismiss the spinner while the log request is still running.
        // The reply still fills the list when it arrives.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        RelativeLayout mTop_Layout = (RelativeLayout) findViewById(R.id.toplayout);
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTop_Layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // Window.setStatusBarColor exists from API 21. This check runs the block on API 22 and
        // above, and only when a bar colour is set.
        if (Build.VERSION.SDK_INT > 21 && !TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            Window window = getWindow();
            // Translucent status has to be cleared and system bar backgrounds enabled, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }

        ImageView mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mToolTitle = (TextView) findViewById(R.id.tooltitle);
        // Labels come from PreferenceManager by key, with a single space as the fallback.
        // Load_NotificationCount may later rewrite this text to add the count.
        mToolTitle.setText(mPref_Mgr.getString("Notifications", " "));
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mToolTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            // SRC_ATOP tints the arrow in the title colour and keeps its shape. When no title
            // colour is set, the title and the arrow keep their layout defaults.
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
            if (drawable != null) {
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(drawable);
            }
        }
        mBackbutton.setOnClickListener(this);

        mNoData = (TextView) findViewById(R.id.nodata);
        mNoData.setText(mPref_Mgr.getString("no_data", " "));
        mNotificationLogList = (RecyclerView) findViewById(R.id.notificationloglist);
        mNotificationLogList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity is passed both as context and as the row-click callback, so taps come back
        // to onMethodNotification_Callback.
        mNotificationLog_Adapter = new NotificationLog_Adapter(this, mNotificationLogs, this);
        mNotificationLogList.setAdapter(mNotificationLog_Adapter);

        // This is the only load. It runs once per onCreate, so anything that recreates the
        // activity fetches the log again.
        Load_NotificationLogs();
    }

    private void Load_NotificationLogs() {
        mProgress.show();
        Call<NotificationLog_Response> call = CommonCheck.GetServicesUpgrade()
                .getListOfNotification(LoginDetails.getCUSTOMERSK(), "Y", Preference_Lang.GetSelectedLanguage());
        call.enqueue(new Callback<NotificationLog_Response>() {
            @Override
            public void onResponse(Call<NotificationLog_Response> call, Response<NotificationLog_Response> response) {
                mProgress.dismiss();
                NotificationLog_Response objresponse = response.body();
                // The list is cleared before the checks. Any reply that is not a 200 with a
                // "Success" message and a non-null list leaves the screen empty with the no-data
                // text showing.
                mNotificationLogs.clear();
                if (response.code() == 200 && objresponse != null && objresponse.getServerMsg() != null
                        && "Success".equalsIgnoreCase(objresponse.getServerMsg().getMsg())
                        && objresponse.getListOfNotificationLogs() != null) {
                    mNotificationLogs.addAll(objresponse.getListOfNotificationLogs());
                }
                mNotificationLog_Adapter.notifyDataSetChanged();
                mNoData.setVisibility(mNotificationLogs.isEmpty() ? View.VISIBLE : View.GONE);
                // The count request is started here, so it begins only after the log reply has
                // arrived, whether or not that reply succeeded. onFailure does not start it.
                Load_NotificationCount();
            }

            @Override
            public void onFailure(Call<NotificationLog_Response> call, Throwable t) {
                mProgress.dismiss();
                // On failure the list is not cleared. The only load runs in onCreate, so the list
                // is still empty here and the no-data text shows.
                mNoData.setVisibility(mNotificationLogs.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows the unread count after the title and keeps the whole reply under the "vehiclecolor"
     * key, which LoginDetails.GetNotifyCount_Response() reads back (its vehicle colours feed the
     * vehicle colour picker).
     */
    private void Load_NotificationCount() {
        NotificationCount_Request objRequest = new NotificationCount_Request();
        objRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        // The request is built fresh on each call, and its last return date is always empty.
        objRequest.setLastReturnDate("");
        objRequest.setLanguageDate(Preference_Lang.GetLanguageModified_Date().trim());
        objRequest.setLocaleCode(Preference_Lang.GetSelectedLanguage());
        objRequest.setNeedLangaugeLabel("Y");
        Call<NotificationCount_Response> call = CommonCheck.GetServicesUpgrade().GetNotificationCount(objRequest);
        call.enqueue(new Callback<NotificationCount_Response>() {
            @Override
            public void onResponse(Call<NotificationCount_Response> call, Response<NotificationCount_Response> response) {
                NotificationCount_Response objresponse = response.body();
                if (response.code() == 200 && objresponse != null && objresponse.getServerMsg() != null
                        && "Success".equalsIgnoreCase(objresponse.getServerMsg().getMsg())) {
                    // The whole reply is stored before the count is checked, so a zero count still
                    // refreshes the cached reply.
                    mPref_Mgr.setString(IPreferenceKeys.UserKeys.VEHICLECOLOR, new Gson().toJson(objresponse));
                    String count = objresponse.getCount();
                    // Example: label "Notifications" and count " 3 " give "Notifications (3)". An
                    // empty count, "0" or " 0 " leaves the title as Variableinit set it. The label
                    // is trimmed first, so the single-space fallback becomes "" and the title
                    // would read " (3)".
                    if (!TextUtils.isEmpty(count) && !count.trim().equals("0")) {
                        mToolTitle.setText(mPref_Mgr.getString("Notifications", " ").trim() + " (" + count.trim() + ")");
                    }
                }
            }

            // Failures are ignored: the title keeps its plain label and the stored reply stays as
            // it was.
            @Override
            public void onFailure(Call<NotificationCount_Response> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener.
        if (v.getId() == R.id.backbutton) {
            finish();
        }
    }

    /**
     * Opens MenuDetailsPage on the screen of the row's type, with the same codes MenuHomePage uses
     * for a tapped notification: 6 chat, 8 appointments, 4 offers, 10 book (service reminder).
     * Other types (INFO) have no screen; the row itself is the message.
     */
    @Override
    public void onMethodNotification_Callback(int position) {
        // The position indexes mNotificationLogs directly, because the adapter holds the same
        // list. A null type matches no branch, since equalsIgnoreCase(null) is false, so it
        // returns without opening anything.
        String type = mNotificationLogs.get(position).getNotificationType();
        int screen;
        if ("ASKM".equalsIgnoreCase(type)) {
            screen = 6;
        } else if ("appointment".equalsIgnoreCase(type) || "APPVST".equalsIgnoreCase(type)) {
            screen = 8;
        } else if ("OFFPRO".equalsIgnoreCase(type)) {
            screen = 4;
        } else if ("SERVREM".equalsIgnoreCase(type)) {
            screen = 10;
        } else {
            return;
        }
        // The screen code travels under Constants.ACTIVITY. This activity stays on the back stack,
        // so coming back from MenuDetailsPage shows the log again without a new request.
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.ACTIVITY, screen);
        Intent intent = new Intent(this, MenuDetailsPage.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
