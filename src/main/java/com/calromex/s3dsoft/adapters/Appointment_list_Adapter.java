/*
 * Binds a list of vehicle appointments to RecyclerView rows and runs an options popup for each
 * row. onBindViewHolder turns the UTC appointment time into a local date and time with
 * Change_DateFormat, styles the status badge and plate label from the appointment and LoginDetails
 * colors, and tags the options icon with the row position. Tapping that icon builds
 * status-dependent labels with GetmenuItems, then sends the chosen index to edit, cancel, approve
 * or details screens, passing data through static Constants fields. The cancel dialog lists
 * mCancelArray. This adapter is the Grid_Lights_Onclick handed to CancelReason_Adapter, so
 * onMethodCallback keeps at most one reason selected before the Retrofit cancel request is sent.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.AppointmentList_Onclick;
import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.ApproveVehicle;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.fragments.AppoinmentFragment;
import com.calromex.s3dsoft.models.CancelReasons;
import com.calromex.s3dsoft.models.Cancel_Appointment_Request;
import com.calromex.s3dsoft.models.List_of_Appointments.VehicleAppointmentList;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every user-visible label is read from PreferenceManager by key, with " " as the fallback when
 * the key is absent.
 */
public class Appointment_list_Adapter extends RecyclerView.Adapter<Appointment_list_Adapter.MyViewHolder> implements Grid_Lights_Onclick {

    /**
     * Shared singleton that supplies localized labels and the date patterns, looked up by string
     * key.
     */
    PreferenceManager mPrefsMgr;
    /**
     * Host callback, told the row position after a cancel succeeds.
     */
    AppointmentList_Onclick mAppointmentList_Onclick;
    /**
     * Stored by reference, not copied, so the caller's list and this adapter read the same rows.
     */
    private ArrayList<VehicleAppointmentList> mAppointment_Model;
    private Context mContext;
    /**
     * Rebuilt on every options tap, so it always matches the row that was tapped last.
     */
    private List<String> mMenuItems = new ArrayList<String>();
    /**
     * Replaced each time a cancel dialog opens. onMethodCallback and the confirm button both read
     * whichever list is current.
     */
    private ArrayList<CancelReasons> mCancelArray = new ArrayList<CancelReasons>();
    /**
     * Adapter for the reason list in the open cancel dialog. onMethodCallback refreshes it after
     * changing the selection.
     */
    private CancelReason_Adapter mCancelReasonAdapter;
    /**
     * One spinner for the adapter's lifetime. The cancel flow shows it and dismisses it.
     */
    KProgressHUD mProgress;

