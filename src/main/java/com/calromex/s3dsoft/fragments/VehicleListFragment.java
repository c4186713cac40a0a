/*
 * Shows the signed-in customer's vehicles in a RecyclerView and lets the user add, refresh and
 * delete them. The view is inflated once, but the screen is wired and a load is started only
 * through Variableinit, which runs when the tab becomes visible after the activity exists, or from
 * onResume when the shared Constants.DynamicTabPos matches this tab. The presenter loads the list
 * and calls back VehicleListResult or Error, and VehicleList turns the response into adapter rows.
 * A delete from a row comes back through onMethodCallback, which sends its own Retrofit request
 * and reloads the list on success. Tab position and one-shot flags are shared with other screens
 * through static Constants and the preference store.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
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

import com.calromex.s3dsoft.Interface_Onclick.DeleteVehicle_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.Delete_Vehicle_Request;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.Add_Vehicle;
import com.calromex.s3dsoft.activity.Vehicle_Specs;
import com.calromex.s3dsoft.adapters.Vehcile_List_Adapter;
import com.calromex.s3dsoft.models.GetVehicleListOutput;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.VehiclesListPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view, as the delete callback handed to every adapter it builds, and as
 * the click listener of the add button.
 */
public class VehicleListFragment extends android.support.v4.app.Fragment implements IViews.VehicleList, DeleteVehicle_Onclick, View.OnClickListener {
    /**
     * Created in Variableinit, so it stays null until the screen has been built once; onResume
     * checks for that before reloading.
     */
    IPresenters.IVehicleList presenter;
    FloatingActionButton fab;
    View snackBarView;
    /**
     * Replaced on every load, and the adapter is built from the same list, so a row position from
     * the adapter indexes it directly in onMethodCallback.
     */
    ArrayList<ListOfVehicles> vehicleList;
    RecyclerView mVehcilelist;
    private KProgressHUD mProgress;
    private PreferenceManager mPrefsMgr;
    ImageView norec;
    LinearLayout add, his, spec;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Becomes true in onActivityCreated, after onCreateView has set mView, and gates Variableinit
     * in setUserVisibleHint, because the visibility hint can arrive before the view exists.
     */
    boolean mUser_visible_Detail = false;

    static {


        // Lets vector drawable resources be used through the compat paths; the block runs once,
        // when the class is first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


    }

