/*
 * Shows the tools tab as a list of tool codes and opens the screen that matches a tapped row. The
 * list always starts with HRSLoc and FAQ. The enabled tools from the shop's tool list follow, read
 * either from JSON cached in LoginDetails or from a GetListOfOffers request. The list is then
 * handed to Tools_Tab_Adapter in a RecyclerView. The adapter reports taps back through
 * onMethodCallback, which starts activities and passes shop choices through static Constants
 * fields. For RECALL and FELTRK it first fetches the customer's vehicles, stores them as JSON
 * through Session_Manager, and lets mClick_Data pick the screen to start once the reply arrives.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calromex.s3dsoft.Business_Trip_Track.Business_Trips_Activity;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.GetCustomer_Vehicle_Request;
import com.calromex.s3dsoft.Request_Model.ListOfOffers_Request;
import com.calromex.s3dsoft.Response_Model.ListOfOffers_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.Session_Manager;
import com.calromex.s3dsoft.adapters.Tools_Tab_Adapter;
import com.calromex.s3dsoft.inertfaces.VehicleWebCalls;
import com.calromex.s3dsoft.models.AllOnclick;
import com.calromex.s3dsoft.models.Fuel_group_input;
import com.calromex.s3dsoft.models.GetVehicleListOutput;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AllOnclick so that Tools_Tab_Adapter, which is given this fragment, can call
 * onMethodCallback with the position of the tapped row.
 */
public class ToolsPage extends Fragment implements AllOnclick {
    /**
     * Kept for the whole life of the fragment. It also acts as the "view exists" test that decides
     * whether setUserVisibleHint may run setup.
     */
    private View view;

    private PreferenceManager mPref_Mgr;

    private RecyclerView mToolsrecyclerView;
    private Tools_Tab_Adapter mToolsAdapter;

    Gson mGson;

    /**
     * Spinner that can be cancelled. Only the FELTRK tap shows it; both vehicle-list callbacks
     * dismiss it.
     */
    private KProgressHUD mProgress;

    /**
     * Carries the serialized vehicle group and child lists from Load_vehicle_list to the screen it
     * starts.
     */
    Session_Manager mSession;

    /**
     * The three lists are replaced by new ones on each successful, non-empty vehicle reply. This
     * one holds the vehicles as mapped from the server.
     */
    private ArrayList<ListOfVehicles> mVehicles_List_array = new ArrayList<ListOfVehicles>();
    /**
     * One row per vehicle, built from the parallel lists in Load_vehicle_list and serialized as
     * the child JSON.
     */
    private ArrayList<ListOfVehicles> mChild_list_array = new ArrayList<ListOfVehicles>();
    /**
     * After a non-empty reply this holds exactly one group, whose title is the localized "please
     * select vehicle" text and whose children are mChild_list_array.
     */
    private ArrayList<Fuel_group_input> mGroup_List_array = new ArrayList<Fuel_group_input>();

    /**
     * Records which tool asked for the vehicle list: 0 for none, 1 for FELTRK (Fuel_Tracker), 2
     * for RECALL (MenuDetailsPage with ACTIVITY 3). The success callback reads it and resets it to
     * 0 when it starts a screen.
     */
    int mClick_Data = 0;
    /**
     * Ordered tool codes shown in the list. The adapter gets this same list object, so a position
     * from onMethodCallback indexes straight into it.
     */
    private ArrayList<String> mToolsMenu=new ArrayList<String>();
    /**
     * Static, so a single value is shared by every instance. Only the network branch of addView
     * sets it, by parsing ShowWarningLightVideos from the server reply, so that text must be a
     * decimal integer.
     */
    public static int mShowWarningLights;
    public static int mLocation_Count;

    /**
     * Builds a fragment whose arguments bundle holds the given text under the key "bString".
     */
    private static ToolsPage newInstance(String text) {

        ToolsPage f = new ToolsPage();
        Bundle b = new Bundle();
        b.putString("bString", text);

        f.setArguments(b);

        return f;
    }