    public Appointment_list_Adapter(Context context, ArrayList<VehicleAppointmentList> appointment_Model, AppointmentList_Onclick appointmentList_Onclick) {
        this.mAppointment_Model = appointment_Model;
        this.mContext = context;
        this.mAppointmentList_Onclick = appointmentList_Onclick;
        // Fetched once, because every label and the date patterns in this adapter come from this
        // instance.
        mPrefsMgr = PreferenceManager.getInstance();
        // Any exception while building the HUD is caught and printed, so constructing the adapter
        // does not fail on it.
        try {
            mProgress = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView does the attaching.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appoinment_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the row's views and handles taps on the options icon, which is the only view given
     * this listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mAppointment_date, mAppointment_Time, mAppointment_Status, mLicense_no, mShopnames;
        ImageView mAppointment_icon, mTime_Icon, mShop_Icon, mEdit_icon;
        LinearLayout mCard_Layout;
        RelativeLayout mParent_layout;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mLicense_no = (TextView) itemView.findViewById(R.id.txt_lic_no);
            mAppointment_date = (TextView) itemView.findViewById(R.id.appointmentdateval);
            mAppointment_Time = (TextView) itemView.findViewById(R.id.appointmenttimeval);
            mAppointment_Status = (TextView) itemView.findViewById(R.id.bt_status);
            mAppointment_icon = (ImageView) itemView.findViewById(R.id.appointmentdate);
            mTime_Icon = (ImageView) itemView.findViewById(R.id.appointmenttime);
            mCard_Layout = (LinearLayout) itemView.findViewById(R.id.cardbelow);
            mEdit_icon = (ImageView) itemView.findViewById(R.id.options);
            mShopnames = (TextView) itemView.findViewById(R.id.shopnames);
            mShop_Icon = (ImageView) itemView.findViewById(R.id.shopicons);
            mParent_layout = (RelativeLayout) itemView.findViewById(R.id.parentlayout);
            // Only the options icon is wired here. Its tag is set to the row position each time
            // onBindViewHolder runs.
            mEdit_icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.options:
                    // The tag holds the position from the latest bind, so clicks act on the row as
                    // it was last bound.
                    final int position = (int) v.getTag();
                    final ListPopupWindow popupWindow = new ListPopupWindow(mContext);
                    popupWindow.setAnchorView(v);
                    mMenuItems = new ArrayList<String>();
                    // GetmenuItems fixes which index means which action. The click handler below
                    // depends on that order.
                    mMenuItems = GetmenuItems(mAppointment_Model.get(position), position);
                    ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(mContext, R.layout.menu_popup_item, R.id.menu_custom_tv, mMenuItems);
                    popupWindow.setAdapter(modeAdapter);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The content width is 600 pixels on API 24 and later and 400 pixels
                        // below. Height wraps in both cases.
                        popupWindow.setContentWidth(600);
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setContentWidth(400);
                        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // A modal popup takes the touch events until it is dismissed.
                    popupWindow.setModal(true);
                    // Item positions follow the order built in GetmenuItems for the appointment's status
                    popupWindow.setOnItemClickListener((parent, view, position1, id) -> {
                        popupWindow.dismiss();
                        // BKD and PND rows show Edit (0), Cancel (1) and Details (2). That matches
                        // the three branches below.
                        if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("BKD")
                                || mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("PND")) {
                            if (position1 == 0) {
                                if (CommonCheck.isNetworkAvailable(mContext)) {
                                    // Both PND and BKD reach the shared edit launch. The empty PND
                                    // branch just falls through to it.
                                    if (!(mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("BKD")))
                                        if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("PND")) {

                                        } else {
                                            Show_Toast(mPrefsMgr.getString("cant_edit_appoint", " "));
                                            return;
                                        }
                                    // These static flags and the cleared mChecked_Position are set
                                    // before the screen starts, so MenuDetailsPage can read them
                                    // on launch.
                                    Constants.IsClicked_AddAppoint = true;
                                    Gson gson = new Gson();
                                    String row = gson.toJson(mAppointment_Model.get(position));
                                    Constants.mAppointment_Click = true;
                                    Constants.mChecked_Position.clear();
                                    Bundle mBundle = new Bundle();
                                    // The code 10 together with editappoint=true separates this
                                    // launch from the details launches, which pass 13.
                                    mBundle.putInt(Constants.ACTIVITY, 10);
                                    mBundle.putString("apparray", row);
                                    mBundle.putBoolean("editappoint", true);
                                    // CustomerVehicleSK is parsed as an int, so a non-numeric
                                    // value throws NumberFormatException here.
                                    mBundle.putInt("position", Integer.parseInt(mAppointment_Model.get(position).getCustomerVehicleSK()));
                                    Intent intent = new Intent(mContext, MenuDetailsPage.class);
                                    intent.putExtras(mBundle);
                                    mContext.startActivity(intent);
                                } else {
                                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                                }
                            } else if (position1 == 1) {
                                // Repeats the status check from the outer branch before the cancel
                                // dialog opens.
                                if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("BKD")
                                        || mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("PND")) {

                                } else {
                                    Show_Toast(mPrefsMgr.getString("cant_edit_appoint", " "));
                                    return;
                                }
                                if (CommonCheck.isNetworkAvailable(mContext)) {
                                    final View mRootView = View.inflate(mContext, R.layout.cancel_layout, null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setView(mRootView);
                                    builder.setCancelable(false);
                                    final AlertDialog dialog = builder.create();
                                    // The dialog is shown before any dialog.findViewById call,
                                    // because the AlertDialog installs its content view only once
                                    // it is created and shown.
                                    dialog.show();
                                    TextView mtitle = (TextView) dialog.findViewById(R.id.titleheader);
                                    mtitle.setTextColor(Color.parseColor("#325BA0"));
                                    EditText mEditreason = (EditText) dialog.findViewById(R.id.comment);
                                    TextView mjusttext_no = (TextView) dialog.findViewById(R.id.no);
                                    TextView mjusttext_yes = (TextView) dialog.findViewById(R.id.yes);
                                    mtitle.setText(mPrefsMgr.getString("Cancel_Apt_confir", " "));
                                    mEditreason.setHint(mPrefsMgr.getString("comment_hint ", " "));
                                    // The flags turn off suggestions, allow several lines and
                                    // capitalize the first letter of each sentence.
                                    mEditreason.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                                    mjusttext_yes.setTextColor(Color.parseColor("#325BA0"));
                                    mjusttext_no.setTextColor(Color.parseColor("#325BA0"));
                                    mjusttext_no.setOnClickListener(v1 -> dialog.dismiss());
                                    RecyclerView mRadioGroup = (RecyclerView) mRootView.findViewById(R.id.radiogroup);
                                    mRadioGroup.setHasFixedSize(true);
                                    // Fixed size plus a 20-view cache keeps short reason lists
                                    // from rebinding on scroll.
                                    mRadioGroup.setItemViewCacheSize(20);
                                    mRadioGroup.setDrawingCacheEnabled(true);
                                    mRadioGroup.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                    mRadioGroup.setLayoutManager(new LinearLayoutManager(mContext));
                                    // A new list is built for every dialog, with all reasons
                                    // unselected, so no earlier choice carries over.
                                    mCancelArray = new ArrayList<CancelReasons>();
                                    for (int i = 0; i < AppoinmentFragment.mCancelReasons.length; i++) {
                                        CancelReasons iCancel = new CancelReasons();
                                        iCancel.setmReasonname(AppoinmentFragment.mCancelReasons[i]);
                                        iCancel.setReasonStatus(false);
                                        mCancelArray.add(iCancel);
                                    }
                                    if (mCancelArray != null) {
                                        // Passing this adapter as the callback routes selection
                                        // changes to onMethodCallback, which edits mCancelArray.
                                        mCancelReasonAdapter = new CancelReason_Adapter(mContext, mCancelArray, Appointment_list_Adapter.this);
                                        mRadioGroup.setAdapter(mCancelReasonAdapter);
                                    }
                                    mjusttext_yes.setText(mPrefsMgr.getString("cancel_appointment", " "));
                                    mjusttext_no.setText(mPrefsMgr.getString("keep_appointment", " "));
                                    mjusttext_yes.setOnClickListener(v12 -> {
                                        // The comment is sent even when it is empty.
                                        String mComment = mEditreason.getText().toString();
                                        String mReason = null;
                                        // The last selected reason wins. onMethodCallback leaves
                                        // at most one selected, and if none is chosen, mReason
                                        // stays null and is sent as null.
                                        for (int i = 0; i < mCancelArray.size(); i++) {
                                            if (mCancelArray.get(i).isReasonStatus())
                                                mReason = mCancelArray.get(i).getmReasonname();
                                        }
                                        // The spinner stays up until a response or a failure comes
                                        // back.
                                        mProgress.show();
                                        Cancel_Appointment_Request cancel_appointment_request = new Cancel_Appointment_Request();
                                        cancel_appointment_request.setAppointmentSK(mAppointment_Model.get(position).getAppointmentSK());
                                        cancel_appointment_request.setComments(mComment);
                                        cancel_appointment_request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
                                        // Sets the request's NeedLangaugeLabel flag to "Y".
                                        cancel_appointment_request.setNeedLangaugeLabel("Y");
                                        cancel_appointment_request.setReason(mReason);
                                        Gson gson = new Gson();
                                        // The full request JSON is logged at error level before
                                        // sending.
                                        Log.e("request", gson.toJson(cancel_appointment_request));
                                        CommonCheck.GetServicesUpgrade().Cancel_Appointment(cancel_appointment_request).enqueue(new Callback<Server_Message_Response>() {
                                            @Override
                                            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                                                // Only HTTP 200 is read. Any other code hides the
                                                // spinner but leaves the dialog open, so the user
                                                // can press confirm again.
                                                if (response.code() == 200) {
                                                    Server_Message_Response server_message_response = response.body();
                                                    if (server_message_response != null && !TextUtils.isEmpty(server_message_response.getMsg())) {
                                                        // The message is compared with "Success" ignoring
                                                        // case. Either way, DisplayMsg is used as a
                                                        // preference key to find the toast text.
                                                        if (server_message_response.getMsg().equalsIgnoreCase("Success")) {
                                                            dialog.dismiss();
                                                            mProgress.dismiss();
                                                            // Reports the position captured when the menu
                                                            // opened, so the host can update that row.
                                                            mAppointmentList_Onclick.onMethodCallback(position);
                                                            Show_Toast(mPrefsMgr.getString(server_message_response.getDisplayMsg(), " "));
                                                        } else {
                                                            dialog.dismiss();
                                                            mProgress.dismiss();
                                                            Show_Toast(mPrefsMgr.getString(server_message_response.getDisplayMsg(), " "));
                                                        }
                                                    }
                                                } else {
                                                    mProgress.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                                                // On a transport failure both the dialog and the
                                                // spinner close, and no toast is shown.
                                                dialog.dismiss();
                                                mProgress.dismiss();
                                            }
                                        });
                                    });
                                } else {
                                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                                }
                            } else {
                                // Index 2 (Details) for BKD and PND opens MenuDetailsPage with
                                // code 13 and the row serialized as JSON.
                                Gson gson = new Gson();
                                String row = gson.toJson(mAppointment_Model.get(position));
                                Constants.mAppointment_Click = true;
                                Constants.mChecked_Position.clear();
                                Bundle mBundle = new Bundle();
                                mBundle.putInt(Constants.ACTIVITY, 13);
                                mBundle.putString("apparray", row);
                                Intent intent = new Intent(mContext, MenuDetailsPage.class);
                                intent.putExtras(mBundle);
                                mContext.startActivity(intent);
                            }
                        } else if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("WFUA")) {
                            if (position1 == 0) {
                                // ApproveVehicle is started with no extras. It gets the shop and
                                // customer keys only through these static Constants fields.
                                Constants.IsLoadfromAppointment = true;
                                Constants.shopSk = mAppointment_Model.get(position).getParentShopSK();
                                Constants.customerSk = String.valueOf(LoginDetails.getCUSTOMERSK());
                                Intent intent = new Intent(mContext, ApproveVehicle.class);
                                mContext.startActivity(intent);
                            } else {
                                Gson gson = new Gson();
                                String row = gson.toJson(mAppointment_Model.get(position));
                                Constants.mAppointment_Click = true;
                                Constants.mChecked_Position.clear();
                                Bundle mBundle = new Bundle();
                                mBundle.putInt(Constants.ACTIVITY, 13);
                                mBundle.putString("apparray", row);
                                Intent intent = new Intent(mContext, MenuDetailsPage.class);
                                intent.putExtras(mBundle);
                                mContext.startActivity(intent);
                            }
                        } else if (position1 == 0) {
                            Gson gson = new Gson();
                            String row = gson.toJson(mAppointment_Model.get(position));
                            Constants.mAppointment_Click = true;
                            Constants.mChecked_Position.clear();
                            Bundle mBundle = new Bundle();
                            mBundle.putInt(Constants.ACTIVITY, 13);
                            mBundle.putString("apparray", row);
                            Intent intent = new Intent(mContext, MenuDetailsPage.class);
                            intent.putExtras(mBundle);
                            mContext.startActivity(intent);
                        }
                    });
                    popupWindow.show();
                    break;
            }
        }
    }

    /**
     * Builds the labels in a fixed order. BKD and PND give Edit, Cancel, Details; WFUA gives
     * Approve, Details; anything else gives Details only. Status codes are compared ignoring case.
     */
    public ArrayList<String> GetmenuItems(VehicleAppointmentList appointment_model, int position) {
        ArrayList<String> mTitle = new ArrayList<>();
        if (appointment_model.getStatusCode().equalsIgnoreCase("BKD")
                || appointment_model.getStatusCode().equalsIgnoreCase("PND")) {
            mTitle.add(mPrefsMgr.getString("Edit", " "));
            mTitle.add(mPrefsMgr.getString("Cancel", " "));
        }
        if (appointment_model.getStatusCode().equalsIgnoreCase("WFUA")) {
            mTitle.add(mPrefsMgr.getString("Approve", " "));
        }
        mTitle.add(mPrefsMgr.getString("Appointment_Details", " "));
        return mTitle;
    }

    /**
     * Parses a UTC timestamp with the server-supplied pattern and formats it in the device's
     * default zone using the display pattern. It returns the input unchanged on a
     * ParseException.
     */
    public String Change_DateFormat(String mdate) {
        SimpleDateFormat format = null;
        String nextFormat = null;
        // Both patterns come from preferences. The input pattern reads the server timestamp, and
        // the output pattern sets what onBindViewHolder later splits on spaces.
        String iFormat = mPrefsMgr.getString("And_DateTimeUTCFormat", " ");
        String oFormat = mPrefsMgr.getString("And_DateTimeFormat", " ");
        try {
            format = new SimpleDateFormat(iFormat);
            // Only the parser is pinned to UTC. The new output formatter uses the device's default
            // zone, which converts the instant to local time.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(mdate);
            format = new SimpleDateFormat(oFormat);
            nextFormat = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            nextFormat = mdate;
        }
        return nextFormat;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int position) {
        viewHolder.mEdit_icon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        // For example, an output of "D 10:30 PM" splits into three parts, giving date "D" and time
        // "10:30 pm", while "D 14:30" gives two parts and time "14:30".
        String[] mDate_Time = Change_DateFormat(mAppointment_Model.get(position).getAppointmentTHTime()).split(" ");
        viewHolder.mAppointment_date.setText(mDate_Time[0]);
        String p = null;
        // Two parts means a 24-hour time with no marker. Three or more parts means a time plus a
        // marker, which is lowercased below. If there is only one part, the time stays empty.
        if (mDate_Time.length == 2) {
            p = mDate_Time[1];
        } else if (mDate_Time.length > 2) {
            // Splitting on single spaces leaves empty parts where spaces repeat, so empty parts
            // are skipped instead of being printed.
            if (!TextUtils.isEmpty(mDate_Time[1])) {
                p = mDate_Time[1];
                if (!TextUtils.isEmpty(mDate_Time[2])) {
                    String pp = mDate_Time[2];
                    // "AM" becomes "am", and otherwise "PM" becomes "pm". A marker with neither is
                    // kept unchanged.
                    if (mDate_Time[2].contains("AM"))
                        pp = mDate_Time[2].replace("AM", "am");
                    else
                        pp = mDate_Time[2].replace("PM", "pm");
                    p = (p + " " + pp);
                }
            }
        }
        viewHolder.mAppointment_Time.setText(p);
        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getStatusCode())) {
            // The status code itself is the preference key for the badge label.
            viewHolder.mAppointment_Status.setText(mPrefsMgr.getString(mAppointment_Model.get(position).getStatusCode(), " "));
            // Labels shorter than 11 characters get 140 pixels of side padding, and longer ones
            // get 40. For example, a 6-character label gets 140 on each side.
            if (mPrefsMgr.getString(mAppointment_Model.get(position).getStatusCode(), " ").length() < 11) {
                viewHolder.mAppointment_Status.setPadding(140, 0, 140, 0);
            } else {
                viewHolder.mAppointment_Status.setPadding(40, 0, 40, 0);
            }
        }
        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getAppointmentColor())) {
            // Only a "#FFFFFF" background (case ignored) gets a 2-pixel stroke in the
            // appointment's text color. Every other color gets a transparent stroke.
            if (mAppointment_Model.get(position).getAppointmentColor().equalsIgnoreCase("#FFFFFF")) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor(mAppointment_Model.get(position).getAppointmentColor()));
                drawable.setStroke(2, Color.parseColor(mAppointment_Model.get(position).getAppointmentTextColor()));
                // Eight values are x and y radii for the four corners, so every corner is rounded
                // by 20 pixels.
                drawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                viewHolder.mAppointment_Status.setBackground(drawable);
            } else {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor(mAppointment_Model.get(position).getAppointmentColor()));
                drawable.setStroke(2, Color.TRANSPARENT);
                drawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                viewHolder.mAppointment_Status.setBackground(drawable);
            }
        }

        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getAppointmentTextColor())) {
            viewHolder.mAppointment_Status.setTextColor(Color.parseColor(mAppointment_Model.get(position).getAppointmentTextColor()));
        }

        // The licence plate is preferred and the VIN is the fallback. If both are empty, the label
        // is left untouched.
        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getLicencePlateNo())) {
            viewHolder.mLicense_no.setText(mAppointment_Model.get(position).getLicencePlateNo());
            viewHolder.mLicense_no.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else if (!TextUtils.isEmpty(mAppointment_Model.get(position).getVIN())) {
            viewHolder.mLicense_no.setText(mAppointment_Model.get(position).getVIN());
            viewHolder.mLicense_no.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        }

        // GONE removes the shop name from the layout when it is empty, instead of leaving a blank
        // gap.
        if (!TextUtils.isEmpty(mAppointment_Model.get(position).getShop())) {
            viewHolder.mShopnames.setText(mAppointment_Model.get(position).getShop());
            viewHolder.mShopnames.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mShopnames.setVisibility(View.GONE);
        }


        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        drawable.setStroke(2, Color.TRANSPARENT);
        // Corners run top-left, top-right, bottom-right, bottom-left, so only the top two corners
        // are rounded by 20 pixels.
        drawable.setCornerRadii(new float[]{20, 20, 20, 20, 00, 00, 00, 00});
        viewHolder.mLicense_no.setBackground(drawable);

        GradientDrawable mLinearDrawable = new GradientDrawable();
        mLinearDrawable.setShape(GradientDrawable.RECTANGLE);
        mLinearDrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mLinearDrawable.setStroke(2, Color.TRANSPARENT);
        mLinearDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        viewHolder.mCard_Layout.setBackground(mLinearDrawable);

        viewHolder.mAppointment_icon.setColorFilter(Color.parseColor("#325BA0"));
        viewHolder.mTime_Icon.setColorFilter(Color.parseColor("#325BA0"));
        viewHolder.mShop_Icon.setColorFilter(Color.parseColor("#325BA0"));
        viewHolder.mEdit_icon.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        // These tags are how MyViewHolder.onClick learns which row was tapped.
        viewHolder.mEdit_icon.setTag(position);
        viewHolder.mParent_layout.setTag(position);
        // Cancelled (CNLD) rows hide the options icon. INVISIBLE keeps its space, so the row
        // layout does not shift.
        if (mAppointment_Model.get(position).getStatusCode().equalsIgnoreCase("CNLD"))
            viewHolder.mEdit_icon.setVisibility(View.INVISIBLE);
        else
            viewHolder.mEdit_icon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the caller's later edits show up once it notifies the
        // adapter.
        return mAppointment_Model.size();
    }

    public void Show_Toast(String mMsg) {
        // Short toast shown on mContext, used for every message in this adapter.
        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles selection in the open cancel dialog's reason list, with status as an index into
     * mCancelArray.
     */
    @Override
    public void onMethodCallback(int status) {
        // Clearing every flag before setting one keeps the choice single, like a radio group.
        for (int i = 0; i < mCancelArray.size(); i++) {
            mCancelArray.get(i).setReasonStatus(false);
        }
        // An index outside mCancelArray throws IndexOutOfBoundsException.
        mCancelArray.get(status).setReasonStatus(true);
        // Redraws the whole list so the previously selected row shows as unselected.
        mCancelReasonAdapter.notifyDataSetChanged();
    }
}
