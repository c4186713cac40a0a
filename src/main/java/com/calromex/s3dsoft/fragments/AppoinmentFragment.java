/*
 * Shows the signed-in customer's appointments for one status code in a RecyclerView, or an
 * empty-state image when there are none. Variableinit, run from onViewCreated, colours the views
 * from LoginDetails and wires the listeners. onResume registers a broadcast receiver and fetches
 * the list with a progress dialog. Pull-to-refresh, the filter bottom sheet's chosen status and
 * adapter callbacks fetch it again. Each response passes through Load_Appointment_List, which also
 * saves display flags to PreferenceManager. Receive_Chat_Message updates a matching row in place
 * from a pushed notification, and removes that row when it turns "DLVD" while another status is
 * shown.
 */
package com.calromex.s3dsoft.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.AppointmentList_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.adapters.Appointment_list_Adapter;
import com.calromex.s3dsoft.models.AppointmentListInput;
import com.calromex.s3dsoft.models.List_of_Appointments;
import com.calromex.s3dsoft.models.Notification_resp;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the add button and filter icon, its own pull-to-refresh
 * listener, the receiver of the status picked in Bottom_Sheet_Fragment, and the callback target
 * passed to Appointment_list_Adapter.
 */
public class AppoinmentFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, Bottom_Sheet_Fragment.OnChooseReason_Listener, AppointmentList_Onclick {
    private View mView;
    private RecyclerView mAppointment_List;

    /**
     * Status code sent with every fetch. It starts as "ACTV" and is replaced only by
     * onChooseReason; the receiver also compares it against "DLVD".
     */
    private String mAppointment_Status = "ACTV";
    private ImageView mNo_Records;
    private KProgressHUD mProgress;

    private Appointment_list_Adapter mAppointment_Adapter;
    private PreferenceManager mPrefsMgr;

    // Receiver registered in onResume, released again in onPause
    private Receive_Chat_Message mReceive_Message;


    /**
     * Static, so it is shared across instances. onCreateView and Variableinit set it to true;
     * onPause, onStop, onDestroyView and onDestroy set it to false. onResume does not set it back.
     */
    public static boolean isVisible = false;
    private SwipeRefreshLayout mSwipe_layout;
    private ImageView aFilter_icon;
    /**
     * Static list that the current adapter is built over. Load_Appointment_List points it at the
     * response's list, and the receiver edits and removes its rows directly.
     */
    public static ArrayList<List_of_Appointments.VehicleAppointmentList> mAppointment_Array = new ArrayList<>();