    /**
     * Holds the view inflated by onCreateView. Every lookup in Variableinit goes
     * through it.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.vehicle_list, container, false);


        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUser_visible_Detail = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both must hold: a hint that arrives before onActivityCreated is ignored, and a later
        // hint that the tab is hidden does nothing.
        if (isVisibleToUser && mUser_visible_Detail) {
            Variableinit();
        }
    }

    /**
     * Builds the whole screen and starts a list load. It runs every time the tab becomes visible
     * and every time onResume sees DynamicTabPos at this tab, so listeners, the presenter and the
     * progress HUD are created again on each call. Any exception, such as a malformed
     * colour string passed to Color.parseColor, ends the setup early and shows a
     * "validationfailed" toast.
     */
    private void Variableinit() {
        try {
            mPrefsMgr = PreferenceManager.getInstance();
            Constants.Dynamic_Tabclick = true;
            // Records which tab position this screen holds: 2 when tools are shown and 1
            // otherwise. onResume compares against it to decide whether to rebuild.
            if (LoginDetails.isToolsShow() == true) {
                Constants.DynamicTabPos = 2;
            } else {
                Constants.DynamicTabPos = 1;
            }

            TextView add_vehicle = (TextView) mView.findViewById(R.id.addvehicles);
            // The plus icon takes the configured button text colour and sits left of the label
            // with 5 px padding.
            Drawable drawableAdd = getContext().getResources().getDrawable(R.drawable.add_plusappointnew);
            if (drawableAdd != null) {
                if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor()))
                    drawableAdd.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
                add_vehicle.setCompoundDrawablePadding(5);
                add_vehicle.setCompoundDrawablesWithIntrinsicBounds(drawableAdd, null, null, null);
            }
            // Eight values are four x/y radius pairs, one pair per corner, giving every corner a
            // 20 px rounding.
            float[] outerRadii = {20, 20, 20, 20, 20, 20, 20, 20};
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor()))
                background.setColor(Color.parseColor(LoginDetails.getButtonBGColor())); // Background color
            background.setStroke(2, Color.TRANSPARENT);                    // Stroke around background
            background.setCornerRadii(outerRadii);                               // Curved Corners
            add_vehicle.setBackground(background);
            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor()))
                add_vehicle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            // The label text comes from the preference store under the key "Add_Vehicle", falling
            // back to a single space.
            add_vehicle.setText(mPrefsMgr.getString("Add_Vehicle", " "));
            add_vehicle.setOnClickListener(this);
            // Cancellable, so the user can dismiss the spinner with back while a request is still
            // running.
            mProgress = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
            // The messages are toasts (see Show_Toast), so this view is
            // stored but not used for display.
            snackBarView = mView;
            mVehcilelist = (RecyclerView) mView.findViewById(R.id.vehiclelist);
            // The list keeps up to 20 offscreen item views and a high-quality drawing cache to cut
            // rebinding while scrolling.
            mVehcilelist.setHasFixedSize(true);
            mVehcilelist.setItemViewCacheSize(20);
            mVehcilelist.setDrawingCacheEnabled(true);
            mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            mVehcilelist.setLayoutManager(llm);
            fab = (FloatingActionButton) mView.findViewById(R.id.fab);

            presenter = new VehiclesListPresenter(this);
            // Does the same as the add button in onClick: it clears the static selections held on
            // Vehicle_Specs, then opens Add_Vehicle with "edit" false. Offline, it only shows the
            // "verifyint" message.
            fab.setOnClickListener(view -> {
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Vehicle_Specs.mYearPref = null;
                    Vehicle_Specs.mMakePref = null;
                    Vehicle_Specs.mModelPref = null;
                    Vehicle_Specs.mTrimpref = null;
                    Vehicle_Specs.mVehicleSK = 0;
                    Bundle args = new Bundle();
                    args.putBoolean("edit", false);
                    Intent mainIntent = new Intent(getActivity(), Add_Vehicle.class);
                    mainIntent.putExtras(args);
                    startActivity(mainIntent);
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
            });

            norec = (ImageView) mView.findViewById(R.id.txt_no_records_found);
            swipeContainer = (SwipeRefreshLayout) mView.findViewById(R.id.swipeContainer);
            // Pull-to-refresh reloads through the presenter. Offline, the spinner is stopped here,
            // because no result callback will arrive to stop it.
            swipeContainer.setOnRefreshListener(() -> {
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    presenter.VehicleList(getActivity());
                } else {
                    swipeContainer.setRefreshing(false);
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
            });
            swipeContainer.setColorSchemeResources(R.color.blue,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light, android.R.color.holo_blue_bright);

            mProgress.dismiss();
            // The HUD shown here is hidden by VehicleListResult or Error when the presenter
            // answers.
            showProcess();
            presenter.VehicleList(getActivity());

            // The fab is tinted only when a background colour is set, and its icon only when a
            // text colour is set too. Like the add_vehicle button above, this part guards
            // against empty strings.
            if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
                fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(LoginDetails.getButtonBGColor())));
                if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor()))
                    fab.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
            }
        } catch (Exception e) {
            // mPrefsMgr is assigned on the first line of the try block, so the message lookup
            // works for exceptions thrown after it.
            Toast.makeText(getActivity(), mPrefsMgr.getString("validationfailed", " "), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Copies each server entry field by field into a new ListOfVehicles and installs a fresh
     * adapter over the result. A null or empty server list installs an empty adapter, hides the
     * RecyclerView and shows the no-records image tinted with the subtitle colour. Any exception,
     * including a ClassCastException when result is not a GetVehicleListOutput, is caught and
     * shown as the "validationfailed" message.
     */
    private void VehicleList(Object result) {
        try {
            vehicleList = new ArrayList<>();
            vehicleList.clear();
            GetVehicleListOutput getVehicleListOutput = (GetVehicleListOutput) result;
            if (getVehicleListOutput.getCustVehiclesList() != null) {
                if (getVehicleListOutput.getCustVehiclesList().size() > 0) {
                    // Made visible again because an earlier empty result may have hidden the list.
                    mVehcilelist.setVisibility(View.VISIBLE);
                    for (int i = 0; i < getVehicleListOutput.getCustVehiclesList().size(); i++) {
                        ListOfVehicles listOfVehicles = new ListOfVehicles();
                        // Concatenating with "" turns the key into a String, so 57 becomes "57",
                        // the form the delete request later takes.
                        listOfVehicles.setCustomerVehicleSK("" + getVehicleListOutput.getCustVehiclesList().get(i).getCustomerVehicleSK());
                        listOfVehicles.setColor(getVehicleListOutput.getCustVehiclesList().get(i).getColor());
                        listOfVehicles.setLicencePlateNo(getVehicleListOutput.getCustVehiclesList().get(i).getLicencePlateNo());
                        listOfVehicles.setEngineNo(getVehicleListOutput.getCustVehiclesList().get(i).getEngineNo());
                        listOfVehicles.setVIN(getVehicleListOutput.getCustVehiclesList().get(i).getVIN());
                        listOfVehicles.setVehiclePicture(getVehicleListOutput.getCustVehiclesList().get(i).getVehiclePicture());
                        listOfVehicles.setMake(getVehicleListOutput.getCustVehiclesList().get(i).getMake());
                        listOfVehicles.setModelYear(getVehicleListOutput.getCustVehiclesList().get(i).getModelYear());
                        listOfVehicles.setVehicleSK(getVehicleListOutput.getCustVehiclesList().get(i).getVehicleSK());
                        listOfVehicles.setModelName(getVehicleListOutput.getCustVehiclesList().get(i).getModelName());
                        listOfVehicles.setModelTrim(getVehicleListOutput.getCustVehiclesList().get(i).getModelTrim());
                        listOfVehicles.setVehiclePicture(getVehicleListOutput.getCustVehiclesList().get(i).getVehiclePicture());
                        listOfVehicles.setShowSpects(getVehicleListOutput.getCustVehiclesList().get(i).isShowSpects());
                        listOfVehicles.setAppointmentAvailable(getVehicleListOutput.getCustVehiclesList().get(i).isAppointmentAvailable());
                        vehicleList.add(listOfVehicles);
                    }
                    // When another screen has set Modify_Vehicle to 1, the adapter is rebuilt and
                    // the item at Modify_Vehicle_Position is notified. The flag is then reset to
                    // 0, so this path applies to one load only.
                    if (Constants.Modify_Vehicle == 1) {
                        norec.setVisibility(View.GONE);
                        Vehcile_List_Adapter vehicles_list_adapter = new Vehcile_List_Adapter(getActivity(), vehicleList, this);
                        mVehcilelist.setAdapter(vehicles_list_adapter);
                        vehicles_list_adapter.notifyDataSetChanged();
                        vehicles_list_adapter.notifyItemChanged(Constants.Modify_Vehicle_Position);
                        Constants.Modify_Vehicle = 0;
                    } else {
                        if (vehicleList.size() > 0) {
                            norec.setVisibility(View.GONE);
                            Vehcile_List_Adapter vehicles_list_adapter = new Vehcile_List_Adapter(getActivity(), vehicleList, this);
                            mVehcilelist.setAdapter(vehicles_list_adapter);

                        } else {
                            norec.setVisibility(View.VISIBLE);
                            norec.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                        }
                    }
                } else {
                    // An empty adapter replaces the old one, so rows from an earlier load do not
                    // stay on screen.
                    vehicleList = new ArrayList<>();
                    Vehcile_List_Adapter vehicles_list_adapter = new Vehcile_List_Adapter(getActivity(), vehicleList, this);
                    mVehcilelist.setAdapter(vehicles_list_adapter);
                    mVehcilelist.setVisibility(View.GONE);
                    norec.setVisibility(View.VISIBLE);
                    norec.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }


            } else {
                // A null list is handled the same way as an empty one.
                vehicleList = new ArrayList<>();
                Vehcile_List_Adapter vehicles_list_adapter = new Vehcile_List_Adapter(getActivity(), vehicleList, this);
                mVehcilelist.setAdapter(vehicles_list_adapter);
                mVehcilelist.setVisibility(View.GONE);
                norec.setVisibility(View.VISIBLE);
                norec.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }

        } catch (Exception e) {
            Show_Toast(mPrefsMgr.getString("validationfailed", " "));
        }
    }


    @Override
    public void VehicleListResult(int reqId, Object result) {
        swipeContainer.setRefreshing(false);
        hideProcess();
        if (reqId == 38) {
            VehicleList(result);
        } else if (reqId == -6) {
            showToast(result.toString());
            norec.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stops the refresh spinner and the HUD, and shows the no-records image.
     */
    @Override
    public void Error(int reqId, String error) {
        swipeContainer.setRefreshing(false);
        hideProcess();
        norec.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        // Presenter messages go through AppUtils, while Show_Toast uses a plain Toast.
        AppUtils.showToast(getActivity(), message, true);
    }

    @Override
    public void showProcess() {
        // The null check matters because lifecycle callbacks can run before Variableinit has ever
        // created the HUD.
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    public void hideProcess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    /**
     * Shows a short Toast.
     */
    public void Show_Toast(String msg) {

        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is rebuilt only when the shared tab position names this tab: 2 when tools are
        // shown, otherwise 1. For example, with tools shown and DynamicTabPos at 2, Variableinit
        // runs; at 1 it does not.
        if (Constants.DynamicTabPos == (LoginDetails.isToolsShow() ? 2 : 1)) {
            Variableinit();
            Constants.Dynamic_Tabclick = true;
            if (LoginDetails.isToolsShow() == true) {
                Constants.DynamicTabPos = 2;
            } else {
                Constants.DynamicTabPos = 1;
            }
        }
        // The "FromAddCustVehicle" flag is cleared before reloading, so a return from adding a
        // vehicle triggers one reload. If the presenter was never created, the flag is still
        // cleared but nothing reloads.
        if (getActivity() != null && LoginDetails.isFromAddCustVehicle()) {
            PreferenceManager.getInstance().setBoolean("FromAddCustVehicle", false);
            if (presenter != null) {
                presenter.VehicleList(getActivity());
            }
        }
        // Dismisses any HUD, including the one Variableinit may have just shown during this same
        // call.
        hideProcess();
    }


    @Override
    public void onDestroyView() {
        // Like onStop and onDestroy, this dismisses the HUD so it does not outlive the fragment's
        // view.
        super.onDestroyView();
        hideProcess();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProcess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProcess();
    }

    @Override
    public void onMethodCallback(int position) {
        mProgress.show();
        Delete_Vehicle_Request delete_vehicle_request = new Delete_Vehicle_Request();
        delete_vehicle_request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        delete_vehicle_request.setCustomerVehicleSK(vehicleList.get(position).getCustomerVehicleSK());
        delete_vehicle_request.setNeedLangaugeLabel("Y");
        Call<Server_Message_Response> call = CommonCheck.GetServicesUpgrade().Delete_vehicle(delete_vehicle_request);
        call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                // Only an HTTP 200 reply is handled, and only while the fragment is still
                // attached; getActivity is null after detach, and the toasts need it.
                if (response.code() == 200 && getActivity() != null) {
                    Server_Message_Response server_message_response = response.body();
                    if (server_message_response != null && !TextUtils.isEmpty(server_message_response.getMsg())) {
                        // "Success" is matched ignoring case. In both branches the server's
                        // display message is used as a key into the preference store, and only a
                        // success triggers a reload of the list.
                        if (server_message_response.getMsg().equalsIgnoreCase("Success")) {
                            Toast.makeText(getActivity(), mPrefsMgr.getString(server_message_response.getDisplayMsg(), " "), Toast.LENGTH_SHORT).show();
                            presenter.VehicleList(getActivity());
                        } else {
                            Toast.makeText(getActivity(), mPrefsMgr.getString(server_message_response.getDisplayMsg(), " "), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Dismissed after every response, including non-200 replies and empty bodies, so
                // the HUD never stays up after an answer.
                mProgress.dismiss();
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the add button is routed here; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {

            case R.id.addvehicles:
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    Vehicle_Specs.mYearPref = null;
                    Vehicle_Specs.mMakePref = null;
                    Vehicle_Specs.mModelPref = null;
                    Vehicle_Specs.mTrimpref = null;
                    Vehicle_Specs.mVehicleSK = 0;
                    Bundle args = new Bundle();
                    args.putBoolean("edit", false);
                    Intent mainIntent = new Intent(getActivity(), Add_Vehicle.class);
                    mainIntent.putExtras(args);
                    startActivity(mainIntent);
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
                break;
        }
    }
}
