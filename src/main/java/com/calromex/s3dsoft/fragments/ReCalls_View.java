/*
 * Shows vehicle recalls for a vehicle the user picks, or a configured web page instead, depending
 * on the list type read from LoginDetails. Setup runs from onActivityCreated. It reads the
 * customer's vehicles from the session as JSON, builds the spinner and the recall list, and then
 * either loads the web page or opens a vehicle-picking dialog. Picking a vehicle
 * (onMethodCallback) sends its key to RecallListPresenter. The RecallResult and Error callbacks
 * then fill the list or show the no-recalls image, and the filter icon in the host activity
 * reopens the picker.
 */
package com.calromex.s3dsoft.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.AdvancedWebView;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.Session_Manager;
import com.calromex.s3dsoft.adapters.Fuel_Tracker_veh_Adapter;
import com.calromex.s3dsoft.adapters.Recall_Recycler_Adapter;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.models.RecallList;
import com.calromex.s3dsoft.models.RecallListOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.RecallListPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class ReCalls_View extends Fragment implements IViews.Recalls, IViews.VehicleList,
        View.OnClickListener, Fuel_tracker_vehicle_Onclick,AdvancedWebView.Listener {
    View mView;
    AlertDialog builder_child;
    TextView  mChild_Cancel, mChild_Back;
    Fuel_Tracker_veh_Adapter mFuel_track_Adapter;
    RelativeLayout mParent_View;
    ImageView mNo_Recalls_List;
    RecyclerView mVehcilelist, mRecalls_list;
    TextView mHead;
    /**
     * mVehicle_Size records the vehicle count each time the picker is built; CustomerVehicleSK
     * holds the last picked vehicle's key, parsed to int.
     */
    int mVehicle_Size, CustomerVehicleSK;
    KProgressHUD mProgress;
    private AdvancedWebView  webView;
    /**
     * Replaced in Variableinit by the list decoded from the session JSON; the picker adapter and
     * onMethodCallback both index into it by position.
     */
    ArrayList<ListOfVehicles> aListChildmodel = new ArrayList<>();
    private IPresenters.IRecallsPresenter mPresenter;
    private PreferenceManager mPrefsMgr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.activity_recall_page, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here, after the activity's view exists, because it reads the filters icon
        // from the activity layout as well as from mView.
        Variableinit();
    }


    /**
     * Variable Initialization..
     * */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Static tab state shared through Constants; this screen sets position 1, and the jobs
        // screen sets 0.
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 1;
        Session_Manager Sess = new Session_Manager(getActivity());
        Gson gson = new Gson();
        // The TypeToken keeps the element type ListOfVehicles, which a plain ArrayList.class would
        // lose to generic erasure.
        aListChildmodel = gson.fromJson(Sess.GetChildFuel(), new TypeToken<ArrayList<ListOfVehicles>>() {
        }.getType());
        mParent_View = (RelativeLayout) mView.findViewById(R.id.parent);
        mNo_Recalls_List = (ImageView) mView.findViewById(R.id.no_recalls_found);
        mPresenter = new RecallListPresenter(this);

        // The spinner is cancellable, so the user can dismiss it with back while a request or page
        // load is still running.
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        mRecalls_list = (RecyclerView) mView.findViewById(R.id.recalls);
        mRecalls_list.setHasFixedSize(true);
        mRecalls_list.setItemViewCacheSize(20);
        mRecalls_list.setDrawingCacheEnabled(true);
        mRecalls_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecalls_list.setLayoutManager(layoutManager);
        // The filter icon belongs to the host activity, not to mView, so any activity hosting this
        // fragment must provide R.id.filters.
        ImageView filters = (ImageView) getActivity().findViewById(R.id.filters);
        filters.setOnClickListener(this);
        filters.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);


        webView = (AdvancedWebView) mView.findViewById(R.id.help_webview);
        // List type is compared case-insensitively. "WebURL" shows only the web view, and "List"
        // shows the recall list and opens the vehicle picker at once. An empty or any other value
        // changes no visibility and loads nothing.
        if(!TextUtils.isEmpty(LoginDetails.GetListtype())) {
            if (LoginDetails.GetListtype().equalsIgnoreCase("WebURL")) {
                // The listener is registered before loadUrl, so onPageStarted can show the spinner
                // for this first load.
                webView.setListener(getActivity(), this);
                webView.loadUrl(LoginDetails.GetWebURL());
                webView.setVisibility(View.VISIBLE);
                mRecalls_list.setVisibility(View.GONE);
                filters.setVisibility(View.GONE);
                mNo_Recalls_List.setVisibility(View.GONE);
            } else if (LoginDetails.GetListtype().equalsIgnoreCase("List")) {
                webView.setVisibility(View.GONE);
                mRecalls_list.setVisibility(View.VISIBLE);
                filters.setVisibility(View.VISIBLE);
                mNo_Recalls_List.setVisibility(View.GONE);
                Load_VehicleDetails();
            }
        }
    }

    /**
     * Builds a new picker dialog on every call, both from setup and from each filter click, so
     * mHead, mVehcilelist and builder_child always refer to the latest dialog. With vehicles, the
     * dialog is shown. With none, it is built but never shown, and a toast plus the no-recalls
     * image appear instead.
     */
    private void Load_VehicleDetails() {
        AlertDialog.Builder builder_abtyou_dialog = new AlertDialog.Builder(getActivity());
        LayoutInflater mLayInflater_aboutyou = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View convertview = mLayInflater_aboutyou.inflate(R.layout.recalls_vehicle_list, null);

        mHead = (TextView) convertview.findViewById(R.id.head);
        mChild_Back = (TextView) convertview.findViewById(R.id.backbutton);
        mChild_Cancel = (TextView) convertview.findViewById(R.id.cancelbutton);
        // Labels come from PreferenceManager strings, with a single space passed as the default.
        mChild_Back.setText(mPrefsMgr.getString("Cancel", " "));
        mChild_Cancel.setText(mPrefsMgr.getString("Back", " "));

        mChild_Back.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mChild_Cancel.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        mChild_Back.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        mChild_Cancel.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        LinearLayout mAlert_Bottomview = (LinearLayout) convertview.findViewById(R.id.bottomview);
        mAlert_Bottomview.setVisibility(View.VISIBLE);
        mHead.setTextColor(Color.parseColor("#325BA0"));
        mHead.setText(mPrefsMgr.getString("Select_Vehicle", " "));

        mVehcilelist = (RecyclerView) convertview.findViewById(R.id.vehiclelist);
        mVehcilelist.setHasFixedSize(true);
        mVehcilelist.setItemViewCacheSize(20);
        mVehcilelist.setDrawingCacheEnabled(true);
        mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mVehcilelist.setLayoutManager(layoutManager);

        // The adapter is given this fragment as its Fuel_tracker_vehicle_Onclick, and
        // onMethodCallback below receives the tapped position.
        if (aListChildmodel.size() > 0) {
            mFuel_track_Adapter = new Fuel_Tracker_veh_Adapter(getActivity(), aListChildmodel, this);
            mVehcilelist.setAdapter(mFuel_track_Adapter);
        }

        builder_abtyou_dialog.setView(convertview);
        builder_child = builder_abtyou_dialog.create();
        // Asks the dialog window for full screen width and content height.
        builder_child.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // cancelbutton only closes the dialog and keeps this screen, while backbutton below
        // finishes the whole host activity.
        mChild_Cancel.setOnClickListener(v -> builder_child.dismiss());

        mChild_Back.setOnClickListener(v -> {
            getActivity().finish();
        });

        mVehicle_Size = aListChildmodel.size();
        if (aListChildmodel.size() > 0) {
            builder_child.show();
        } else {
            Show_Toast( mPrefsMgr.getString("No_Vehicles_Available", " "));
            mRecalls_list.setVisibility(View.GONE);
            mNo_Recalls_List.setVisibility(View.VISIBLE);
            mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the activity's filter icon is registered with this listener, and it rebuilds and
        // reopens the vehicle picker.
        if (v.getId() == R.id.filters) {
            Load_VehicleDetails();
        }
    }

    @Override
    public void onMethodCallback(int vehiclelistpos) {
        // The key is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException before the dialog closes or any request starts. The presenter
        // takes a list of longs, so the single key is widened and wrapped.
        CustomerVehicleSK = Integer.parseInt(aListChildmodel.get(vehiclelistpos).getCustomerVehicleSK());

        ArrayList<Long> mCustVehSk = new ArrayList<>();
        mCustVehSk.add((long) CustomerVehicleSK);
        if (builder_child.isShowing()) {
            builder_child.dismiss();
        }
        try {
            // The spinner stays up until RecallResult or Error calls hideProcess.
            mProgress.show();
            mPresenter.getRecallList(getActivity(), mCustVehSk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RecallResult(int RecallResult, Object RecallResult_output) {
        hideProcess();
        mNo_Recalls_List.setVisibility(View.GONE);
        if (RecallResult == 34) {

            RecallListOutput mRecallListOutput = (RecallListOutput) RecallResult_output;
            if (mRecallListOutput.getRecallData() != null) {
                if (mRecallListOutput.getRecallData().size() > 0) {
                    ArrayList<RecallList> mRecallList_data = new ArrayList<>();
                    for (int i = 0; i < mRecallListOutput.getRecallData().size(); i++) {
                        // The server message is checked once per entry. When it is not
                        // Constants.SUCCESS, nothing is copied and the sptg toast repeats once per
                        // entry; for example, three recalls give three toasts and then the empty
                        // image.
                        if (mRecallListOutput.getServerMsg().getMsg().equalsIgnoreCase(Constants.SUCCESS)) {
                            if (mRecallListOutput.getRecallData().size() > 0) {
                                RecallList mRecallList = new RecallList();
                                // Each field is copied through string concatenation, so a null
                                // field becomes the text "null", not an empty string.
                                mRecallList.setComponent("" + mRecallListOutput.getRecallData().get(i).getComponent());
                                mRecallList.setConequence("" + mRecallListOutput.getRecallData().get(i).getConequence());
                                mRecallList.setMake("" + mRecallListOutput.getRecallData().get(i).getMake());
                                mRecallList.setManufacturer("" + mRecallListOutput.getRecallData().get(i).getManufacturer());
                                mRecallList.setModel("" + mRecallListOutput.getRecallData().get(i).getModel());
                                mRecallList.setModelYear("" + mRecallListOutput.getRecallData().get(i).getModelYear());
                                mRecallList.setNHTSAActionNumber("" + mRecallListOutput.getRecallData().get(i).getNHTSAActionNumber());
                                mRecallList.setNHTSACampaignNumber("" + mRecallListOutput.getRecallData().get(i).getNHTSACampaignNumber());
                                mRecallList.setNotes("" + mRecallListOutput.getRecallData().get(i).getNotes());
                                mRecallList.setReportReceivedDate("" + mRecallListOutput.getRecallData().get(i).getReportReceivedDate());
                                mRecallList.setSummary("" + mRecallListOutput.getRecallData().get(i).getSummary());
                                mRecallList.setRemedy("" + mRecallListOutput.getRecallData().get(i).getRemedy());
                                mRecallList_data.add(mRecallList);
                            } else {
                                Show_Toast(mPrefsMgr.getString("Recalls_Data_Not_Found", " "));

                            }
                        } else {
                            Show_Toast(mPrefsMgr.getString("sptg", " "));
                        }
                    }
                    if (mRecallList_data.size() > 0) {
                        mRecalls_list.setVisibility(View.VISIBLE);
                        // A new Recall_Recycler_Adapter replaces any earlier one, so recalls from
                        // a previously picked vehicle never stay mixed in.
                        mRecalls_list.setAdapter(new Recall_Recycler_Adapter(getActivity(), mRecallList_data));
                    } else {
                        mRecalls_list.setVisibility(View.GONE);
                        mNo_Recalls_List.setVisibility(View.VISIBLE);
                        mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    mRecalls_list.setVisibility(View.GONE);
                    mNo_Recalls_List.setVisibility(View.VISIBLE);
                    mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }
            } else {
                mRecalls_list.setVisibility(View.GONE);
                mNo_Recalls_List.setVisibility(View.VISIBLE);
                mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }
        } else {
            // Any result code other than 34 leads straight to the empty state.
            mRecalls_list.setVisibility(View.GONE);
            mNo_Recalls_List.setVisibility(View.VISIBLE);
            mNo_Recalls_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void Error(int arg0, String what) {
        // For "GET_RECALL" only the empty state is shown; otherwise the message is toasted.
        hideProcess();
        if(what.equals("GET_RECALL")){
            mRecalls_list.setVisibility(View.GONE);
            mNo_Recalls_List.setVisibility(View.VISIBLE);
        }else{
            Show_Toast(what);
        }

    }

    /**
     * Short toast on the host activity; the text comes from PreferenceManager keys or from the
     * Error message.
     */
    public void Show_Toast(String Message) {
        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String paramString) {

    }

    @Override
    public void showProcess() {
        // The null checks cover calls that arrive before Variableinit has created the spinner.
        if(mProgress!=null){
            mProgress.show();
        }
    }

    @Override
    public void hideProcess() {
        if(mProgress!=null){
            mProgress.dismiss();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // In WebURL mode the spinner tracks the web view: shown when a page starts, and dismissed
        // on finish or error.
        mProgress.show();
    }

    @Override
    public void onPageFinished(String url) {
        mProgress.dismiss();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        mProgress.dismiss();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void VehicleListResult(int VehicleListResult, Object VehicleListResult_output) {

    }
}