    /**
     * Cancel reasons from the last response whose message was "Success"; other responses leave the
     * old value in place.
     */
    public static String[] mCancelReasons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.appoinment_list, container, false);
        isVisible = true;
        return mView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();

    }


    /**
     * Runs once per view creation and must come before any fetch, since GetAppointments and
     * Load_Appointment_List use mProgress, mSwipe_layout, mNo_Records and mAppointment_List, which
     * are set here.
     */
    private void Variableinit() {
        Constants.mClickednotificationType = "";
        isVisible = true;
        mPrefsMgr = PreferenceManager.getInstance();
        // Starts this view with an empty shared list until the first response replaces it.
        mAppointment_Array = new ArrayList<>();
        TextView mAddappointment = (TextView) mView.findViewById(R.id.addappointment);

        Drawable drawable = getContext().getResources().getDrawable(
                R.drawable.add_plusappointnew);
        if (drawable != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // this expects LoginDetails to hold a colour such as "#RRGGBB". SRC_IN keeps the
            // icon's shape and replaces its colour.
            drawable.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            mAddappointment.setCompoundDrawablePadding(5);
            mAddappointment.setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null);
        }

        GradientDrawable mTabSelector = new GradientDrawable();
        mTabSelector.setShape(GradientDrawable.RECTANGLE);
        mTabSelector.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mTabSelector.setStroke(2, Color.TRANSPARENT);
        // Eight values, an x/y radius pair for each of the four corners, so every corner is
        // rounded by 20 px.
        mTabSelector.setCornerRadii(new float[] {20, 20, 20, 20, 20 , 20, 20, 20});
        mAddappointment.setBackground(mTabSelector);
        mAddappointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // The label comes from the saved language strings, with a single space when the key is
        // absent.
        mAddappointment.setText(mPrefsMgr.getString("New_Appointment", " "));
        mAddappointment.setOnClickListener(this);
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 0;


        mSwipe_layout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeContainer);
        int blue = getResources().getColor(R.color.gblue);
        int red = getResources().getColor(R.color.gred);
        int yellow = getResources().getColor(R.color.gyellow);
        mSwipe_layout.setColorSchemeColors(blue, red, yellow);


        mProgress = KProgressHUD.create(this.getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mNo_Records = (ImageView) mView.findViewById(R.id.txt_no_records_found);
        // The filter icon belongs to the host activity's toolbar, not this fragment's layout, so
        // it is looked up through getActivity(). It is then sized from dimens and made visible.
        aFilter_icon = (ImageView) this.getActivity().findViewById(R.id.filters);
        aFilter_icon.getLayoutParams().width = (int) getResources().getDimension(R.dimen.toolbarsiwid);
        aFilter_icon.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbarsihei);

        aFilter_icon.setImageDrawable(getResources().getDrawable(R.drawable.filter_icon));
        aFilter_icon.setVisibility(View.VISIBLE);

        mAppointment_List = (RecyclerView) mView.findViewById(R.id.appointmentlist);
        mAppointment_List.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views ready to reuse before they go back to the shared
        // pool.
        mAppointment_List.setItemViewCacheSize(20);
        mAppointment_List.setDrawingCacheEnabled(true);
        mAppointment_List.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mAppointment_List.setLayoutManager(mLayoutManager);

        FloatingActionButton mAdd_Vehicle = (FloatingActionButton) mView.findViewById(R.id.fab);
        mAdd_Vehicle.setOnClickListener(this);
        aFilter_icon.setOnClickListener(this);
        mSwipe_layout.setOnRefreshListener(this);

        // The FAB is tinted only when a background colour is set. Its icon is recoloured only when
        // a text colour is also set.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mAdd_Vehicle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(LoginDetails.getButtonBGColor())));
            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                mAdd_Vehicle.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        }

        Load_Bottom_View();
    }

    /**
     * Sends the customer key, the shop key as a string, the status, and "Y" to ask for language
     * labels. The call is asynchronous. progress_ is false for pull-to-refresh, because the swipe
     * spinner already shows activity.
     */
    private void GetAppointments(String status, boolean progress_) {

        int customer_sk = LoginDetails.getCUSTOMERSK();
        int shop_sk = LoginDetails.getSHOP_CUSTOMER_SK();


        AppointmentListInput mInput = new AppointmentListInput();
        mInput.setCustomerSK(customer_sk);
        mInput.setStatus(status);
        mInput.setShopSK(String.valueOf(shop_sk));
        mInput.setNeedLangaugeLabel("Y");

        if (progress_) {
            mProgress.show();
        }

        Call<List_of_Appointments> mCall = CommonCheck.GetServicesUpgrade().GetAppointmentList(mInput);
        mCall.enqueue(new Callback<List_of_Appointments>() {
            @Override
            public void onResponse(Call<List_of_Appointments> call, Response<List_of_Appointments> response) {
                // HTTP 200 with a body and a non-empty message goes to Load_Appointment_List
                // whether or not the message is "Success"; only "Success" also refreshes
                // mCancelReasons. Any other code just stops both spinners and leaves the list as
                // it was.
                if (response.code() == 200) {
                    List_of_Appointments mList_appointment = response.body();
                    if (mList_appointment != null && !TextUtils.isEmpty(mList_appointment.getServerMsg().getMsg())) {

                        if (mList_appointment.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mCancelReasons = mList_appointment.getCancelReason();
                            if (mSwipe_layout.isRefreshing()) {
                                mSwipe_layout.setRefreshing(false);
                            }
                            Load_Appointment_List(mList_appointment);
                        } else {
                            if (mSwipe_layout.isRefreshing()) {
                                mSwipe_layout.setRefreshing(false);
                            }
                            Load_Appointment_List(mList_appointment);
                        }
                    }
                } else {
                    if (mSwipe_layout.isRefreshing()) {
                        mSwipe_layout.setRefreshing(false);
                    }
                    if (mProgress.isShowing()) {
                        mProgress.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<List_of_Appointments> call, Throwable t) {
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }

                if (mSwipe_layout.isRefreshing()) {
                    mSwipe_layout.setRefreshing(false);
                }


            }
        });

    }


    /**
     * Builds the bottom tab bar. Home is tinted with the highlight colour and the others with the
     * tab text colour. Tab positions depend on whether Tools is shown: with Tools, Tools=1,
     * Vehicle=2, Profile=3; without it, Vehicle=1 and Profile=2.
     */
    private void Load_Bottom_View() {
        LinearLayout mLayout_Top = (LinearLayout) mView.findViewById(R.id.layout_top);
        LinearLayout mWeightsum_layout = (LinearLayout) mView.findViewById(R.id.weightlayout);
        ImageView mHome = (ImageView) mView.findViewById(R.id.home);
        ImageView mTools = (ImageView) mView.findViewById(R.id.tools);
        ImageView mVehicle = (ImageView) mView.findViewById(R.id.vehicle);
        ImageView mProfile = (ImageView) mView.findViewById(R.id.profile);


        mHome.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mTools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mVehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mProfile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        boolean tools_ = LoginDetails.isToolsShow();

        if (tools_) {
            mTools.setVisibility(View.VISIBLE);
        } else {
            mTools.setVisibility(View.GONE);
            // With Tools gone, the weight sum drops to 3 so the three remaining tabs share the
            // full width.
            mWeightsum_layout.setWeightSum(3.0f);
        }

        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            mLayout_Top.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            mLayout_Top.setBackgroundColor(Color.TRANSPARENT);
        }

        mHome.setOnClickListener(view -> {
            // Home closes the hosting activity instead of opening MainActivity.
            getActivity().finish();
        });
        mProfile.setOnClickListener(view -> {
            // Dynamic_Tabclick and DynamicTabPos are static values set before MainActivity starts,
            // which tells it which tab the user picked.
            Constants.Dynamic_Tabclick = true;
            if (tools_) {
                Constants.DynamicTabPos = 3;
            } else {
                Constants.DynamicTabPos = 2;
            }

            AppoinmentFragment fragment = new AppoinmentFragment();
            Intent mMainActivity = new Intent(getActivity(), MainActivity.class);
            startActivity(mMainActivity);
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();

        });

        mVehicle.setOnClickListener(view -> {
            Constants.Dynamic_Tabclick = true;
            if (tools_) {
                Constants.DynamicTabPos = 2;
            } else {
                Constants.DynamicTabPos = 1;
            }
            AppoinmentFragment fragment = new AppoinmentFragment();
            Intent mMainActivity = new Intent(getActivity(), MainActivity.class);
            startActivity(mMainActivity);
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        });

        mTools.setOnClickListener(view -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 1;
            AppoinmentFragment fragment = new AppoinmentFragment();
            Intent mMainActivity = new Intent(getActivity(), MainActivity.class);
            startActivity(mMainActivity);
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        });

    }


    @Override
    public void onClick(View v) {
        // Only the add-appointment label and the filter icon are handled here. The FAB also uses
        // this listener but matches no case, so its taps do nothing.
        switch (v.getId()) {
            case R.id.addappointment: {
                // Clears the booking values left in shared statics by an earlier booking, so a new
                // appointment starts empty. It then opens MenuDetailsPage with ACTIVITY set to 10.
                Constants.promocode = "";
                Constants.mCustomerVehicleSk = 0;
                Add_Appointment_Fragment.mShopsk = null;
                Services_Jobs_Packages.mWorkDescription.clear();
                Constants.mFirst_Appointment = true;
                Constants.IsClicked_AddAppoint = true;

                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 10);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.filters: {
                // Shown through the child fragment manager. This fragment implements the sheet's
                // OnChooseReason_Listener, and the chosen status arrives in onChooseReason.
                Bottom_Sheet_Fragment bottom = new Bottom_Sheet_Fragment();
                bottom.show(getChildFragmentManager(), bottom.getTag());

            }
            break;
        }
    }

    public void showToast(String toastMsg) {
        AppUtils.showToast(this.getActivity(), toastMsg, true);
    }

    /**
     * Plain short Toast, used for the no-network message from onRefresh and onMethodCallback.
     */
    public void Show_Toast(String toastMsg) {
        Toast.makeText(getActivity(), toastMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Turns a response into saved flags and the visible list. A null response, a null list or an
     * empty list hides the RecyclerView and shows the empty image. Each branch dismisses the
     * progress dialog.
     */
    private void Load_Appointment_List(List_of_Appointments mList_Of_Appointments) {
        // Load list of appointments
        if (mList_Of_Appointments != null) {
            // Saves StartDay. HideOffer becomes "1" only when ShowOffer equals "1", ignoring case.
            // For example, "1" gives "1", while "0", "" or null give "0". HideOdometer follows
            // ShowOdometer the same way.
            mPrefsMgr.setString("StartDay", mList_Of_Appointments.getStartDay());
            if (!TextUtils.isEmpty(mList_Of_Appointments.getShowOffer())) {
                if (mList_Of_Appointments.getShowOffer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOffer", "1");
                } else {

                    mPrefsMgr.setString("HideOffer", "0");
                }
            } else {
                mPrefsMgr.setString("HideOffer", "0");
            }

            if (!TextUtils.isEmpty(mList_Of_Appointments.getShowOdometer())) {
                if (mList_Of_Appointments.getShowOdometer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOdometer", "1");
                } else {

                    mPrefsMgr.setString("HideOdometer", "0");
                }
            } else {
                mPrefsMgr.setString("HideOdometer", "0");
            }


            if (mAppointment_Adapter != null) {
                // Tells the old adapter, if any, to redraw before a new adapter may replace it.
                mAppointment_Adapter.notifyDataSetChanged();
            }

            if (mList_Of_Appointments.getVehicleAppointmentList() != null) {
                if (mList_Of_Appointments.getVehicleAppointmentList().size() > 0) {
                    mNo_Records.setVisibility(View.GONE);
                    mAppointment_List.setVisibility(View.VISIBLE);


                    // The static list and the new adapter share this one list object, so the
                    // receiver's edits to mAppointment_Array show up when it calls
                    // notifyDataSetChanged.
                    mAppointment_Array = mList_Of_Appointments.getVehicleAppointmentList();
                    mAppointment_Adapter = new Appointment_list_Adapter(getActivity(), mAppointment_Array, this);
                    mAppointment_List.setAdapter(mAppointment_Adapter);

                } else {
                    mAppointment_List.setVisibility(View.GONE);
                    mNo_Records.setVisibility(View.VISIBLE);
                    // The empty-state image is tinted only when an icon colour is set, and
                    // otherwise keeps its drawable colours.
                    if (!TextUtils.isEmpty(LoginDetails.getIconColor()))
                        mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getIconColor()), PorterDuff.Mode.SRC_IN);
                }
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }

            } else {
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                mAppointment_List.setVisibility(View.GONE);
                mNo_Records.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(LoginDetails.getIconColor()))
                    mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getIconColor()), PorterDuff.Mode.SRC_IN);
            }

        } else {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
            mAppointment_List.setVisibility(View.GONE);
            mNo_Records.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(LoginDetails.getIconColor()))
                mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getIconColor()), PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * The fetch starts 2000 ms after the pull, on the thread that created the Handler. Without a
     * network it stops the spinner and shows the "verifyint" text instead of calling the service.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(() -> {
            if (CommonCheck.isNetworkAvailable(getActivity())) {
                // Uses the current filter status and no progress dialog, because the swipe spinner
                // is already running.
                GetAppointments(mAppointment_Status, false);
            } else {
                mSwipe_layout.setRefreshing(false);
                Show_Toast(mPrefsMgr.getString("verifyint", " "));
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
        isVisible = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        }
        isVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        if (mReceive_Message != null) {
            try {
                getActivity().unregisterReceiver(mReceive_Message);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mReceive_Message = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            IntentFilter senderFilter = new IntentFilter();
            senderFilter.addAction("com.calromex.s3dsoft.AppoinmentFragment.Receive_Chat_Message");
            mReceive_Message = new Receive_Chat_Message();
            // From Android 13, a receiver registered at runtime must say whether it is exported.
            // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app; before that, the
            // app's own signature permission does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(mReceive_Message, senderFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(mReceive_Message, senderFilter, "com.calromex.s3dsoft.permission.RECEIVE_CHAT", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Call Get_Appointment api
        GetAppointments(mAppointment_Status, true);

    }

    @Override
    public void onChooseReason(String mStatus) {
        mAppointment_Status = mStatus;
        GetAppointments(mAppointment_Status, true);

    }

    @Override
    public void onMethodCallback(int position) {


        {
            if (CommonCheck.isNetworkAvailable(getActivity())) {
                GetAppointments(mAppointment_Status, true);
            } else {
                Show_Toast(mPrefsMgr.getString("verifyint", " "));
            }
        }
    }


    /**
     * Inner class, so it reads and changes the fragment's adapter, status and shared list
     * directly.
     */
    public class Receive_Chat_Message extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Reads the "notify" extra as a JSON string. A missing bundle or extra leaves Notify
            // null, which TextUtils.isEmpty treats as empty, so nothing happens.
            String Notify = extras != null ? extras.getString("notify") : null;
            Gson g = new Gson();
            if (!TextUtils.isEmpty(Notify)) {
                JSONObject jsonObject = null;
                try {
                    // Parsing with JSONObject first rejects malformed text, and the method returns
                    // before Gson maps it to Notification_resp.
                    jsonObject = new JSONObject(Notify);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    return;
                }
                Notification_resp mDatas = g.fromJson(String.valueOf(jsonObject), Notification_resp.class);
                // Returns when there is no payload, or when no adapter exists yet because no
                // non-empty list has been loaded.
                if (mDatas == null || mDatas.getPayload() == null || mAppointment_Adapter == null) {
                    return;
                }
                int mPosition = -1;
                for (int i = 0; i < mAppointment_Array.size(); i++) {
                    // A row matches on AppointmentSK, ignoring case. When several rows match, the
                    // last one sets mPosition. When none match, mPosition stays -1.
                    if (mAppointment_Array.get(i).getAppointmentSK().equalsIgnoreCase(mDatas.getPayload().getAppointmentSK())) {
                        // Copies the new status code and both colours from the payload onto the
                        // matching row.
                        mAppointment_Array.get(i).setStatusCode(mDatas.getPayload().getStatusCode());
                        mAppointment_Array.get(i).setAppointmentColor(mDatas.getPayload().getAppointmentColor());
                        mAppointment_Array.get(i).setAppointmentTextColor(mDatas.getPayload().getAppointmentTextColor());
                        mPosition = i;

                    }
                }

                mAppointment_Adapter.notifyDataSetChanged();
                mAppointment_Adapter.notifyItemChanged(mPosition);


                // Removes the updated row when the shown status is not "DLVD" and the row's new
                // status is "DLVD". For example, with "ACTV" shown and a payload for row 2 with
                // status "DLVD", row 2 is first updated and then removed. With "DLVD" shown, the
                // row stays.
                if (mPosition != -1 && !mAppointment_Status.equalsIgnoreCase("DLVD") && mDatas.getPayload().getStatusCode().equalsIgnoreCase("DLVD")) {
                    mAppointment_Array.remove(mPosition);
                    mAppointment_Adapter.notifyDataSetChanged();
                    mAppointment_Adapter.notifyItemChanged(mPosition);
                }


            }
        }
    }

}