    /**
     * The view is inflated only once and then reused, so state set on it survives when the
     * fragment's view is recreated. A tab that became visible before its view existed is set up
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.activity_tools_view, container, false);
            if (getUserVisibleHint()) Varibleinit();
        }
        return view;
    }


    /**
     * All setup is done here, so it repeats every time the tab becomes visible; when this comes
     * before onCreateView (view still null), onCreateView does the setup instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            Varibleinit();
        }
    }

    /**
     * Creates the helpers and configures the RecyclerView, then fills it through addView. Because
     * setUserVisibleHint calls this each time the tab becomes visible, the helpers, the layout
     * manager and the adapter are all recreated on every visit.
     */
    private void Varibleinit() {
        mPref_Mgr = PreferenceManager.getInstance();
        mGson = new Gson();
        mSession = new Session_Manager(getActivity());
        mProgress = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mToolsrecyclerView = (RecyclerView) view.findViewById(R.id.toolsrecyclerview);
        // Rows do not change the RecyclerView's size, and up to 20 off-screen row views are kept
        // in its cache before they are recycled.
        mToolsrecyclerView.setHasFixedSize(true);
        mToolsrecyclerView.setItemViewCacheSize(20);
        mToolsrecyclerView.setDrawingCacheEnabled(true);
        mToolsrecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // A LinearLayoutManager built with only a context lays rows out vertically.
        final LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
        mToolsrecyclerView.setLayoutManager(horizontalLayoutManagaer);
        addView();
    }

