/*
 * Runs the screen for booking a new service appointment or editing an existing one. The user picks
 * a vehicle from a horizontal list, a shop, services, a date from a calendar dialog, an advisor
 * and a time, then submits. Variableinit reads the launching intent's editappoint flag and either
 * prefills the form from a JSON appointment or starts empty. It also starts Retrofit requests for
 * the customer's vehicles and the shop branches, and for bookable dates once a shop is known.
 * Choosing a date loads advisors, choosing an advisor fills the time spinner, and booking posts a
 * create or modify request and then offers a calendar event. Much of the state lives in static
 * fields of Constants, Services_Jobs_Packages and Vehicle_Specs, shared with the screens opened
 * from here, and onResume re-reads that state.
 */
package com.calromex.s3dsoft.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Hori_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.Apply_Offer_Request;
import com.calromex.s3dsoft.Request_Model.GetCustomer_Vehicle_Request;
import com.calromex.s3dsoft.Response_Model.AppointmentDates_Response;
import com.calromex.s3dsoft.Response_Model.Offer_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.Add_Vehicle;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.OfferCode;
import com.calromex.s3dsoft.activity.Vehicle_Specs;
import com.calromex.s3dsoft.adapters.Horil_Cust_vehi_list_Adapter;
import com.calromex.s3dsoft.adapters.ServiceAdvisor_Adapter;
import com.calromex.s3dsoft.adapters.Shoplist_view_adapter;
import com.calromex.s3dsoft.adapters.Time_Adapter;
import com.calromex.s3dsoft.inertfaces.ShopsClick;
import com.calromex.s3dsoft.models.AppointmentAdvisor_Request;
import com.calromex.s3dsoft.models.AppointmentAdvisor_Response;
import com.calromex.s3dsoft.models.BookResponse;
import com.calromex.s3dsoft.models.Child;
import com.calromex.s3dsoft.models.CustVehiclelist;
import com.calromex.s3dsoft.models.GetCustVehicleListOutput;
import com.calromex.s3dsoft.models.Group;
import com.calromex.s3dsoft.models.Hour;
import com.calromex.s3dsoft.models.Modify_BookInput_model;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.models.ServiceAdvisor;
import com.calromex.s3dsoft.models.Shopbranch;
import com.calromex.s3dsoft.models.VehicleAppointmentList;
import com.calromex.s3dsoft.models.WorkdescriptionInput;
import com.calromex.s3dsoft.models.bookInputModel;
import com.calromex.s3dsoft.models.workDesc;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, vehicle-tap callback (Hori_Onclick), shop-tap callback
 * (ShopsClick) and spinner listener. Every callback therefore reads and writes the same fields.
 * The adapters receive this instance to report taps back.
 */
public class Add_Appointment_Fragment extends Fragment implements View
        .OnClickListener, Hori_Onclick, ShopsClick, AdapterView.OnItemSelectedListener {
    private View mView;
    private TextView mChoose_Shop, mChoose_Services, mBookAppointment, mChoose_Date, mPromocode, mCancelAppointment;
    /**
     * Key of the selected shop. It is static, so it outlives this instance and keeps its last
     * value when the screen is rebuilt. It is set from the edit payload, from a single-branch
     * response or from a tap in the shop dialog. It stays a string and is parsed to an int only
     * when a booking is sent.
     */
    public static String mShopsk;
    private RelativeLayout mTimeLayout;
    private RecyclerView mVehicleListview;
    private Spinner mServiceAdvisor_Spinner, mAppointmentTime_Spinner;
    private EditText mOdometer_Edittext, mAdditionalNotes_Edittext;
    /**
     * mRcId, mRcCode and mReceiverName come from the edit payload or from the advisor spinner and
     * go straight into the booking request. mSelected_Date and mSelected_Time are joined with a
     * space for the booking and the calendar event, so together they must match the
     * And_DateTimeFormat pattern.
     */
    private String mAppointment_Id, mRcId, mRcCode, mReceiverName, mSelected_Date, mStart_Day, mVehicle_Info, mSelected_Time, mShopAddressLocation;
    /**
     * Holds the shop-picker dialog so the shop-tap callback can dismiss it. It is assigned only
     * once Load_LocationDialog has run.
     */
    private AlertDialog mBuilder_child;
    /**
     * Both are replaced every time Show_CalenderPicker runs. GetApoinmentDates adds its events to
     * whichever calendar view is current when its response arrives.
     */
    private Dialog mDialog_Calender;
    private CompactCalendarView mCompactCalendarView;
    private KProgressHUD mProgress;
    private PreferenceManager mPrefsMgr;
    private boolean IsFromEditAppointment = false, IsHoursShown = true;
    private TextView mCalendar_Heading;
    private VehicleAppointmentList mAppointmentModel;
    /**
     * The last successful advisor response. Load_Hours reads each advisor's hour list from it by
     * spinner position.
     */
    private AppointmentAdvisor_Response mAppointmentAdvisorModel;
    /**
     * Key of the chosen vehicle. 0 means none is chosen, and both the services button and the
     * booking button refuse that with a Select_Vehicle toast.
     */
    private int mCustomer_vehicle_Sk = 0;
    /**
     * Available dates are stored as strings in the And_DateFormat pattern, so a tapped day
     * formatted the same way can be matched with contains(). The timing list backs the time
     * spinner and starts with a Time placeholder whenever the advisor has hours.
     */
    private ArrayList<String> mList_Date_Available = new ArrayList<String>(), mList_Timing_Available = new ArrayList<String>();
    /**
     * Vehicles returned by the server. Outside edit mode a final extra entry with the licence
     * plate Testinglast is appended, and onMethodCallback opens Add_Vehicle when that entry is
     * tapped.
     */
    private ArrayList<CustVehiclelist> mCustomer_vehicle_Array = new ArrayList<>();
    private ArrayList<Group> mListGroup_Array = new ArrayList<>();
    private ArrayList<Child> mListChild_Array = new ArrayList<>();
    /**
     * Spinner data for the advisor spinner. After a successful response, index 0 is a placeholder
     * with RecId -1 and the server's advisors start at index 1.
     */
    private ArrayList<ServiceAdvisor> mServiceAdvisor_Array = new ArrayList<>();
    /**
     * Customer vehicle keys in server order. The array is rebuilt on every vehicle load and is
     * public static, so other classes can read it.
     */
    public static int[] mCarSK;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the framework attaches the returned
        // view. Every later findViewById goes through the stored mView.
        mView = inflater.inflate(R.layout.activity_add__appointment, container,
                false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only after onCreateView has stored mView, which all the view lookups in
        // Variableinit rely on.
        Variableinit();
    }

    private void Variableinit() {
        // A pending add-appointment click consumes its flag and wipes the saved vehicle selection
        // in mList_hash. Get_Customer_vehicles then falls back to its default choice instead of a
        // previous one.
        if (Constants.IsClicked_AddAppoint) {
            Constants.IsClicked_AddAppoint = false;
            Constants.mList_hash.clear();
        }
        Constants.mClickednotificationType = "";
        // Both calendar permissions are requested during every setup. The results are not awaited,
        // and setup continues at once.
        myRequestWRITECALENDAR();
        myRequestREADCALENDAR();
        mPrefsMgr = PreferenceManager.getInstance();
        // A single cancellable spinner HUD is shared by every request in this screen, and each
        // callback dismisses it on its own paths.
        mProgress = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        mVehicleListview = (RecyclerView) mView.findViewById(R.id.vehiclelist);
        // Horizontal vehicle strip. Up to 20 item views are kept in the view cache, with
        // high-quality drawing cache enabled.
        mVehicleListview.setHasFixedSize(false);
        mVehicleListview.setItemViewCacheSize(20);
        mVehicleListview.setDrawingCacheEnabled(true);
        mVehicleListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager logoutLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mVehicleListview.setLayoutManager(logoutLayoutManager);
        mChoose_Shop = (TextView) mView.findViewById(R.id.chooseshop);
        mTimeLayout = (RelativeLayout) mView.findViewById(R.id.selectedtime);
        mChoose_Services = (TextView) mView.findViewById(R.id.selectservices);
        mChoose_Date = (TextView) mView.findViewById(R.id.selecteddate);
        mPromocode = (TextView) mView.findViewById(R.id.promocodeoption);
        mBookAppointment = (TextView) mView.findViewById(R.id.bookappointment);
        mCancelAppointment = (TextView) mView.findViewById(R.id.canceappointment);
        mServiceAdvisor_Spinner = (Spinner) mView.findViewById(R.id.serviceadvisor);
        mAppointmentTime_Spinner = (Spinner) mView.findViewById(R.id.selecttime);
        mAppointmentTime_Spinner.setOnItemSelectedListener(this);
        mOdometer_Edittext = (EditText) mView.findViewById(R.id.odometeredt);
        mAdditionalNotes_Edittext = (EditText) mView.findViewById(R.id.additionalnote);
        ImageView Img_time = (ImageView) mView.findViewById(R.id.img_time);
        // The same fixed tint color is applied to the time icon here and to the arrow and date
        // icons below.
        Img_time.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        Drawable ChooseServicesdrawableRight = getContext().getResources().getDrawable(R.drawable.ic_keyboard_right);
        // The one tinted arrow drawable is set on both the services and the offer fields. In the
        // fresh-booking path it is also set on the shop field.
        if (ChooseServicesdrawableRight != null) {
            ChooseServicesdrawableRight.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            mChoose_Services.setCompoundDrawablesWithIntrinsicBounds(null, null, ChooseServicesdrawableRight, null);
            mPromocode.setCompoundDrawablesWithIntrinsicBounds(null, null, ChooseServicesdrawableRight, null);
        }

        Drawable ChooseDatedrawableRight = getContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        if (ChooseDatedrawableRight != null) {
            ChooseDatedrawableRight.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            mChoose_Date.setCompoundDrawablesWithIntrinsicBounds(ChooseDatedrawableRight, null, null, null);
        }
        // One rounded rectangle is used as the background of both buttons. The eight radii are x
        // and y pairs for the four corners, all 20 px, and the colors come from the login
        // branding.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        mBookAppointment.setBackground(shape);
        mCancelAppointment.setBackground(shape);
        mBookAppointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mCancelAppointment.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // Labels and hints are localized strings looked up by key in PreferenceManager. A missing
        // key yields a single space.
        mChoose_Services.setText(mPrefsMgr.getString("Select_Services", " "));
        mChoose_Date.setText(mPrefsMgr.getString("Select_Date", " "));
        mPromocode.setText(mPrefsMgr.getString("Apply_Offer", " "));
        mAdditionalNotes_Edittext.setHint(mPrefsMgr.getString("Additional_Notes", " "));
        mBookAppointment.setText(mPrefsMgr.getString("BOOK_Appointment", " "));
        mOdometer_Edittext.setHint(mPrefsMgr.getString("Odometer", " "));
        mChoose_Shop.setOnClickListener(this);
        mChoose_Services.setOnClickListener(this);
        mChoose_Date.setOnClickListener(this);
        mPromocode.setOnClickListener(this);
        mBookAppointment.setOnClickListener(this);
        mCancelAppointment.setOnClickListener(this);
        // Vehicles are requested before Constants.mEdit_Appointment is set on the next line. The
        // response callback runs later on the main thread and reads that flag, so it sees the
        // value set here.
        GetCustomerVehicles();
        // The launching activity must supply extras. A missing editappoint key reads as false and
        // starts a new booking.
        Constants.mEdit_Appointment = getActivity().getIntent().getExtras().getBoolean("editappoint");
        if (Constants.mEdit_Appointment) {
            mCancelAppointment.setVisibility(View.VISIBLE);
            mCancelAppointment.setOnClickListener(this);
            mCancelAppointment.setText(mPrefsMgr.getString("cancel_appointment", " "));
            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            IsFromEditAppointment = true;
            mBookAppointment.setText(mPrefsMgr.getString("Update_Appointment", " "));
            Gson gson = new Gson();
            // In edit mode the appointment arrives as JSON under the apparray extra. Its ids,
            // advisor, offer, date, time, shop and vehicle are copied into fields and into
            // Constants so the modify request can send them again.
            mAppointmentModel = gson.fromJson(getActivity().getIntent().getExtras().getString("apparray"), VehicleAppointmentList.class);
            mRcId = mAppointmentModel.getRecId();
            mRcCode = mAppointmentModel.getReceiverCode();
            mReceiverName = mAppointmentModel.getReceivingName();
            mAppointment_Id = mAppointmentModel.getAppointmentSK();
            // The edited appointment's offer code and key become the shared current offer. The
            // modify request sends that key, and onResume shows that code.
            Constants.promocode = mAppointmentModel.getOfferCode();
            Constants.offersk = mAppointmentModel.getOfferSK();
            if (!TextUtils.isEmpty(mRcId)) {
                // A RecId of 0 marks an appointment with no specific advisor. Its receiving name
                // is then used as a label key and replaced by the localized text.
                if (mRcId.equalsIgnoreCase("0")) {

                    mReceiverName = mPrefsMgr.getString(mAppointmentModel.getReceivingName(), " ");
                }
            }
            mSelected_Date = mAppointmentModel.getAppointmentDate();
            mSelected_Time = mAppointmentModel.getAppointmentTime();
            mShopsk = mAppointmentModel.getShopSK();
            // parseInt throws on a non-numeric string, so the payload must carry CustomerVehicleSK
            // as a decimal integer.
            mCustomer_vehicle_Sk = Integer.parseInt(mAppointmentModel.getCustomerVehicleSK());
            if (mAppointmentModel.getAppJobEntry() != null) {
                // Every job entry is counted: for example, 3 entries show 3 followed by the
                // Service_sel_label text.
                mChoose_Services.setText(mAppointmentModel.getAppJobEntry().size() + " " + mPrefsMgr.getString("Service_sel_label", " "));
                // Setting mJobPac_Click makes onResume recount the services label when the user
                // comes back to this screen.
                Services_Jobs_Packages.mJobPac_Click = true;
                for (int i = 0; i < mAppointmentModel.getAppJobEntry().size(); i++) {
                    if (!TextUtils.isEmpty(mAppointmentModel.getAppJobEntry().get(i).getJobType())) {
                        // Checked jobs are stored by JobTypeSK with the value jobType#true: an
                        // entry of type X with key 12 stores 12 mapped to X#true. Entries with an
                        // empty type or key are skipped here but are still added to
                        // mWorkDescription below.
                        String mJobtype = mAppointmentModel.getAppJobEntry().get(i).getJobType() + "#" + true;
                        if (!TextUtils.isEmpty(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK())) {
                            Constants.mChecked_Position.put(Integer.valueOf(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK()), mJobtype);
                        }
                    }
                }
                // The shared work description list is rebuilt with every entry marked selected. An
                // edit that leaves the services alone therefore sends the same jobs again from
                // Modify_Book_Appointment.
                Services_Jobs_Packages.mWorkDescription.clear();
                for (int i = 0; i < mAppointmentModel.getAppJobEntry().size(); i++) {
                    workDesc mWorkDescription = new workDesc();
                    mWorkDescription.setId(mAppointmentModel.getAppJobEntry().get(i).getJobTypeSK());
                    mWorkDescription.setName(mAppointmentModel.getAppJobEntry().get(i).getJobName() + "");
                    mWorkDescription.setJobType(mAppointmentModel.getAppJobEntry().get(i).getJobType() + "");
                    mWorkDescription.setSelceted(true);
                    Services_Jobs_Packages.mWorkDescription.add(mWorkDescription);
                }
            }
            Constants.mCustomer_ModifyVSk = mAppointmentModel.getCustomerVehicleSK();
            Constants.mCustomerVehicleMake = mAppointmentModel.getMake();
            // Title for the calendar event: the VIN label plus the VIN when a VIN exists,
            // otherwise the licence-plate label plus the plate.
            if (!TextUtils.isEmpty(mAppointmentModel.getVIN())) {
                Constants.mVehicleInfo = mPrefsMgr.getString("event_title_vin", " ") + " " + mAppointmentModel.getVIN();
            } else {
                Constants.mVehicleInfo = mPrefsMgr.getString("event_title_lpn", " ") + " " + mAppointmentModel.getLicencePlateNo();
            }
            // The stored appointment's own flags decide which optional fields show.
            // Show_DynamicViews explains how each value is read.
            Show_DynamicViews(mAppointmentModel.getShowOdometer(), mAppointmentModel.getShowOffer(), mAppointmentModel.getShowTime(), mAppointmentModel.getShowComment());
            if (!TextUtils.isEmpty(mAppointmentModel.getOfferCode())) {
                mPromocode.setText(mAppointmentModel.getOfferCode());
            }
            if (!TextUtils.isEmpty(mAppointmentModel.getOdometerReading())) {
                // A stored odometer reading of 0 is treated as no reading, so the field keeps its
                // hint.
                if (!mAppointmentModel.getOdometerReading().equalsIgnoreCase("0")) {
                    mOdometer_Edittext.setText(mAppointmentModel.getOdometerReading());
                }
            }
            if (!TextUtils.isEmpty(mAppointmentModel.getComments())) {
                mAdditionalNotes_Edittext.setText(mAppointmentModel.getComments());
            }
            if (!TextUtils.isEmpty(mAppointmentModel.getShop())) {
                mChoose_Shop.setText(mAppointmentModel.getShop());
            }
            // The calendar must exist before GetApoinmentDates, because that callback adds events
            // to mCompactCalendarView. The advisor request passes true so the stored advisor and
            // time are preselected.
            Show_CalenderPicker();
            GetApoinmentDates(mShopsk);
            mChoose_Date.setText(mSelected_Date);
            GetServiceAdvisor_List(mSelected_Date, mShopsk, true);
        } else {
            // promode_status is consumed by resetting it to false. The shop name and offer code
            // are taken from Constants, and mShopsk keeps the static value it already had.
            if (Constants.promode_status) {
                mPromocode.setVisibility(View.VISIBLE);
                Constants.promode_status = false;
                if (!TextUtils.isEmpty(Constants.promocode)) {
                    mPromocode.setText(Constants.promocode);
                }
                if (!TextUtils.isEmpty(Constants.mShopnames)) {
                    mChoose_Shop.setText(Constants.mShopnames);
                }
                mStart_Day = mPrefsMgr.getString("StartDay", " ");
                // Flags come from the stored HideOdometer, HideOffer, ShowTime and ShowComment
                // preferences. They are passed in the order Show_DynamicViews expects: odometer,
                // offer, time, comment.
                String mOfferAvailable = mPrefsMgr.getString("HideOffer", " ");
                Show_DynamicViews(mPrefsMgr.getString("HideOdometer", " "), mOfferAvailable, mPrefsMgr.getString("ShowTime", " "), mPrefsMgr.getString("ShowComment", " "));
                Show_CalenderPicker();
                GetApoinmentDates(mShopsk);
                mCancelAppointment.setVisibility(View.GONE);
            } else {
                mCancelAppointment.setVisibility(View.GONE);
                // A fresh booking starts with no offer key, so booking sends a null offer unless
                // one is chosen later.
                Constants.offersk = "";
                String value = LoginDetails.GetSingleLocation();
                // With GetSingleLocation equal to 0 the shop field shows the arrow. Any other
                // non-empty value removes the drawables, and an empty value leaves them unchanged.
                if (!TextUtils.isEmpty(value)) {
                    if (value.equalsIgnoreCase("0")) {
                        mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, ChooseServicesdrawableRight, null);
                    } else {
                        mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                mChoose_Shop.setText(mPrefsMgr.getString("Select_Shop", " "));
                mStart_Day = mPrefsMgr.getString("StartDay", " ");
                // No dates are loaded on this path. They are loaded once a shop is chosen, either
                // by a tap in the shop dialog or by the single-branch branch of ListGroupdetails.
                Show_CalenderPicker();
            }
        }
        // ListGroupdetails returns its list at once and fills it only when the response arrives.
        // mListGroup_Array therefore stays empty until then, and onClick checks for that before
        // opening the shop picker.
        mListGroup_Array = ListGroupdetails();

        //Load Bottom Tab Click
        Load_Bottom_View();
    }

    /**
     * Styles the bottom tabs with the branding colors. Tapping profile, vehicle or tools opens
     * MainActivity with Dynamic_Tabclick set and the tab index stored in Constants.DynamicTabPos.
     */
    private void Load_Bottom_View() {

        LinearLayout layout_top = (LinearLayout) mView.findViewById(R.id.layout_top);
        LinearLayout weightlayout = (LinearLayout) mView.findViewById(R.id.weightlayout);
        ImageView mHome = (ImageView) mView.findViewById(R.id.home);
        ImageView mTools = (ImageView) mView.findViewById(R.id.tools);
        ImageView mVehicleTab = (ImageView) mView.findViewById(R.id.vehicle);
        ImageView mProfile = (ImageView) mView.findViewById(R.id.profile);
        mHome.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mTools.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mVehicleTab.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mProfile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        final boolean IsToolsShow = LoginDetails.isToolsShow();
        // Hiding the tools tab leaves three tabs. The weight sum becomes 3, and the indexes of the
        // vehicle and profile tabs drop by one.
        if (IsToolsShow) {
            mTools.setVisibility(View.VISIBLE);
        } else {
            mTools.setVisibility(View.GONE);
            weightlayout.setWeightSum(3);
        }
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            layout_top.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            layout_top.setBackgroundColor(Color.TRANSPARENT);
        }
        // Home only finishes this screen's activity.
        mHome.setOnClickListener(v -> getActivity().finish());
        // With the tools tab shown, profile is index 3; without it, profile is index 2.
        mProfile.setOnClickListener(v -> {
            Constants.Dynamic_Tabclick = true;
            if (IsToolsShow) {
                Constants.DynamicTabPos = 3;
            } else {
                Constants.DynamicTabPos = 2;
            }
            Intent intent = new Intent(getActivity(), MainActivity.class);
            AppoinmentFragment mAppointFragment = new AppoinmentFragment();
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(mAppointFragment).commit();
        });
        // With the tools tab shown, vehicle is index 2; without it, vehicle is index 1.
        mVehicleTab.setOnClickListener(v -> {
            Constants.Dynamic_Tabclick = true;
            if (IsToolsShow) {
                Constants.DynamicTabPos = 2;
            } else {
                Constants.DynamicTabPos = 1;
            }
            Intent intent = new Intent(getActivity(), MainActivity.class);
            AppoinmentFragment mAppointFragment = new AppoinmentFragment();
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(mAppointFragment).commit();
        });
        // The tools tab can be tapped only while it is visible, so it always maps to index 1.
        mTools.setOnClickListener(v -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 1;
            Intent intent = new Intent(getActivity(), MainActivity.class);
            AppoinmentFragment mAppointFragment = new AppoinmentFragment();
            startActivity(intent);
            getActivity().getSupportFragmentManager().beginTransaction().remove(mAppointFragment).commit();
        });
    }

    /**
     * Each call builds a new calendar dialog and replaces mDialog_Calender and
     * mCompactCalendarView, so events on the old view are lost. Every caller that already has a
     * shop follows this with GetApoinmentDates.
     */
    private void Show_CalenderPicker() {
        mDialog_Calender = new Dialog(getActivity());
        mDialog_Calender.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_Calender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_Calender.getWindow().getAttributes().windowAnimations = R.style.alert_dialog;
        mDialog_Calender.setContentView(R.layout.dialog_date_picker);
        mDialog_Calender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCompactCalendarView = (CompactCalendarView) mDialog_Calender.findViewById(R.id.compactcalendar_view);
        // The StartDay fallback is a single space, which TextUtils.isEmpty treats as non-empty. An
        // unset start day therefore takes the Sunday branch. Only an empty string skips setting
        // the first day and the column names.
        if (!TextUtils.isEmpty(mStart_Day)) {
            if (mStart_Day.equalsIgnoreCase("Monday")) {
                mCompactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);
                // weekShortName is a comma-separated list of column names. The Sunday branch below
                // uses it unchanged.
                String intoArray[] = (mPrefsMgr.getString("weekShortName", " ")).split(",");
                String[] finalArray = new String[7];
                // Shift the names so the week starts on Monday; Sunday goes last
                for (int i = 1; i < intoArray.length; i++) {
                    if (!TextUtils.isEmpty(intoArray[i])) {
                        finalArray[i - 1] = intoArray[i];
                    }
                }
                // Worked example: seven names n0..n6 become n1, n2, n3, n4, n5, n6, n0. A blank
                // name leaves its slot null.
                finalArray[finalArray.length - 1] = intoArray[0];
                mCompactCalendarView.setDayColumnNames(finalArray);
            } else {
                mCompactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
                String intoArray[] = (mPrefsMgr.getString("weekShortName", " ")).split(",");
                mCompactCalendarView.setDayColumnNames(intoArray);
            }
        }
        // Month swiping is turned off, so the month changes only through the left and right arrow
        // buttons wired below.
        mCompactCalendarView.setCurrentDayTextColor(Color.BLACK);
        mCompactCalendarView.shouldScrollMonth(false);
        mCalendar_Heading = (TextView) mDialog_Calender.findViewById(R.id.month_text);
        // The heading starts from the current date's toString text, reformatted by
        // CommonCheck.getDateFormatforDate. onMonthScroll reformats it the same way.
        String date_string = Calendar.getInstance().getTime().toString();
        mCalendar_Heading.setText(CommonCheck.getDateFormatforDate(date_string));
        ImageView Monthleft = (ImageView) mDialog_Calender.findViewById(R.id.left_icon);
        ImageView Monthright = (ImageView) mDialog_Calender.findViewById(R.id.right_icon);
        Monthleft.setOnClickListener(v -> mCompactCalendarView.showPreviousMonth());
        Monthright.setOnClickListener(v -> mCompactCalendarView.showNextMonth());
        mCompactCalendarView.removeAllEvents();
        mCompactCalendarView.setEventIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);
        // define a listener to receive callbacks when certain events happen.
        mCompactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Only the first event of the tapped day is used. It supplies both the date and
                // the green or red availability color set by GetApoinmentDates.
                List<Event> events = mCompactCalendarView.getEvents(dateClicked);
                mDialog_Calender.dismiss();
                if (events != null) {
                    if (events.size() > 0) {
                        // The tapped day is formatted with the same And_DateFormat pattern used
                        // for mList_Date_Available, so contains() compares matching strings.
                        // mSelected_Date is assigned before the checks, so a rejected tap still
                        // overwrites it. A listed green date sets the label and loads advisors
                        // with no preset. Every rejection resets the label to Select_Date, empties
                        // the time spinner and shows a toast.
                        SimpleDateFormat Sdf_Date = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", " "));
                        mSelected_Date = Sdf_Date.format(new Date(events.get(0).getTimeInMillis()));
                        // When the available-date list is empty, a tap on a day with events only
                        // closes the dialog and changes nothing else.
                        if (mList_Date_Available != null) {
                            if (mList_Date_Available.size() > 0) {
                                if (mList_Date_Available.contains(mSelected_Date)) {
                                    if (events.get(0).getColor() == Color.GREEN) {
                                        mChoose_Date.setText(mSelected_Date);
                                        GetServiceAdvisor_List(mSelected_Date, mShopsk, false);
                                    } else {
                                        mChoose_Date.setText("");
                                        mChoose_Date.setText(mPrefsMgr.getString("Select_Date", " "));
                                        mAppointmentTime_Spinner.setAdapter(null);
                                        Show_Toast(mPrefsMgr.getString("Select_Avail_date", " "));
                                    }
                                } else {
                                    mChoose_Date.setText("");
                                    mChoose_Date.setText(mPrefsMgr.getString("Select_Date", " "));
                                    mAppointmentTime_Spinner.setAdapter(null);
                                    Show_Toast(mPrefsMgr.getString("Select_Avail_date", " "));
                                }
                            }
                        }
                    } else {
                        mChoose_Date.setText("");
                        mChoose_Date.setText(mPrefsMgr.getString("Select_Date", " "));
                        mAppointmentTime_Spinner.setAdapter(null);
                        Show_Toast(mPrefsMgr.getString("Select_Avail_date", " "));
                    }
                } else {
                    mChoose_Date.setText("");
                    mChoose_Date.setText(mPrefsMgr.getString("Select_Date", " "));
                    mAppointmentTime_Spinner.setAdapter(null);
                    Show_Toast(mPrefsMgr.getString("Select_Avail_date", " "));
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Keeps the dialog heading in step with the month on display.
                mCalendar_Heading.setText(CommonCheck.getDateFormatforDate(firstDayOfNewMonth.toString()));
            }
        });
    }

    /**
     * Loads the customer's vehicles for the current shop. Only a 200 response whose server message
     * is Success builds the list through Get_Customer_vehicles. Every other outcome only dismisses
     * the HUD and leaves the vehicle strip as it was.
     */
    private void GetCustomerVehicles() {
        mProgress.show();
        GetCustomer_Vehicle_Request mGetrequest = new GetCustomer_Vehicle_Request();
        mGetrequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mGetrequest.setNeedLangaugeLabel("Y");
        mGetrequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        Call<GetCustVehicleListOutput> callget = CommonCheck.GetServicesUpgrade().GetVehiclesByCustomerSK(mGetrequest);
        callget.enqueue(new Callback<GetCustVehicleListOutput>() {
            @Override
            public void onResponse(@NonNull Call<GetCustVehicleListOutput> call, @NonNull Response<GetCustVehicleListOutput> response) {
                if (response.code() == 200) {
                    mProgress.dismiss();
                    GetCustVehicleListOutput res = response.body();
                    if (res != null) {
                        // On a 200 with a body, getServerMsg must be non-null, because its message
                        // is read directly.
                        if (!TextUtils.isEmpty(res.getServerMsg().getMsg())) {
                            if (res.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Get_Customer_vehicles(res);
                            }
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetCustVehicleListOutput> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Appends to mCustomer_vehicle_Array instead of replacing it, so onResume clears the array
     * before reloading. The chosen vehicle (key, make and event title) is settled by several rules
     * applied in order, and each later rule overrides the earlier ones.
     */
    private void Get_Customer_vehicles(GetCustVehicleListOutput res) {
        // Index of the vehicle whose key equals Constants.mCustomerVehicleSk. It stays 0 when no
        // vehicle matches.
        int mSelectedPos = 0;
        mCarSK = new int[res.getCustVehiclesList().size()];
        for (int i = 0; i < res.getCustVehiclesList().size(); i++) {
            CustVehiclelist mCar_vehicle_Model = new CustVehiclelist();
            mCar_vehicle_Model.setMake(res.getCustVehiclesList().get(i).getMake());
            mCar_vehicle_Model.setModelName(res.getCustVehiclesList().get(i).getModelName());
            mCar_vehicle_Model.setModelYear(res.getCustVehiclesList().get(i).getModelYear());
            mCar_vehicle_Model.setCustomerVehicleSK(res.getCustVehiclesList().get(i).getCustomerVehicleSK());
            mCar_vehicle_Model.setVehiclePicture(res.getCustVehiclesList().get(i).getVehiclePicture());
            mCar_vehicle_Model.setLicencePlateNo(res.getCustVehiclesList().get(i).getLicencePlateNo());
            mCar_vehicle_Model.setVIN(res.getCustVehiclesList().get(i).getVIN());
            mCarSK[i] = res.getCustVehiclesList().get(i).getCustomerVehicleSK();
            mCustomer_vehicle_Array.add(mCar_vehicle_Model);
            // Keys are compared as strings. With keys 5, 9 and 14 and a shared key of 9,
            // mSelectedPos becomes 1.
            if (String.valueOf(res.getCustVehiclesList().get(i).getCustomerVehicleSK()).equalsIgnoreCase(String.valueOf(Constants.mCustomerVehicleSk))) {
                mSelectedPos = i;
            }
        }
        // A vehicle key passed in through Constants becomes a saved selection in mList_hash with
        // position, key, make and title. It is then consumed by resetting it to 0. The title
        // prefers the licence plate here and uses the VIN otherwise.
        if (Constants.mCustomerVehicleSk != 0) {
            Constants.mList_hash.clear();
            HashMap<String, String> mHashmap = new HashMap<>();
            mHashmap.put("pos", String.valueOf(mSelectedPos));
            mHashmap.put("custvehsk", String.valueOf(Constants.mCustomerVehicleSk));
            mHashmap.put("make", mCustomer_vehicle_Array.get(mSelectedPos).getMake());
            if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(mSelectedPos).getLicencePlateNo())) {
                mHashmap.put("vehicleinfo", mPrefsMgr.getString("event_title_lpn", " ") + " " + mCustomer_vehicle_Array.get(mSelectedPos).getLicencePlateNo());
            } else {
                mHashmap.put("vehicleinfo", mPrefsMgr.getString("event_title_vin", " ") + " " + mCustomer_vehicle_Array.get(mSelectedPos).getVIN());
            }
            // Preselecting a vehicle this way also clears the shared offer code.
            Constants.promocode = "";
            Constants.mList_hash.add(mHashmap);
            Constants.mCustomerVehicleSk = 0;
        }
        // During an edit the vehicle cannot change. The list is cut down to the entries whose key
        // matches the appointment's vehicle, and no add entry is appended.
        if (Constants.mEdit_Appointment) {
            mCustomer_vehicle_Sk = Integer.parseInt(Constants.mCustomer_ModifyVSk);
            Constants.mMakeJobs = Constants.mCustomerVehicleMake;
            mVehicle_Info = Constants.mVehicleInfo;
            ArrayList<CustVehiclelist> mArrayList = new ArrayList<>();
            for (int i = 0; i < mCustomer_vehicle_Array.size(); i++) {
                if (mCustomer_vehicle_Sk == mCustomer_vehicle_Array.get(i).getCustomerVehicleSK()) {
                    mArrayList.add(mCustomer_vehicle_Array.get(i));
                }
            }
            mCustomer_vehicle_Array = mArrayList;
            mVehicleListview.setAdapter(new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array, this, getActivity().getIntent()));
        } else {
            // Both branches below choose the first vehicle, so one vehicle and several vehicles
            // get the same default. The title prefers the licence plate and uses the VIN
            // otherwise.
            if (mCustomer_vehicle_Array.size() > 0) {
                if (mCustomer_vehicle_Array.size() > 1) {
                    mCustomer_vehicle_Sk = mCustomer_vehicle_Array.get(0).getCustomerVehicleSK();
                    Constants.mMakeJobs = mCustomer_vehicle_Array.get(0).getMake();
                    if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(0).getLicencePlateNo())) {
                        String mPrefix = mPrefsMgr.getString("event_title_lpn", " ");
                        mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(0).getLicencePlateNo();
                    } else {
                        String mPrefix = mPrefsMgr.getString("event_title_vin", " ");
                        mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(0).getVIN();
                    }
                } else if (mCustomer_vehicle_Array.size() == 1) {
                    mCustomer_vehicle_Sk = mCustomer_vehicle_Array.get(0).getCustomerVehicleSK();
                    Constants.mMakeJobs = mCustomer_vehicle_Array.get(0).getMake();
                    if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(0).getLicencePlateNo())) {
                        String mPrefix = mPrefsMgr.getString("event_title_lpn", " ");
                        mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(0).getLicencePlateNo();
                    } else {
                        String mPrefix = mPrefsMgr.getString("event_title_vin", " ");
                        mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(0).getVIN();
                    }
                }

                //new add Vehicle Object
                CustVehiclelist mCar_vehicle_Model = new CustVehiclelist();
                // The add entry has only its licence plate set, to Testinglast, and always goes
                // last. onMethodCallback checks for that plate, and the size minus 2 lookups below
                // step over this entry to reach the last real vehicle.
                mCar_vehicle_Model.setLicencePlateNo("Testinglast");
                mCustomer_vehicle_Array.add(mCar_vehicle_Model);
                mVehicleListview.setAdapter(new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array, this, getActivity().getIntent()));
                // Scrolls back to the position saved in mList_hash when there is one.
                if (Constants.mList_hash != null) {
                    if (Constants.mList_hash.size() > 0) {
                        if (!TextUtils.isEmpty(Constants.mList_hash.get(0).get("pos"))) {
                            int pos = Integer.parseInt(Constants.mList_hash.get(0).get("pos"));
                            mVehicleListview.scrollToPosition(pos);
                        }
                    }
                }


            } else {
                //new add Vehicle Object
                CustVehiclelist mCar_vehicle_Model = new CustVehiclelist();
                // With no vehicles the list holds only the add entry. The selection key stays 0,
                // so services and booking ask for a vehicle first.
                mCar_vehicle_Model.setLicencePlateNo("Testinglast");
                mCustomer_vehicle_Array.add(mCar_vehicle_Model);
                mVehicleListview.setAdapter(new Horil_Cust_vehi_list_Adapter(getActivity(), mCustomer_vehicle_Array, this, getActivity().getIntent()));
            }
            // Autoselect picks index size minus 2, the last vehicle before the add entry. Three
            // vehicles plus the add entry make size 4, so index 2 is chosen.
            if (Constants.Autoselect) {
                int position = mCustomer_vehicle_Array.size() - 2;
                mCustomer_vehicle_Sk = mCustomer_vehicle_Array.get(position).getCustomerVehicleSK();
                Constants.mMakeJobs = mCustomer_vehicle_Array.get(position).getMake();
                if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(position).getLicencePlateNo())) {
                    String mPrefix = mPrefsMgr.getString("event_title_lpn", " ");
                    mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(position).getLicencePlateNo();
                } else {
                    String mPrefix = mPrefsMgr.getString("event_title_vin", " ");
                    mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(position).getVIN();
                }
            }

            // A saved selection in mList_hash overrides the first-vehicle default and Autoselect.
            // Its stored key, make and title are used as they are.
            if (Constants.mList_hash.size() > 0) {
                mCustomer_vehicle_Sk = Integer.parseInt(Constants.mList_hash.get(0).get("custvehsk"));
                Constants.mMakeJobs = Constants.mList_hash.get(0).get("make");
                mVehicle_Info = Constants.mList_hash.get(0).get("vehicleinfo");
            }
        }
        // When the shared add-vehicle status is 2, the entry before the last is chosen again,
        // after every rule above. onResume uses the same status to trigger this reload.
        if (Constants.mAdd_vehicles_stat == 2) {
            int position = mCustomer_vehicle_Array.size() - 2;
            mCustomer_vehicle_Sk = mCustomer_vehicle_Array.get(position).getCustomerVehicleSK();
            Constants.mMakeJobs = mCustomer_vehicle_Array.get(position).getMake();
            if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(position).getLicencePlateNo())) {
                String mPrefix = mPrefsMgr.getString("event_title_lpn", " ");
                mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(position).getLicencePlateNo();
            } else {
                String mPrefix = mPrefsMgr.getString("event_title_vin", " ");
                mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(position).getVIN();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseshop:
                // During an edit the shop is locked and a toast explains why. Otherwise the picker
                // depends on the location mode and the number of branches.
                if (!IsFromEditAppointment) {
                    String value = LoginDetails.GetSingleLocation();
                    if (!TextUtils.isEmpty(value)) {
                        if (value.equalsIgnoreCase("0")) {
                            // The shop picker opens only in multi-location mode with more than one
                            // shop, once the branch request has filled group 0.
                            if (!mListGroup_Array.isEmpty() && mListGroup_Array.get(0).getItems() != null) {
                                if (mListGroup_Array.get(0).getItems().size() > 1) {
                                    Load_LocationDialog();
                                }
                            }
                        }
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("cant_change_shop", " "));
                }
                break;
            case R.id.selectservices:
                // Opening services needs a vehicle first, then a shop, then a network connection.
                // The shared work description list is cleared before MenuDetailsPage opens with 11
                // under Constants.ACTIVITY.
                if (mCustomer_vehicle_Sk != 0) {
                    if (!TextUtils.isEmpty(mShopsk)) {
                        Constants.mAppointment_Click = false;
                        if (CommonCheck.isNetworkAvailable(getActivity())) {
                            Services_Jobs_Packages.mWorkDescription.clear();
                            Bundle bundle_jobs = new Bundle();
                            bundle_jobs.putInt(Constants.ACTIVITY, 11);
                            Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                            intent.putExtras(bundle_jobs);
                            getActivity().startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    } else {
                        Show_Toast(mPrefsMgr.getString("select_one_shop", " "));
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("Select_Vehicle", " "));
                }
                break;
            case R.id.selecteddate:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    if (!TextUtils.isEmpty(mShopsk)) {
                        // Shows the dialog built by the latest Show_CalenderPicker call, which
                        // holds the dates from the latest GetApoinmentDates response.
                        mDialog_Calender.show();
                    } else {
                        Show_Toast(mPrefsMgr.getString("select_one_shop", " "));
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
                break;
            case R.id.promocodeoption:
                // If the date label still shows the localized Select_Date text, no date has been
                // chosen and offers are refused. The check compares against that label, so every
                // place that resets the date must use the same text.
                String mSelDate = mChoose_Date.getText().toString();
                if (!TextUtils.isEmpty(mShopsk)) {
                    if (!mSelDate.equalsIgnoreCase(mPrefsMgr.getString("Select_Date", " "))) {
                        Load_offerDetails(mSelDate);
                    } else {
                        Show_Toast(mPrefsMgr.getString("invalidates", " "));
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("select_one_shop", " "));
                }
                break;
            case R.id.bookappointment:
                // The time is read from the spinner only when it has a selected item. Otherwise
                // mSelected_Time keeps its earlier value, such as the prefilled time from an edit.
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    String mAppointDate = mChoose_Date.getText().toString();
                    String notes = mAdditionalNotes_Edittext.getText().toString();
                    String odometer = mOdometer_Edittext.getText().toString();
                    if (mAppointmentTime_Spinner != null) {
                        if (mAppointmentTime_Spinner.getSelectedItem() != null) {
                            mSelected_Time = mAppointmentTime_Spinner.getSelectedItem().toString();
                        }
                    }
                    if (!TextUtils.isEmpty(mShopsk)) {
                        if (mCustomer_vehicle_Sk != 0) {
                            if (!mAppointDate.equalsIgnoreCase(mPrefsMgr.getString("Select_Date", " "))) {
                                // A null mSelected_Time, when no time was loaded and none came
                                // from an edit, is treated as no time chosen.
                                if (mSelected_Time != null && !mSelected_Time.equalsIgnoreCase(mPrefsMgr.getString("Time", " "))) {
                                    // The choice between create and modify reads the intent's
                                    // editappoint extra directly, the same extra that set
                                    // IsFromEditAppointment and Constants.mEdit_Appointment during
                                    // setup.
                                    if (getActivity().getIntent().getExtras().getBoolean("editappoint")) {
                                        Modify_Book_Appointment(mAppointDate, mSelected_Time, notes, odometer);
                                    } else {
                                        Book_Appointment_API(mAppointDate, mSelected_Time, notes, odometer);
                                    }
                                } else {
                                    Show_Toast(mPrefsMgr.getString("Select_time", " "));
                                }
                            } else {
                                Show_Toast(mPrefsMgr.getString("invalidates", " "));
                            }
                        } else {
                            Show_Toast(mPrefsMgr.getString("Select_Vehicle", " "));
                        }
                    } else {
                        Show_Toast(mPrefsMgr.getString("select_one_shop", " "));
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
                break;
            case R.id.canceappointment:
                // Cancel only closes the activity and sends no request.
                getActivity().finish();
                break;
        }
    }

    /**
     * Fetches offers for the chosen date and shop into the shared Constants.offerList, which is
     * cleared first on every response. Any 200 response opens OfferCode, whether or not offers
     * came back, after setting the field's hint to Apply_Offer or No_offers_available. A non-200
     * response only dismisses the HUD, and a failure also shows a toast.
     */
    private void Load_offerDetails(String selDate) {
        try {
            mProgress.show();
            Apply_Offer_Request mRequest = new Apply_Offer_Request();
            mRequest.setDate(selDate);
            mRequest.setShopSK(String.valueOf(mShopsk));
            mRequest.setNeedLangaugeLabel("Y");
            mRequest.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            Call<Offer_Response> callget = CommonCheck.GetServicesUpgrade().getOffer(mRequest);
            callget.enqueue(new Callback<Offer_Response>() {
                @Override
                public void onResponse(@NonNull Call<Offer_Response> call, @NonNull Response<Offer_Response> response) {
                    Constants.offerList.clear();
                    if (response.code() == 200) {
                        Offer_Response mResponse = response.body();
                        if (mResponse != null) {
                            if (!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())) {
                                if (mResponse.getOffersList().size() > 0) {
                                    mPromocode.setHint(mPrefsMgr.getString("Apply_Offer", " "));
                                    Constants.offerList.addAll(mResponse.getOffersList());
                                } else {
                                    mPromocode.setHint(mPrefsMgr.getString("No_offers_available", " "));
                                }
                            } else {
                                mPromocode.setHint(mPrefsMgr.getString("No_offers_available", " "));
                            }
                        } else {
                            mPromocode.setHint(mPrefsMgr.getString("No_offers_available", " "));
                        }
                        mProgress.dismiss();
                        Intent i = new Intent(getActivity(), OfferCode.class);
                        startActivity(i);
                    } else {
                        mProgress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Offer_Response> call, Throwable t) {
                    mProgress.dismiss();
                    Toast.makeText(getActivity(), mPrefsMgr.getString("validationfailed", " "), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the edited appointment. The request has the same fields as Book_Appointment_API plus
     * the appointment id, and the response is a bare server message instead of a booking result.
     */
    private void Modify_Book_Appointment(String mAppointDate, String mSelTime, String notes, String odometer) {
        mProgress.show();
        // CommonCheck derives the finish time from the joined date and time string, and that same
        // string is sent as DateTime.
        String mFinishtime = CommonCheck.getFinishedTime(mAppointDate + " " + mSelTime);
        List<WorkdescriptionInput> mWorkList = new ArrayList<>();
        // Only entries still marked selected in the shared work description list are sent, each as
        // id, name (used as the description) and job type.
        for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
            if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                WorkdescriptionInput mWorkInput = new WorkdescriptionInput();
                mWorkInput.setId(Services_Jobs_Packages.mWorkDescription.get(i).getId());
                mWorkInput.setDescription(Services_Jobs_Packages.mWorkDescription.get(i).getName());
                mWorkInput.setJobType(Services_Jobs_Packages.mWorkDescription.get(i).getJobType());
                mWorkList.add(mWorkInput);
            }
        }
        // The button is disabled while the request runs and is enabled again on every response and
        // failure path, which prevents a second submit in the meantime.
        mBookAppointment.setClickable(false);
        // An empty odometer field is sent as 0.
        if (TextUtils.isEmpty(odometer)) {
            odometer = "0";
        }
        Modify_BookInput_model mModify_book_input_model = new Modify_BookInput_model();
        // parseInt needs mShopsk to be a decimal integer and throws NumberFormatException
        // otherwise.
        mModify_book_input_model.setShopSK(Integer.parseInt(mShopsk));
        mModify_book_input_model.setComments(notes);
        mModify_book_input_model.setCustomerSK(LoginDetails.getCUSTOMERSK());
        mModify_book_input_model.setDateTime(mAppointDate + " " + mSelTime);
        mModify_book_input_model.setVehicleSK(mCustomer_vehicle_Sk);
        mModify_book_input_model.setFinishDateTime(mFinishtime);
        mModify_book_input_model.setWorkdescription(mWorkList);
        mModify_book_input_model.setAppointmentID(mAppointment_Id);
        mModify_book_input_model.setOdometerReading(odometer);
        mModify_book_input_model.setNeedLangaugeLabel("Y");
        mModify_book_input_model.setRecID(mRcId);
        mModify_book_input_model.setReceiverCode(mRcCode);
        mModify_book_input_model.setReceivingName(mReceiverName);
        mModify_book_input_model.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        // An empty shared offer key is sent as null, not as an empty string.
        if (TextUtils.isEmpty(Constants.offersk)) {
            mModify_book_input_model.setOfferSK(null);
        } else {
            mModify_book_input_model.setOfferSK(Constants.offersk);
        }
        Call<Server_Message_Response> mcall = CommonCheck.GetServicesUpgrade().Modify_Appointment(mModify_book_input_model);
        mcall.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(@NonNull Call<Server_Message_Response> call, @NonNull Response<Server_Message_Response> response) {
                if (response.code() == 200) {
                    Server_Message_Response mResponse = response.body();
                    // The body is read without a null check, so a 200 response must carry a body.
                    if (!TextUtils.isEmpty(mResponse.getMsg())) {
                        // "Already" and any unrecognized message both show the localized display
                        // message. The button is re-enabled after any 200 response.
                        if (mResponse.getMsg().equalsIgnoreCase("Already")) {
                            Show_Toast(mPrefsMgr.getString(mResponse.getDisplayMsg(), " "));
                        } else if (mResponse.getMsg().equalsIgnoreCase("SUCCESS")) {
                            // The shop address from the response becomes the event location in
                            // Add_Events.
                            mShopAddressLocation = mResponse.getShopAddress();
                            Constants.mAppointment_Click = false;
                            setAlertDialog(notes);
                        } else {
                            Show_Toast(mPrefsMgr.getString(mResponse.getDisplayMsg(), " "));
                        }
                    }
                    mBookAppointment.setClickable(true);
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                    mBookAppointment.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgress.dismiss();
                mBookAppointment.setClickable(true);
            }
        });
    }

    /**
     * Creates a new appointment from the chosen shop, vehicle, date, time, jobs, advisor and
     * offer. On SUCCESS it stores the preferred location and offers to add a calendar event.
     * Already and any other message show the localized display message.
     */
    private void Book_Appointment_API(String mAppointDate, String mSel_Time, String notes, String odometer) {
        mProgress.show();
        String mFinishtime = CommonCheck.getFinishedTime(mAppointDate + " " + mSel_Time);

        List<WorkdescriptionInput> mWorkList = new ArrayList<>();
        for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
            if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                WorkdescriptionInput mWorkInput = new WorkdescriptionInput();
                mWorkInput.setId(Services_Jobs_Packages.mWorkDescription.get(i).getId());
                mWorkInput.setDescription(Services_Jobs_Packages.mWorkDescription.get(i).getName());
                mWorkInput.setJobType(Services_Jobs_Packages.mWorkDescription.get(i).getJobType());
                mWorkList.add(mWorkInput);
            }
        }
        mBookAppointment.setClickable(false);
        if (TextUtils.isEmpty(odometer)) {
            odometer = "0";
        }
        bookInputModel mAppointment_Input_model = new bookInputModel();
        mAppointment_Input_model.setShopSK(Integer.parseInt(mShopsk));
        mAppointment_Input_model.setComments(notes);
        mAppointment_Input_model.setCustomerSK(LoginDetails.getCUSTOMERSK());
        mAppointment_Input_model.setDateTime(mAppointDate + " " + mSel_Time);
        mAppointment_Input_model.setVehicleSK(mCustomer_vehicle_Sk);
        mAppointment_Input_model.setFinishDateTime(mFinishtime);
        mAppointment_Input_model.setWorkdescription(mWorkList);
        mAppointment_Input_model.setOdometerReading(odometer);
        mAppointment_Input_model.setNeedLangaugeLabel("Y");
        mAppointment_Input_model.setRecID(mRcId);
        mAppointment_Input_model.setReceiverCode(mRcCode);
        mAppointment_Input_model.setReceivingName(mReceiverName);
        mAppointment_Input_model.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        if (TextUtils.isEmpty(Constants.offersk)) {
            mAppointment_Input_model.setOfferSK(null);
        } else {
            mAppointment_Input_model.setOfferSK(Constants.offersk);
        }
        Call<BookResponse> mcall = CommonCheck.GetServicesUpgrade().Book_Appointment(mAppointment_Input_model);
        mcall.enqueue(new Callback<BookResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookResponse> call, @NonNull Response<BookResponse> response) {
                if (response.code() == 200) {
                    // On a 200 the button is enabled again right away, before the body is checked.
                    mBookAppointment.setClickable(true);
                    BookResponse res = response.body();
                    if (res != null) {
                        if (!TextUtils.isEmpty(res.getServerMsg().getMsg())) {
                            if (res.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                // Every successful booking stores PreferredLocation, or stores an
                                // empty string when the response has none.
                                if (!TextUtils.isEmpty(res.getPreferredLocation())) {
                                    mPrefsMgr.setString("PreferredLocation", res.getPreferredLocation());
                                } else {
                                    mPrefsMgr.setString("PreferredLocation", "");
                                }
                                Constants.mAppointment_Click = false;
                                mShopAddressLocation = res.getShopAddress();
                                setAlertDialog(notes);
                            } else if (res.getServerMsg().getMsg().equalsIgnoreCase("Already")) {
                                Show_Toast(mPrefsMgr.getString(res.getServerMsg().getDisplayMsg(), " "));
                            } else {
                                Show_Toast(mPrefsMgr.getString(res.getServerMsg().getDisplayMsg(), " "));
                            }
                        }
                    } else {
                        // A 200 response with no body is reported as a validation failure.
                        Show_Toast(mPrefsMgr.getString("validationfailed", " "));
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                    mBookAppointment.setClickable(true);
                }

            }

            @Override
            public void onFailure(Call<BookResponse> call, Throwable t) {
                mProgress.dismiss();
                mBookAppointment.setClickable(true);
            }
        });
    }

    /**
     * Asks whether to add a calendar event. Yes passes the notes to Add_Events, which finishes the
     * activity after launching the calendar app. No closes the dialog and the activity.
     */
    private void setAlertDialog(String value) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage(mPrefsMgr.getString("event_confirmation", " ")).setPositiveButton(mPrefsMgr.getString("yes", " "),
                (dialogInterface, i) -> Add_Events(value)
        ).setNegativeButton(mPrefsMgr.getString("no", " "),
                (dialog12, which) -> {
                    dialog12.dismiss();
                    getActivity().finish();
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Builds a calendar insert intent for the booked slot. The start is mSelected_Date and
     * mSelected_Time parsed with And_DateTimeFormat, and the end is one hour later. For example, a
     * start of 10:00 gives an end of 11:00.
     */
    public void Add_Events(String Notes) {
        SimpleDateFormat Sdf_Date = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat", " "));
        CommonCheck.getFinishedTimeNew(mSelected_Date + " " + mSelected_Time, mPrefsMgr.getString("And_DateTimeFormat", " "));
        Date mFinishDate = null;
        Date mFDate = null;
        String stdate = mSelected_Date + " " + mSelected_Time;
        // Both parses use the same pattern. If the joined string does not match, the dates stay
        // null and reading their times below throws, so the stored date and time must fit the
        // pattern.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeFormat", " "));
            mFDate = sdf.parse(stdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(mFDate);
            // Calendar.add carries into the next day when needed, so 23:30 becomes 00:30 on the
            // following date.
            cal.add(Calendar.HOUR, 1);
            mFDate = cal.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            mFinishDate = Sdf_Date.parse(stdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = mFinishDate.getTime();
        long endTime = mFDate.getTime();

        // The calendar app receives the begin and end times, the vehicle title, the notes and the
        // shop address as location. The RRULE makes the event repeat every year.
        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        intent.setType("vnd.android.cursor.item/event");
        Calendar mCalendar_instance = Calendar.getInstance();
        long mStartTime = mCalendar_instance.getTimeInMillis();
        mStartTime = mCalendar_instance.getTimeInMillis();
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        intent.putExtra(CalendarContract.Events.ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.TITLE, mVehicle_Info);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, Notes);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, mShopAddressLocation);
        intent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
        // The activity finishes right after the calendar app is launched.
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows the shop picker. The header shows group 0's name and logo, and the list shows every
     * branch in mListChild_Array, with this fragment receiving taps through
     * onMethodCallback_Shops.
     */
    private void Load_LocationDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        // This local mView hides the field of the same name, so the lookups below search the
        // dialog layout, not the fragment view.
        View mView = getActivity().getLayoutInflater().inflate(R.layout.shoplistuser, null);
        ImageView mBranchlogo = (ImageView) mView.findViewById(R.id.branchlogo);
        TextView mBranchname = (TextView) mView.findViewById(R.id.branchname);
        if (!mListGroup_Array.isEmpty()) {
            if (mListGroup_Array.size() > 0) {
                // getName must be non-null here, because isEmpty is called on it.
                if (!mListGroup_Array.get(0).getName().isEmpty()) {
                    mBranchname.setText(mListGroup_Array.get(0).getName());
                    if (!TextUtils.isEmpty(mListGroup_Array.get(0).getLogo())) {
                        Glide.with(getActivity()).load(mListGroup_Array.get(0).getLogo()).into(mBranchlogo);
                    }
                }
            }
        }
        RecyclerView listshopdetials = (RecyclerView) mView.findViewById(R.id.recyclerviewshop);
        listshopdetials.setHasFixedSize(true);
        listshopdetials.setItemViewCacheSize(20);
        listshopdetials.setDrawingCacheEnabled(true);
        listshopdetials.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getActivity());
        listshopdetials.setLayoutManager(LayoutManager);
        listshopdetials.setAdapter(new Shoplist_view_adapter(getActivity(), mListChild_Array, this));
        mBuilder.setView(mView);
        // Stored in mBuilder_child so onMethodCallback_Shops can dismiss the picker after a tap.
        mBuilder_child = mBuilder.create();
        mBuilder_child.show();
    }

    /**
     * Below Android 6.0 permissions are granted at install time, so nothing is requested.
     * Otherwise WRITE_CALENDAR is requested with request code 0, unless a rationale should be
     * shown, in which case nothing happens.
     */
    private void myRequestWRITECALENDAR() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_CALENDAR)) {


            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR}, 0);
            }
        }
    }

    /**
     * Same flow as the write request, for READ_CALENDAR, with the same request code 0.
     */
    private void myRequestREADCALENDAR() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_CALENDAR)) {

            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, 0);
            }
        }
    }

    /**
     * Handles a tap in the vehicle strip. Every tap first clears the stored year, make, model,
     * trim and key in Vehicle_Specs and the saved selection in mList_hash, so the old choice no
     * longer overrides the next vehicle load.
     */
    @Override
    public void onMethodCallback(int position_new) {
        Vehicle_Specs.mYearPref = null;
        Vehicle_Specs.mMakePref = null;
        Vehicle_Specs.mModelPref = null;
        Vehicle_Specs.mTrimpref = null;
        Vehicle_Specs.mVehicleSK = 0;
        Constants.mList_hash.clear();
        // In a one-item list only the add entry does anything. A tap on a real vehicle in a
        // one-item list, such as in edit mode, changes nothing.
        if (mCustomer_vehicle_Array.size() == 1) {
            if ("Testinglast".equalsIgnoreCase(mCustomer_vehicle_Array.get(position_new).getLicencePlateNo())) {
                // Adding a vehicle turns Autoselect off and sets the add status to 1, then opens
                // Add_Vehicle with edit set to false. Without a network connection a toast is
                // shown instead.
                Constants.Autoselect = false;
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Constants.mAdd_vehicles_stat = 1;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("edit", false);
                    Intent intent = new Intent(getActivity(), Add_Vehicle.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
            }
        } else if (mCustomer_vehicle_Array.size() > 1) {
            if ("Testinglast".equalsIgnoreCase(mCustomer_vehicle_Array.get(position_new).getLicencePlateNo())) {
                Constants.Autoselect = false;
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Constants.mAdd_vehicles_stat = 1;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("edit", false);
                    Intent intent = new Intent(getActivity(), Add_Vehicle.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
            } else {
                // A real vehicle becomes the selection: its key, its make in Constants.mMakeJobs,
                // and an event title that prefers the licence plate and uses the VIN otherwise.
                Constants.mMakeJobs = mCustomer_vehicle_Array.get(position_new).getMake();
                mCustomer_vehicle_Sk = mCustomer_vehicle_Array.get(position_new).getCustomerVehicleSK();
                if (!TextUtils.isEmpty(mCustomer_vehicle_Array.get(position_new).getLicencePlateNo())) {
                    String mPrefix = mPrefsMgr.getString("event_title_lpn", " ");
                    mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(position_new).getLicencePlateNo();
                } else {
                    String mPrefix = mPrefsMgr.getString("event_title_vin", " ");
                    mVehicle_Info = mPrefix + " " + mCustomer_vehicle_Array.get(position_new).getVIN();
                }
            }
        }

    }

    private void Show_Toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the shop branches and turns them into one Group that holds a Child for each branch.
     * The list is returned before the response arrives and is filled by the callback later. The
     * callback also replaces mListChild_Array and selects the branch automatically when there is
     * exactly one.
     */
    public ArrayList<Group> ListGroupdetails() {
        mProgress.show();
        ArrayList<Group> aListGroup = new ArrayList<Group>();
        ArrayList<Child> aListChild = new ArrayList<Child>();
        Call<Shopbranch> callget = CommonCheck.GetServicesUpgrade().GetShopListBranches("221", "Y", String.valueOf(LoginDetails.getCUSTOMERSK()));
        callget.enqueue(new Callback<Shopbranch>() {
            @Override
            public void onResponse(@NonNull Call<Shopbranch> call, @NonNull Response<Shopbranch> response) {
                if (response.code() == 200) {
                    Shopbranch res = response.body();
                    if (res != null) {
                        if (!TextUtils.isEmpty(res.ServerMsg.Msg)) {
                            if (res.ServerMsg.Msg.equalsIgnoreCase("Success")) {
                                ArrayList<String> array_Shopname = new ArrayList<String>();
                                ArrayList<String> array_Shoplogo = new ArrayList<String>();
                                ArrayList<String> array_GroupName = new ArrayList<String>();
                                ArrayList<String> array_Groupurl = new ArrayList<String>();
                                ArrayList<String> array_Address = new ArrayList<>();
                                ArrayList<String> array_ShopSK = new ArrayList<>();
                                ArrayList<String> array_Showodometer = new ArrayList<>();
                                ArrayList<String> array_ShowOffer = new ArrayList<>();
                                ArrayList<String> array_Day = new ArrayList<>();
                                ArrayList<String> array_IsPreferredLocation = new ArrayList<>();
                                ArrayList<String> array_showTime = new ArrayList<>();
                                ArrayList<String> array_ShowComment = new ArrayList<>();
                                for (int i = 0; i < res.ShopAndBranchList.size(); i++) {
                                    // Only the first entry supplies the group name and logo, so
                                    // array_GroupName holds at most one value and at most one
                                    // Group is built below.
                                    if (i == 0) {
                                        array_GroupName.add(res.ShopAndBranchList.get(i).ParentShopName);
                                        array_Groupurl.add(res.ShopAndBranchList.get(i).Logo);
                                    }
                                    if (i >= 0) {
                                        array_Shopname.add(res.ShopAndBranchList.get(i).ShopName);
                                        array_Shoplogo.add(res.ShopAndBranchList.get(i).Logo);
                                        array_Address.add(res.ShopAndBranchList.get(i).Address);
                                        array_ShopSK.add(res.ShopAndBranchList.get(i).ShopSK);
                                        array_Showodometer.add(res.ShopAndBranchList.get(i).ShowOdometer);
                                        array_ShowOffer.add(res.ShopAndBranchList.get(i).ShowOffer);
                                        array_Day.add(res.ShopAndBranchList.get(i).Day);
                                        array_IsPreferredLocation.add(res.ShopAndBranchList.get(i).IsPreferredLocation);
                                        array_showTime.add(res.ShopAndBranchList.get(i).ShowTime);
                                        array_ShowComment.add(res.ShopAndBranchList.get(i).ShowComment);
                                    }
                                }
                                Group group = null ;
                                for (int j = 0; j < array_GroupName.size(); j++) {
                                    group = new Group();
                                    group.setName(array_GroupName.get(j));
                                    group.setLogo(array_Groupurl.get(j));
                                }
                                // Each branch becomes a Child with its name, logo, address, key,
                                // start day, preferred flag and display flags, in server order.
                                for (int i = 0; i < array_Shopname.size(); i++) {
                                    Child child = new Child();
                                    child.setName(array_Shopname.get(i));
                                    child.setImage(array_Shoplogo.get(i));
                                    child.setAddress(array_Address.get(i));
                                    child.setShopSK(array_ShopSK.get(i));
                                    child.setShowOdometer(array_Showodometer.get(i));
                                    child.setShowOffer(array_ShowOffer.get(i));
                                    child.setDay(array_Day.get(i));
                                    child.setIsPreferredLocation(array_IsPreferredLocation.get(i));
                                    child.setShowTime(array_showTime.get(i));
                                    child.setShowComment(array_ShowComment.get(i));
                                    aListChild.add(child);
                                }
                                if(group!=null){
                                    group.setItems(aListChild);
                                    aListGroup.add(group);
                                }

                                // When the response has no entries, group is null and no group
                                // is added, so the list stays empty.
                                mListChild_Array.clear();
                                mListChild_Array = aListChild;
                                String value = LoginDetails.GetSingleLocation();
                                // Both location modes do the same thing. When group 0 has exactly
                                // one branch, it is selected: the arrow is removed, the calendar
                                // is rebuilt, dates are loaded, advisor and time are cleared and
                                // field visibility is applied. With two or more branches the user
                                // picks through the dialog.
                                if (!TextUtils.isEmpty(value) && !aListGroup.isEmpty()) {
                                    if (value.equalsIgnoreCase("1")) {
                                        if (aListGroup.get(0).getItems().size() == 1) {
                                            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            mChoose_Shop.setText(aListGroup.get(0).getItems().get(0).getName());
                                            mShopsk = aListGroup.get(0).getItems().get(0).getShopSK();
                                            Show_CalenderPicker();
                                            GetApoinmentDates(mShopsk);
                                            ClearTimeAdvisor();
                                            Show_DynamicViews(aListGroup.get(0).getItems().get(0).getShowOdometer(), aListGroup.get(0).getItems().
                                                    get(0).getShowOffer(), aListGroup.get(0).getItems().get(0).getShowTime(), aListGroup.get(0).getItems().get(0).getShowComment());
                                        }
                                    } else {
                                        if (aListGroup.get(0).getItems().size() == 1) {
                                            mChoose_Shop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            mChoose_Shop.setText(aListGroup.get(0).getItems().get(0).getName());
                                            mShopsk = aListGroup.get(0).getItems().get(0).getShopSK();
                                            Show_CalenderPicker();
                                            GetApoinmentDates(mShopsk);
                                            ClearTimeAdvisor();
                                            Show_DynamicViews(aListGroup.get(0).getItems().get(0).getShowOdometer(), aListGroup.get(0).getItems().
                                                    get(0).getShowOffer(), aListGroup.get(0).getItems().get(0).getShowTime(), aListGroup.get(0).getItems().get(0).getShowComment());
                                        }

                                    }
                                }

                            }
                        }

                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Shopbranch> call, Throwable t) {
                mProgress.dismiss();
            }
        });
        return aListGroup;
    }

    /**
     * Handles a tap in the shop dialog. The form switches to the tapped branch, and services,
     * date, advisor, time, checked jobs and offer are reset, because they all depend on the shop.
     */
    @Override
    public void onMethodCallback_Shops(int position) {
        if (mBuilder_child.isShowing()) {
            mBuilder_child.dismiss();
        }
        mShopsk = mListChild_Array.get(position).getShopSK();
        mStart_Day = mListChild_Array.get(position).getDay();
        mChoose_Shop.setText(mListChild_Array.get(position).getName());
        mChoose_Services.setText(mPrefsMgr.getString("Select_Services", " "));
        Services_Jobs_Packages.mWorkDescription.clear();
        mChoose_Date.setText(mPrefsMgr.getString("Select_Date", " "));
        Show_CalenderPicker();
        GetApoinmentDates(mShopsk);
        ClearTimeAdvisor();
        // An IsPreferredLocation of 0 opens a dialog naming this branch. The value must be
        // non-null, because equalsIgnoreCase is called on it.
        if (mListChild_Array.get(position).getIsPreferredLocation().equalsIgnoreCase("0")) {
            SetPreferredLocation(mListChild_Array.get(position).getName(), mShopsk);
        }
        Show_DynamicViews(mListChild_Array.get(position).getShowOdometer(), mListChild_Array.get(position).getShowOffer(),
                mListChild_Array.get(position).getShowTime(), mListChild_Array.get(position).getShowComment());
    }

    /**
     * Each flag hides its field when it is empty or 0 and shows it for any other value. For
     * example, the flags 1, 0, empty, 1 show the odometer and notes and hide the offer and the
     * time row.
     */
    private void Show_DynamicViews(String showodometer, String showOffer, String showTime, String showComment) {
        if (!TextUtils.isEmpty(showodometer)) {
            if (showodometer.equalsIgnoreCase("0")) {
                mOdometer_Edittext.setVisibility(View.GONE);
            } else {
                mOdometer_Edittext.setVisibility(View.VISIBLE);
            }
        } else {
            mOdometer_Edittext.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(showOffer)) {
            if (showOffer.equalsIgnoreCase("0")) {
                mPromocode.setVisibility(View.GONE);
            } else {
                mPromocode.setVisibility(View.VISIBLE);
            }
        } else {
            mPromocode.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(showTime)) {
            if (showTime.equalsIgnoreCase("0")) {
                mTimeLayout.setVisibility(View.GONE);
            } else {
                mTimeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mTimeLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(showComment)) {
            if (showComment.equalsIgnoreCase("0")) {
                mAdditionalNotes_Edittext.setVisibility(View.GONE);
            } else {
                mAdditionalNotes_Edittext.setVisibility(View.VISIBLE);
            }
        } else {
            mAdditionalNotes_Edittext.setVisibility(View.GONE);
        }
    }

    /**
     * An information-only dialog. The localized message has its $$$$ token replaced by the branch
     * name, and OK only dismisses it.
     */
    public void SetPreferredLocation(String mLocationName, String mshopSK) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layoutpreferred);
        String mMessage = mPrefsMgr.getString("set_as_preferred_location", " ").replace("$$$$", mLocationName);
        TextView mOK = (TextView) dialog.findViewById(R.id.yes);
        TextView mHeaderTitle = (TextView) dialog.findViewById(R.id.titleheader);
        mHeaderTitle.setText(mMessage);
        mOK.setText(mPrefsMgr.getString("Ok", " "));
        mOK.setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Runs on first display and each time the user returns from the services, offer or add-vehicle
     * screens, and brings the form back in line with the shared state.
     */
    @Override
    public void onResume() {
        super.onResume();
        mProgress.dismiss();
        // An offer chosen on another screen is shown when the shared code is non-empty. The null
        // that ClearTimeAdvisor leaves counts as empty.
        if (!TextUtils.isEmpty(Constants.promocode)) {
            mPromocode.setText(Constants.promocode);
        }
        // For a new booking the services label is recounted whenever mJobPac_Click is set. During
        // an edit it is recounted only when mResume_Appointment is also set. Two selected entries
        // show 2 followed by Service_sel_label, and zero restores Select_Services.
        if (!Constants.mEdit_Appointment) {
            if (Services_Jobs_Packages.mJobPac_Click) {
                int jobscount = 0;
                for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
                    if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                        jobscount++;
                    }
                }
                if (jobscount > 0) {
                    mChoose_Services.setText(jobscount + " " + mPrefsMgr.getString("Service_sel_label", " "));
                } else {
                    mChoose_Services.setText(mPrefsMgr.getString("Select_Services", " "));
                }
            }
        } else {
            if (Constants.mResume_Appointment) {
                if (Services_Jobs_Packages.mJobPac_Click) {
                    int jobscount = 0;
                    for (int i = 0; i < Services_Jobs_Packages.mWorkDescription.size(); i++) {
                        if (Services_Jobs_Packages.mWorkDescription.get(i).isSelceted()) {
                            jobscount++;
                        }
                    }
                    if (jobscount > 0) {
                        mChoose_Services.setText(jobscount + " " + mPrefsMgr.getString("Service_sel_label", " "));
                    } else {
                        mChoose_Services.setText(mPrefsMgr.getString("Select_Services", " "));
                    }
                }
            }
        }
        // An add status of 2 triggers a full vehicle reload. The list is cleared first because
        // Get_Customer_vehicles appends to it.
        if (Constants.mAdd_vehicles_stat == 2) {
            mCustomer_vehicle_Array.clear();
            GetCustomerVehicles();
        }
    }

    /**
     * Loads the advisors and their hours for a date and shop. With IsSet_Advisor true, as in an
     * edit, the stored advisor and time are preselected. With false, the first real advisor is
     * chosen.
     */
    private void GetServiceAdvisor_List(String seldate, String shopSK, boolean IsSet_Advisor) {
        mProgress.show();
        AppointmentAdvisor_Request mRequest = new AppointmentAdvisor_Request();
        mRequest.setSelectedDate(seldate);
        mRequest.setShopSK(shopSK);
        mRequest.setPresentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        Call<AppointmentAdvisor_Response> callget = CommonCheck.GetServicesUpgrade().GetAppointmentAdvisors(mRequest);
        callget.enqueue(new Callback<AppointmentAdvisor_Response>() {
            @Override
            public void onResponse(@NonNull Call<AppointmentAdvisor_Response> call, @NonNull Response<AppointmentAdvisor_Response> response) {
                if (response.code() == 200) {
                    mProgress.dismiss();
                    AppointmentAdvisor_Response mResponse = response.body();
                    if (mResponse != null) {
                        if (!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())) {
                            if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                // The response's offer flag overrides the shop's: 0 hides the
                                // offer field, 1 shows it, and any other value leaves it as it
                                // was.
                                if (mResponse.getOfferAvailable().equalsIgnoreCase("0")) {
                                    mPromocode.setVisibility(View.GONE);
                                } else if (mResponse.getOfferAvailable().equalsIgnoreCase("1")) {
                                    mPromocode.setVisibility(View.VISIBLE);
                                }
                                mAppointmentAdvisorModel = mResponse;
                                if (mResponse.getServiceAdvisor() != null) {
                                    mServiceAdvisor_Array = mResponse.getServiceAdvisor();
                                    ServiceAdvisor mServiceModel = new ServiceAdvisor();
                                    mServiceModel.setRecId("-1");
                                    mServiceModel.setReceivingName(mPrefsMgr.getString("select_advisor", " "));
                                    // A placeholder with RecId -1 is put first, so spinner
                                    // position 0 means no advisor, and onItemSelected ignores it.
                                    mServiceAdvisor_Array.add(0, mServiceModel);
                                    if (mServiceAdvisor_Array != null) {
                                        if (mServiceAdvisor_Array.size() > 0) {
                                            mServiceAdvisor_Spinner.setAdapter(new ServiceAdvisor_Adapter(getActivity(), mServiceAdvisor_Array));
                                        }
                                    }
                                    if (IsSet_Advisor) {
                                        // An empty mRcId skips preselection entirely, leaving the
                                        // spinner on its first item.
                                        if (!TextUtils.isEmpty(mRcId)) {
                                            if (!mRcId.equalsIgnoreCase("0")) {
                                                // Finds the stored advisor by receiving name,
                                                // ignoring case. When no name matches, index 0, the
                                                // placeholder, is used.
                                                int mindex = 0;
                                                for (int j = 0; j < mServiceAdvisor_Array.size(); j++) {
                                                    if (!TextUtils.isEmpty(mServiceAdvisor_Array.get(j).getReceivingName())) {
                                                        if (mServiceAdvisor_Array.get(j).getReceivingName().equalsIgnoreCase(mReceiverName)) {
                                                            mindex = j;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (mindex != -1) {
                                                    mServiceAdvisor_Spinner.setSelection(mindex, false);
                                                    // Hours are loaded with mSetvalues true, so the
                                                    // stored time is appended to the list and selected.
                                                    Load_Hours(mindex, mRcId, true);
                                                }
                                            } else {
                                                // A RecId of 0, meaning no specific advisor, selects
                                                // position 1, the first real advisor, and loads its
                                                // hours with the stored time.
                                                mServiceAdvisor_Spinner.setSelection(1, false);
                                                Load_Hours(1, mRcId, true);
                                            }
                                        }
                                    } else {
                                        // For a new booking the first real advisor is chosen by
                                        // default, with hours loaded without a preset time. This
                                        // happens only when the server returned at least one
                                        // advisor. The listener is not
                                        // attached yet, so the choice is recorded through
                                        // onItemSelected, which also loads the hours.
                                        if (mServiceAdvisor_Array.size() > 1) {
                                            mServiceAdvisor_Spinner.setSelection(1, false);
                                            onItemSelected(mServiceAdvisor_Spinner, null, 1, 1);
                                        }
                                    }
                                }
                                // The listener is attached only after the preselection above, and
                                // only on a Success response.
                                mServiceAdvisor_Spinner.setOnItemSelectedListener(Add_Appointment_Fragment.this);
                            }
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppointmentAdvisor_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Loads bookable dates for a shop, starting from today, and marks each one on the current
     * calendar. An IsAvailable of 1 becomes a green event and is added to mList_Date_Available.
     * Any other value becomes a red event that onDayClick rejects.
     */
    private void GetApoinmentDates(String mShopSK) {
        mProgress.show();
        AppointmentAdvisor_Request mRequest = new AppointmentAdvisor_Request();
        mRequest.setCurrentDate(CommonCheck.Currentdate(new Date()));
        mRequest.setShopSK(mShopSK);
        Call<AppointmentDates_Response> callget = CommonCheck.GetServicesUpgrade().GetAppointmentDates(mRequest);
        callget.enqueue(new Callback<AppointmentDates_Response>() {
            @Override
            public void onResponse(Call<AppointmentDates_Response> call, Response<AppointmentDates_Response> response) {
                if (response.code() == 200) {
                    AppointmentDates_Response mResponse = response.body();
                    // The body is read without a null check, so a 200 response must carry one.
                    if (!TextUtils.isEmpty(mResponse.getServerMsg().getMsg())) {
                        if (mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProgress.dismiss();
                            // The list and the calendar's events are both cleared, so they stay in
                            // step when dates are reloaded for another shop.
                            mList_Date_Available.clear();
                            if (mResponse.getAppointmentDates() != null) {
                                mList_Date_Available.clear();
                                mCompactCalendarView.removeAllEvents();
                                for (int i = 0; i < mResponse.getAppointmentDates().size(); i++) {
                                    if (mResponse.getAppointmentDates().get(i).getIsAvailable().equalsIgnoreCase("1")) {
                                        // Server dates are converted by ChangeCalendarformat and
                                        // stored in that form. getmilliseconds parses the same
                                        // string, so the And_DateFormat pattern must match that
                                        // output. For example, dates A (IsAvailable 1) and B
                                        // (IsAvailable 0) give one green and one red event, and
                                        // only A is listed.
                                        mList_Date_Available.add(CommonCheck.ChangeCalendarformat(mResponse.getAppointmentDates().get(i).getDate()));
                                        Event ev1_available = new Event(Color.GREEN, getmilliseconds(CommonCheck.ChangeCalendarformat(mResponse.getAppointmentDates().get(i).getDate())));
                                        mCompactCalendarView.addEvent(ev1_available);
                                        mCompactCalendarView.invalidate();
                                    } else {
                                        Event ev1_unavailable = new Event(Color.RED, getmilliseconds(CommonCheck.ChangeCalendarformat(mResponse.getAppointmentDates().get(i).getDate())));
                                        mCompactCalendarView.addEvent(ev1_unavailable);
                                        mCompactCalendarView.invalidate();
                                    }
                                }
                            }

                        } else {
                            mProgress.dismiss();
                        }
                    } else {
                        mProgress.dismiss();
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppointmentDates_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Parses a date in the And_DateFormat pattern into epoch milliseconds. A string that cannot be
     * parsed returns 0, which puts the event at the epoch instead of failing.
     */
    private long getmilliseconds(String mDateString) {
        long milliseconds = 0;
        SimpleDateFormat f = new SimpleDateFormat(mPrefsMgr.getString("And_DateFormat", " "));
        try {
            Date d = f.parse(mDateString);
            milliseconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * Time spinner: position 0 is the Time placeholder and is ignored, so the previous
     * mSelected_Time stays. Advisor spinner: position 0 is the placeholder, and any other position
     * copies that advisor's id, code and name and loads its hours without a preset time.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.selecttime:
                if (position != 0) {
                    mSelected_Time = mAppointmentTime_Spinner.getSelectedItem().toString();
                }
                break;
            case R.id.serviceadvisor:
                if (position != 0) {
                    mRcId = mServiceAdvisor_Array.get(position).getRecId();
                    mRcCode = mServiceAdvisor_Array.get(position).getReceiverCode();
                    mReceiverName = mServiceAdvisor_Array.get(position).getReceivingName();
                    Load_Hours(position, mRcId, false);
                }
                break;
            case R.id.promocodeoption:
                String val = mChoose_Date.getText().toString();
                if (val.equalsIgnoreCase(mPrefsMgr.getString("Select_Date", " "))) {
                    Show_Toast(mPrefsMgr.getString("invalidates", " "));
                } else {
                    Intent intent = new Intent(getActivity(), OfferCode.class);
                    startActivity(intent);
                }

                break;
        }

    }

    /**
     * Fills the time spinner from the advisor at this position in mAppointmentAdvisorModel. When
     * hours exist, the list is Time followed by the available hours in server order: h1 (1), h2
     * (0) and h3 (1) give Time, h1, h3. With mSetvalues the stored time t is appended and
     * selected, giving Time, h1, h3, t at index 3.
     */
    private void Load_Hours(int position, String mRcId, boolean mSetvalues) {
        mList_Timing_Available.clear();
        if (mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour() != null) {
            if (mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().size() > 0) {
                mList_Timing_Available.add(mPrefsMgr.getString("Time", " "));
                for (int i = 0; i < mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().size(); i++) {
                    if(!TextUtils.isEmpty(mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().get(i).getIsAvailable())){
                        if(mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().get(i).getIsAvailable().equalsIgnoreCase("1")){
                            mList_Timing_Available.add(mAppointmentAdvisorModel.getServiceAdvisor().get(position).getHour().get(i).getHour());
                        }
                    }
                }
                Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
                mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
                if (mSetvalues) {
                    mList_Timing_Available.add(mSelected_Time);
                    mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
                    mAppointmentTime_Spinner.setSelection((mList_Timing_Available.size()) - 1, false);
                }
            } else {
                // With no hours, an edit shows only the stored time and a new booking gets an
                // empty spinner.
                if (mSetvalues) {
                    mList_Timing_Available.clear();
                    mList_Timing_Available.add(mSelected_Time);
                    Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
                    mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
                } else {
                    EmptyHoursAdapter();
                }
            }
        } else {
            if (mSetvalues) {
                mList_Timing_Available.clear();
                mList_Timing_Available.add(mSelected_Time);
                Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
                mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
            } else {
                EmptyHoursAdapter();
            }
        }
    }

    /**
     * An empty adapter leaves the time spinner with no selected item, so booking keeps whatever
     * mSelected_Time already holds.
     */
    private void EmptyHoursAdapter() {
        mList_Timing_Available.clear();
        Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
        mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Resets everything tied to the previous shop: the advisor and time spinners, the checked jobs
     * in Constants.mChecked_Position and the shared offer code, which is set to null.
     */
    private void ClearTimeAdvisor() {
        mServiceAdvisor_Array.clear();
        mServiceAdvisor_Spinner.setAdapter(new ServiceAdvisor_Adapter(getActivity(), mServiceAdvisor_Array));
        mList_Timing_Available.clear();
        Time_Adapter mTimeAdapter = new Time_Adapter(getActivity(), mList_Timing_Available);
        mAppointmentTime_Spinner.setAdapter(mTimeAdapter);
        Constants.mChecked_Position.clear();
        Constants.promocode = null;
    }
}