    /**
     * Fills mToolsMenu from one of two sources. If LoginDetails reports the offers as already
     * loaded, it parses the cached JSON synchronously; otherwise it calls GetListOfOffers and
     * builds the list in the callback. Both paths end in Load_ToolsAdapter. Example: tools
     * [RECALL/Y, XYZ/Y, FNDCAR/N, feltrk/Y] with AppToolsEnabled "Y" give [HRSLoc, FAQ, RECALL,
     * feltrk].
     */
    public void addView() {
        if (LoginDetails.IsOffersLoaded()) {
            // Writes false under "IsOffersApi" in PreferenceManager before the cached list is
            // read.
            mPref_Mgr.setBoolean("IsOffersApi",false);
            // This local Gson hides the mGson field for the rest of this branch.
            Gson mGson=new Gson();
            // Clearing first keeps repeated calls, one per tab visit, from adding the same codes
            // twice.
            mToolsMenu.clear();
            mToolsMenu.add("HRSLoc");
            mToolsMenu.add("FAQ");
            // Gson returns null for null or empty input, and the null check below handles that
            // case.
            ListOfOffers_Response mResponse_1=mGson.fromJson(LoginDetails.getListOfShopAppTools(),ListOfOffers_Response.class);
            if(mResponse_1!=null){
                if(mResponse_1.getListOfShopAppTools()!=null&&mResponse_1.getListOfShopAppTools().size()>0){
                    // Only the codes WARLGT, BUSTRK, RECALL, FNDCAR, VEHVIS, FELTRK and Offers are
                    // kept, in server order after HRSLoc and FAQ; any other code is dropped here.
                    // Matching ignores case, and the code is stored as sent.
                    for (int i=0;i<mResponse_1.getListOfShopAppTools().size();i++) {
                        // In the cached branch AppToolsEnabled is used as stored. Unless it equals
                        // "Y", ignoring case, no server tool is added and only HRSLoc and FAQ
                        // remain.
                        if (!TextUtils.isEmpty(mResponse_1.getAppToolsEnabled())
                                && mResponse_1.getAppToolsEnabled().equalsIgnoreCase("Y")) {
                            // A tool with a null, empty or non-"Y" IsEnable flag is skipped.
                            if(!TextUtils.isEmpty(mResponse_1.getListOfShopAppTools().get(i).getIsEnable())
                                    &&!TextUtils.isEmpty(mResponse_1.getListOfShopAppTools().get(i).getIsEnable())
                                    && mResponse_1.getListOfShopAppTools().get(i).getIsEnable().equalsIgnoreCase("Y")) {
                                // An empty or null code is skipped before the code comparisons
                                // below.
                                if (!TextUtils.isEmpty(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode())) {
                                    if (mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("WARLGT") || mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("BUSTRK")) {
                                        mToolsMenu.add(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode());

                                    }  else if(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("RECALL")){
                                        mToolsMenu.add(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode());

                                    }else if(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("FNDCAR")){
                                        mToolsMenu.add(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode());

                                    }else if(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("VEHVIS")){
                                        mToolsMenu.add(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode());

                                    }else if(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("FELTRK")){
                                        mToolsMenu.add(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode());

                                    }else if(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("Offers")){
                                        mToolsMenu.add(mResponse_1.getListOfShopAppTools().get(i).getAppToolCode());

                                    }
                                }

                            }
                        }
                    }
                }
            }
            // Called even when parsing gave null or an empty tool list. In that case the menu
            // holds just HRSLoc and FAQ.
            Load_ToolsAdapter();
        }
        else {
            // The two fixed entries are added before the request, so the tools the server returns
            // always come after them.
            mToolsMenu.clear();
            mToolsMenu.add("HRSLoc");
            mToolsMenu.add("FAQ");
            ListOfOffers_Request mRequestGetList = new ListOfOffers_Request();
            // The customer and shop keys come from LoginDetails and are sent as strings.
            // NeedLangaugeLabel is sent as "Y".
            mRequestGetList.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
            mRequestGetList.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
            mRequestGetList.setNeedLangaugeLabel("Y");
            // Retrofit 2 runs enqueue asynchronously and, on Android, delivers the callback on the
            // main thread, so Load_ToolsAdapter can touch the RecyclerView from it.
            Call<ListOfOffers_Response> mCall = CommonCheck.GetServicesUpgrade().GetListOfOffers(mRequestGetList);
            mCall.enqueue(new Callback<ListOfOffers_Response>() {
                @Override
                public void onResponse(Call<ListOfOffers_Response> call, Response<ListOfOffers_Response> response) {
                    // Only HTTP 200 is handled. With any other code the menu keeps its two fixed
                    // entries and no adapter is set by this request.
                    if (response.code() == 200) {
                        ListOfOffers_Response mResponse = response.body();
                        if (mResponse != null) {
                            // Forces the "Y" test in the loop to pass, so only each tool's own
                            // IsEnable flag decides what is shown.
                            mResponse.setAppToolsEnabled("Y");
                            // Integer.parseInt needs a numeric string here. The value is stored in
                            // the static field before the tools are filtered.
                            mShowWarningLights=Integer.parseInt(mResponse.getShowWarningLightVideos());
                            if (mResponse.getListOfShopAppTools()!=null&&mResponse.getListOfShopAppTools().size()>0){
                                for (int i = 0; i < mResponse.getListOfShopAppTools().size(); i++) {
                                    if (!TextUtils.isEmpty(mResponse.getAppToolsEnabled())
                                            && mResponse.getAppToolsEnabled().equalsIgnoreCase("Y")) {
                                        // The same per-tool rules as the cached branch apply:
                                        // IsEnable must be "Y" and the code must be one of the
                                        // seven listed codes.
                                        if(!TextUtils.isEmpty(mResponse.getListOfShopAppTools().get(i).getIsEnable())
                                                &&!TextUtils.isEmpty(mResponse.getListOfShopAppTools().get(i).getIsEnable())
                                                && mResponse.getListOfShopAppTools().get(i).getIsEnable().equalsIgnoreCase("Y")) {
                                            if (!TextUtils.isEmpty(mResponse.getListOfShopAppTools().get(i).getAppToolCode())) {
                                                if (mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("WARLGT") || mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("BUSTRK")) {
                                                    mToolsMenu.add(mResponse.getListOfShopAppTools().get(i).getAppToolCode());

                                                }  else if(mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("RECALL")){
                                                    mToolsMenu.add(mResponse.getListOfShopAppTools().get(i).getAppToolCode());

                                                }else if(mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("FNDCAR")){
                                                    mToolsMenu.add(mResponse.getListOfShopAppTools().get(i).getAppToolCode());

                                                }else if(mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("VEHVIS")){
                                                    mToolsMenu.add(mResponse.getListOfShopAppTools().get(i).getAppToolCode());

                                                }else if(mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("FELTRK")){
                                                    mToolsMenu.add(mResponse.getListOfShopAppTools().get(i).getAppToolCode());

                                                }else if(mResponse.getListOfShopAppTools().get(i).getAppToolCode().equalsIgnoreCase("Offers")){
                                                    mToolsMenu.add(mResponse.getListOfShopAppTools().get(i).getAppToolCode());

                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }
                        // Runs for any 200 reply, including one with a null body, in which case
                        // the list shows only HRSLoc and FAQ.
                        Load_ToolsAdapter();
                    }

                }

                // On failure nothing is done, so this request sets no adapter.
                @Override
                public void onFailure(Call<ListOfOffers_Response> call, Throwable t) {


                }
            });
        }
    }
    /**
     * Each call wraps the shared mToolsMenu in a new Tools_Tab_Adapter, with this fragment as the
     * click receiver, and replaces the RecyclerView's adapter. addView always adds HRSLoc and FAQ
     * first, so from there the first branch is taken.
     */
    public void Load_ToolsAdapter() {
        if (mToolsMenu != null) {
            if (mToolsMenu.size() > 0) {
                mToolsAdapter = new Tools_Tab_Adapter(getActivity(), mToolsMenu, this);
                mToolsrecyclerView.setAdapter(mToolsAdapter);
            } else {
                // An empty list gets the two fixed entries, so the tab never shows an empty list.
                mToolsMenu.add("HRSLoc");
                mToolsMenu.add("FAQ");
                if (mToolsMenu != null) {
                    if (mToolsMenu.size() > 0) {
                        mToolsAdapter = new Tools_Tab_Adapter(getActivity(), mToolsMenu, this);
                        mToolsrecyclerView.setAdapter(mToolsAdapter);
                    }
                }
            }
        }

        else {
            mToolsMenu.add("HRSLoc");
            mToolsMenu.add("FAQ");
            if (mToolsMenu != null) {
                if (mToolsMenu.size() > 0) {
                    mToolsAdapter = new Tools_Tab_Adapter(getActivity(), mToolsMenu, this);
                    mToolsrecyclerView.setAdapter(mToolsAdapter);
                }
            }
        }
    }

    /**
     * position indexes mToolsMenu, and codes are matched ignoring case. All tools require a
     * network connection; without one only a localized toast appears. WARLGT, BUSTRK and FNDCAR
     * start their own activities. VEHVIS, FAQ, HRSLoc and Offers open MenuDetailsPage with
     * ACTIVITY 2, 7, 5 and 4. RECALL and FELTRK first load the vehicle list. A code matching none
     * of these does nothing.
     */
    @Override
    public void onMethodCallback(int position) {
        if (CommonCheck.isNetworkAvailable(getActivity())) {
            if(mToolsMenu.get(position).equalsIgnoreCase("WARLGT")){
                Intent mIntent = new Intent(getActivity(), Warning_lights_Grid.class);
                getActivity().startActivity(mIntent);
            }else if(mToolsMenu.get(position).equalsIgnoreCase("BUSTRK")){
                Intent mIntent = new Intent(getActivity(), Business_Trips_Activity.class);
                getActivity().startActivity(mIntent);
            }else if(mToolsMenu.get(position).equalsIgnoreCase("RECALL")){
                // Unlike FELTRK, RECALL shows no spinner while the vehicle list loads.
                mClick_Data=2;
                Load_vehicle_list();

            }else if(mToolsMenu.get(position).equalsIgnoreCase("Offers")){
                // When the single-location value is empty or null, tapping Offers does nothing. A
                // value of "0" also sets aPosition_PrefLoc to 2. Otherwise both branches pick the
                // logged-in shop through static Constants fields, not through intent extras.
                String strPreference=LoginDetails.GetSingleLocation();
                if (!TextUtils.isEmpty(strPreference)) {
                    if (strPreference.equalsIgnoreCase("0")) {
                        Constants.aPosition_PrefLoc=2;
                        Constants.mPreferred_ShopSelection=true;
                        Constants.mPreferred_ShopSk=LoginDetails.getSHOP_CUSTOMER_SK();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt(Constants.ACTIVITY, 4);
                        Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                        mIntent.putExtras(mBundle);
                        getActivity().startActivity(mIntent);
                    }
                    else{
                        Constants.mPreferred_ShopSelection=true;
                        Constants.mPreferred_ShopSk=LoginDetails.getSHOP_CUSTOMER_SK();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt(Constants.ACTIVITY, 4);
                        Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                        mIntent.putExtras(mBundle);
                        getActivity().startActivity(mIntent);
                    }
                }
            }
            else if(mToolsMenu.get(position).equalsIgnoreCase("FNDCAR")){
                Intent mIntent = new Intent(getActivity(), Find_My_Car.class);
                getActivity().startActivity(mIntent);
            }else if(mToolsMenu.get(position).equalsIgnoreCase("FAQ")){
                Bundle mBundle = new Bundle();
                mBundle.putInt(Constants.ACTIVITY, 7);
                Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                mIntent.putExtras(mBundle);
                getActivity().startActivity(mIntent);
            }
            else if(mToolsMenu.get(position).equalsIgnoreCase("HRSLoc")){
                // With the value "0", the shop is the first entry of a comma-separated
                // preferred-location string, or the logged-in shop when that string is empty.
                // Examples: "12,45" gives 12, "30" gives 30. With any other non-empty value the
                // logged-in shop is used.
                String strPreference=LoginDetails.GetSingleLocation();
                if (!TextUtils.isEmpty(strPreference)) {
                    if (strPreference.equalsIgnoreCase("0")) {
                        String PreferenceLocation="";
                        if(!TextUtils.isEmpty(LoginDetails.GetPreferredLocation())){
                            if(LoginDetails.GetPreferredLocation().contains(",")){

                                String[] mPreferreedLocation=LoginDetails.GetPreferredLocation().split(",");
                                PreferenceLocation=mPreferreedLocation[0];
                            }
                            else {
                                PreferenceLocation=LoginDetails.GetPreferredLocation();
                            }
                        }else{
                            PreferenceLocation=String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK());
                        }
                        // HRSLoc marks its choice with aPosition_PrefLoc 1, where Offers uses 2.
                        Constants.aPosition_PrefLoc=1;
                        Constants.mPreferred_ShopSelection=true;
                        // parseInt requires that entry to be a plain integer; for example, a
                        // leading space would make it throw.
                        Constants.mPreferred_ShopSk=Integer.parseInt(PreferenceLocation);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt(Constants.ACTIVITY, 5);
                        Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                        mIntent.putExtras(mBundle);
                        getActivity().startActivity(mIntent);
                    }else{
                        Constants.mPreferred_ShopSelection=true;
                        Constants.mPreferred_ShopSk=LoginDetails.getSHOP_CUSTOMER_SK();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt(Constants.ACTIVITY, 5);
                        Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                        mIntent.putExtras(mBundle);
                        getActivity().startActivity(mIntent);                    }
                }
            }else if(mToolsMenu.get(position).equalsIgnoreCase("VEHVIS")){
                Bundle mBundle = new Bundle();
                mBundle.putInt(Constants.ACTIVITY, 2);
                Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                mIntent.putExtras(mBundle);
                getActivity().startActivity(mIntent);
            }else if(mToolsMenu.get(position).equalsIgnoreCase("FELTRK")){
                mClick_Data=1;
                // The spinner is shown before the request; both callbacks of Load_vehicle_list
                // dismiss it.
                mProgress.show();
                Load_vehicle_list();
            }

        } else {
            // The message comes from PreferenceManager under "verifyint", with a single space as
            // the default.
            Show_Toast_View(mPref_Mgr.getString("verifyint", " "), false);

        }

    }

    /**
     * Fetches the customer's vehicles through a Retrofit 1 RestAdapter that is built fresh on each
     * call. It turns them into one titled group with one child per vehicle and stores both as JSON
     * through Session_Manager. It then starts the screen chosen by mClick_Data. On Android,
     * Retrofit 1 delivers success and failure on the main thread.
     */
    private void Load_vehicle_list() {
        // The stored group child data is removed first, so a failed request leaves no earlier
        // vehicle list in the session.
        mSession.RemoveFuelGroupchild();
        RestAdapter adapter_vehicle = new RestAdapter.Builder()
                .setEndpoint(Constants.host("https://mobile-api.example/mobileapp/service/"))
                .build();
        VehicleWebCalls mCallsvehicle = adapter_vehicle.create(VehicleWebCalls.class);
        GetCustomer_Vehicle_Request mRequest = new GetCustomer_Vehicle_Request();
        mRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mRequest.setNeedLangaugeLabel("Y");
        mRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mCallsvehicle.getVehicleList(mRequest, new retrofit.Callback<GetVehicleListOutput>() {
            @Override
            public void success(GetVehicleListOutput getVehicleListOutput, retrofit.client.Response response) {
                // A fragment that has been detached has no activity to start intents from, so the
                // callback stops here.
                if (getActivity() == null) return;
                if (response.getStatus() == 200) {
                    // The server message is compared to "SUCCESS" ignoring case. Any other message
                    // goes to the last branch, which stores nulls.
                    if (getVehicleListOutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                        if (getVehicleListOutput.getCustVehiclesList() != null) {
                            if (getVehicleListOutput.getCustVehiclesList().size() > 0) {
                                // New lists are created, so objects already serialized from an
                                // earlier reply are not changed.
                                mChild_list_array = new ArrayList<ListOfVehicles>();
                                mGroup_List_array = new ArrayList<Fuel_group_input>();
                                mVehicles_List_array = new ArrayList<ListOfVehicles>();
                                mChild_list_array.clear();
                                mGroup_List_array.clear();
                                mVehicles_List_array.clear();
                                for (int i = 0; i < getVehicleListOutput.getCustVehiclesList().size(); i++) {
                                    ListOfVehicles mVehicles_data = new ListOfVehicles();
                                    // The numeric key is turned into a string by concatenating it
                                    // with "". The child rows copy it in that form.
                                    mVehicles_data.setCustomerVehicleSK("" + getVehicleListOutput.getCustVehiclesList().get(i).getCustomerVehicleSK());
                                    mVehicles_data.setColor(getVehicleListOutput.getCustVehiclesList().get(i).getColor());
                                    mVehicles_data.setLicencePlateNo(getVehicleListOutput.getCustVehiclesList().get(i).getLicencePlateNo());
                                    mVehicles_data.setEngineNo(getVehicleListOutput.getCustVehiclesList().get(i).getEngineNo());
                                    mVehicles_data.setVIN(getVehicleListOutput.getCustVehiclesList().get(i).getVIN());
                                    mVehicles_data.setVehiclePicture(getVehicleListOutput.getCustVehiclesList().get(i).getVehiclePicture());
                                    mVehicles_data.setMake(getVehicleListOutput.getCustVehiclesList().get(i).getMake());
                                    mVehicles_data.setModelYear(getVehicleListOutput.getCustVehiclesList().get(i).getModelYear());
                                    mVehicles_data.setVehicleSK(getVehicleListOutput.getCustVehiclesList().get(i).getVehicleSK());
                                    mVehicles_data.setModelName(getVehicleListOutput.getCustVehiclesList().get(i).getModelName());
                                    mVehicles_data.setVehiclePicture(getVehicleListOutput.getCustVehiclesList().get(i).getVehiclePicture());
                                    mVehicles_List_array.add(mVehicles_data);

                                }

                                if(mVehicles_List_array!=null&&mVehicles_List_array.size()>0){
                                    ArrayList<String> mTitle = new ArrayList<String>();
                                    ArrayList<String> mVehicleaPicture = new ArrayList<String>();
                                    ArrayList<String> mVehiclePlate = new ArrayList<String>();
                                    ArrayList<String> mVehicleYear = new ArrayList<String>();
                                    ArrayList<String> mVehicleMake = new ArrayList<String>();
                                    ArrayList<String> mVehicleModel = new ArrayList<String>();
                                    ArrayList<String> mVehicleCustomerSK = new ArrayList<String>();

                                    // This single title, a localized label with a space as its
                                    // default, becomes the group's heading.
                                    mTitle.add(mPref_Mgr.getString("please_select_vehicle"," "));

                                    for (int i = 0; i < mVehicles_List_array.size(); i++) {
                                        // A vehicle with no picture gets a fixed default image
                                        // URL, so every child row has an image address.
                                        if(TextUtils.isEmpty(mVehicles_List_array.get(i).getVehiclePicture())){
                                            mVehicleaPicture.add("https://vehicle-images.example/Cust_vehicle_images/samplecar.png");
                                        }
                                        else {
                                            mVehicleaPicture.add(mVehicles_List_array.get(i).getVehiclePicture());
                                        }
                                        mVehiclePlate.add(mVehicles_List_array.get(i).getLicencePlateNo());
                                        mVehicleMake.add(mVehicles_List_array.get(i).getMake());
                                        mVehicleModel.add(mVehicles_List_array.get(i).getModelName());
                                        mVehicleYear.add(mVehicles_List_array.get(i).getModelYear());
                                        mVehicleCustomerSK.add(mVehicles_List_array.get(i).getCustomerVehicleSK());
                                    }
                                    Fuel_group_input mInput = null;
                                    // mTitle holds exactly one entry, so this loop leaves mInput
                                    // as one group with that title.
                                    for (int i = 0; i < mTitle.size(); i++) {
                                        mInput = new Fuel_group_input();
                                        mInput.setmTitle(mTitle.get(i));
                                    }

                                    // The six parallel lists were filled in the same loop, so
                                    // index i refers to the same vehicle in each. Example: three
                                    // vehicles give three child rows in server order.
                                    for (int i = 0; i < mVehicleMake.size(); i++) {
                                        ListOfVehicles mChil_data = new ListOfVehicles();
                                        mChil_data.setVehiclePicture(mVehicleaPicture.get(i));
                                        mChil_data.setLicencePlateNo(mVehiclePlate.get(i));
                                        mChil_data.setMake(mVehicleMake.get(i));
                                        mChil_data.setModelName(mVehicleModel.get(i));
                                        mChil_data.setModelYear(mVehicleYear.get(i));
                                        mChil_data.setCustomerVehicleSK(mVehicleCustomerSK.get(i));
                                        mChild_list_array.add(mChil_data);
                                    }
                                    // The group receives the whole child list, so the group JSON
                                    // contains the children again.
                                    if (mInput != null) {
                                        mInput.setmChild_input_details(mChild_list_array);
                                    }

                                    mGroup_List_array.add(mInput);
                                }

                            }
                            // Also reached when the vehicle list is empty. The three lists are
                            // then not rebuilt, and whatever they held before is serialized.
                            mProgress.dismiss();
                            // Both JSON strings are written to the session before startActivity,
                            // so they are stored by the time the next screen starts.
                            if(mClick_Data==1)
                            {
                                mClick_Data=0;
                                Intent jIntent = new Intent(getActivity(), Fuel_Tracker.class);
                                String mStringlist = mGson.toJson(mGroup_List_array);
                                String mStringlist1 = mGson.toJson(mChild_list_array);
                                mSession.CreateChildFuel(mStringlist1);
                                mSession.CreateGroupFuel(mStringlist);
                                getActivity().startActivity(jIntent);
                            }
                            else if(mClick_Data==2)
                            {
                                mClick_Data=0;
                                Bundle mBundle = new Bundle();
                                mBundle.putInt(Constants.ACTIVITY, 3);
                                Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                                String mStringlist = mGson.toJson(mGroup_List_array);
                                String mStringlist1 = mGson.toJson(mChild_list_array);
                                mSession.CreateChildFuel(mStringlist1);
                                mSession.CreateGroupFuel(mStringlist);
                                mIntent.putExtras(mBundle);
                                getActivity().startActivity(mIntent);
                            }

                        } else {
                            // A null vehicle list also skips rebuilding, so the previous contents
                            // of the lists are stored.
                            mProgress.dismiss();
                            if(mClick_Data==1)
                            {
                                mClick_Data=0;
                                Intent jIntent = new Intent(getActivity(), Fuel_Tracker.class);
                                String mStringlist = mGson.toJson(mGroup_List_array);
                                String mStringlist1 = mGson.toJson(mChild_list_array);
                                mSession.CreateChildFuel(mStringlist1);
                                mSession.CreateGroupFuel(mStringlist);
                                getActivity().startActivity(jIntent);
                            }
                            else if(mClick_Data==2)
                            {
                                mClick_Data=0;
                                Bundle mBundle = new Bundle();
                                mBundle.putInt(Constants.ACTIVITY, 3);
                                Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                                String mStringlist = mGson.toJson(mGroup_List_array);
                                String mStringlist1 = mGson.toJson(mChild_list_array);
                                mSession.CreateChildFuel(mStringlist1);
                                mSession.CreateGroupFuel(mStringlist);
                                mIntent.putExtras(mBundle);
                                getActivity().startActivity(mIntent);
                            }
                        }
                    } else {
                        // For a message other than "SUCCESS", both lists are set to null. Gson
                        // serializes null as the text "null", and that text is what gets stored.
                        mProgress.dismiss();
                        if(mClick_Data==1)
                        {
                            mClick_Data=0;
                            mGroup_List_array=null;
                            mChild_list_array=null;
                            Intent jIntent = new Intent(getActivity(), Fuel_Tracker.class);
                            String mStringlist = mGson.toJson(mGroup_List_array);
                            String mStringlist1 = mGson.toJson(mChild_list_array);
                            mSession.CreateChildFuel(mStringlist1);
                            mSession.CreateGroupFuel(mStringlist);
                            getActivity().startActivity(jIntent);
                        }
                        else if(mClick_Data==2)
                        {
                            mClick_Data=0;
                            Bundle mBundle = new Bundle();
                            mBundle.putInt(Constants.ACTIVITY, 3);
                            Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);
                            mGroup_List_array=null;
                            mChild_list_array=null;
                            String mStringlist = mGson.toJson(mGroup_List_array);
                            String mStringlist1 = mGson.toJson(mChild_list_array);
                            mSession.CreateChildFuel(mStringlist1);
                            mSession.CreateGroupFuel(mStringlist);
                            mIntent.putExtras(mBundle);
                            getActivity().startActivity(mIntent);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Dismisses the spinner and shows a toast: "verifyint" text for a network error,
                // "sptg" text for any other error.
                mProgress.dismiss();
                if (error.isNetworkError()) {
                    Show_Toast_View(mPref_Mgr.getString("verifyint"," "), false);
                } else {
                    Show_Toast_View(mPref_Mgr.getString("sptg"," "), false);
                }

            }
        });

    }

    ///To display the toast
    public void Show_Toast_View(String mMessage, boolean mFlag) {
        // The message is shown as a short toast using the hosting activity as context. The flag
        // argument does not affect it.
        Toast.makeText(getActivity(), mMessage, Toast.LENGTH_SHORT).show();
    }


}
