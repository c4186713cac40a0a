/*
 * Shows a customer's vehicles as cards in a RecyclerView and gives each card a popup menu of
 * actions. onBindViewHolder fills a card from the ListOfVehicles at its position, colors it from
 * LoginDetails, and stores the position as the options icon's tag. MyViewHolder.onClick reads that
 * tag back, builds the menu with Get_MenuList, and maps the chosen row to an action. Most actions
 * start another activity after resetting static state held in Constants, Add_Appointment_Fragment
 * or Vehicle_Specs; delete goes to the DeleteVehicle_Onclick callback, and service history calls
 * Service_History, which fetches past appointments over Retrofit and shows them in a dialog. The
 * menu built by Get_MenuList and the position checks in onClick depend on the same two vehicle
 * flags and must stay in step.
 */
package com.calromex.s3dsoft.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.DeleteVehicle_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.Custom_Imgs;
import com.calromex.s3dsoft.activity.Add_Vehicle;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.activity.Vehicle_Spec_View;
import com.calromex.s3dsoft.activity.Vehicle_Specs;
import com.calromex.s3dsoft.fragments.Add_Appointment_Fragment;
import com.calromex.s3dsoft.models.AppoinmentList;
import com.calromex.s3dsoft.models.ListOfAppoinmentOutput;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Vehcile_List_Adapter extends RecyclerView.Adapter<Vehcile_List_Adapter.MyViewHolder> {
    /**
     * Used to inflate dialogs, build popups, load images, start activities and show toasts, so it
     * must be a context that can start activities and show dialogs.
     */
    public Context mContext;
    /**
     * The constructor replaces this empty default with the caller's list reference, so the caller
     * and the adapter see the same list; every tag, menu position and action index refers to an
     * entry of it.
     */
    private ArrayList<ListOfVehicles> mList_Vehcile = new ArrayList<>();
    /**
     * Receives the tapped vehicle's list position when the Delete row is chosen; the adapter
     * itself does not remove the item.
     */
    private DeleteVehicle_Onclick mDeleteVehicle_Onclick;
    private PreferenceManager mPrefsMgr;
    /**
     * Built once in the constructor and reused for every service history request;
     * setCancellable(true) lets the user dismiss the spinner while the request is still running.
     */
    private KProgressHUD mProgress;
    /**
     * Replaced on every options tap with the menu for the tapped vehicle, then handed to the
     * popup's ArrayAdapter.
     */
    private List<String> mMenuItems = new ArrayList<>();
    /**
     * After a successful service history reply this points at the same list the dialog's adapter
     * shows, and its size decides whether the dialog opens.
     */
    private ArrayList mListData = new ArrayList();
    public static HashMap<String, String> mHashmap;

    /**
     * The progress spinner and the PreferenceManager singleton are set up here, so mContext must
     * already be assigned when KProgressHUD.create runs.
     */
    public Vehcile_List_Adapter(Context context, ArrayList<ListOfVehicles> list_Vehcile, DeleteVehicle_Onclick deleteVehicle_Onclick) {
        this.mContext = context;
        this.mList_Vehcile = list_Vehcile;
        mDeleteVehicle_Onclick = deleteVehicle_Onclick;
        mProgress = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPrefsMgr = PreferenceManager.getInstance();
    }

    /**
     * Builds the popup labels for one vehicle from localized strings in PreferenceManager, each
     * defaulting to a single space when missing. Book Appointment and Edit are always present;
     * Service History and View Specification depend on the vehicle's flags; Delete depends on the
     * list size. Example: with both flags true and three vehicles the list is Book, Service
     * History, View Specification, Edit, Delete, which are rows 0 to 4 in onClick.
     */
    private List<String> Get_MenuList(ArrayList<ListOfVehicles> list_vehcile, int position) {
        List<String> arrList= new ArrayList<>();
        arrList.add(mPrefsMgr.getString("BOOK_Appointment", " "));
        // Service History is inserted right after Book, so when it is present every later row
        // moves down by one position.
        if(list_vehcile.get(position).isAppointmentAvailable()==true){
            arrList.add(mPrefsMgr.getString("Service_History", " "));
        }
        if(list_vehcile.get(position).isShowSpects()==true) {
            arrList.add(mPrefsMgr.getString("View_Specification", " "));
        }
        arrList.add(mPrefsMgr.getString("Edit", " "));

        // Delete is offered only while more than one vehicle exists, so the last remaining vehicle
        // has no delete row; with one vehicle and both flags true the menu stops at Edit, row 3.
        if (list_vehcile.size()>1){
        arrList.add(mPrefsMgr.getString("Delete", " "));
        }
        return arrList;
    }

    /**
     * Holds one card's views and handles taps on its options icon; the vehicle is found from the
     * icon's tag, not from the holder's adapter position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mCar_Model, mCar_make, mlicense_no, mCar_Year;
        Custom_Imgs mCar_logo;
        ImageView mOptions;
        LinearLayout mCard_Layout;

        MyViewHolder(View view) {
            super(view);
            mCar_Model = (TextView) view.findViewById(R.id.car_model);
            mCar_make = (TextView) view.findViewById(R.id.car_name);
            mCar_Year = (TextView) view.findViewById(R.id.txt_yr);
            mlicense_no = (TextView) view.findViewById(R.id.txt_lic_no);
            mCar_logo = (Custom_Imgs) view.findViewById(R.id.imv_vs_car);
            mOptions = (ImageView) view.findViewById(R.id.options);
            mCard_Layout = (LinearLayout) view.findViewById(R.id.cardbelow);
            // Only the options icon is clickable here; a tap elsewhere on the card does nothing in
            // this adapter.
            mOptions.setOnClickListener(this);
        }

        /**
         * Opens a popup menu anchored to the options icon and runs the action for the chosen row,
         * using the same flags that Get_MenuList used to decide which rows exist.
         */
        public void onClick(View v) {
            // The tag is the Integer position stored by onBindViewHolder, so this cast depends on
            // that call having run for the row.
            int mVehiclePosition = (int) v.getTag();
            ListPopupWindow listPopupWindow = new ListPopupWindow(mContext);
            listPopupWindow.setAnchorView(v);
            // Captured before the popup opens so the item listener checks the same vehicle's flags
            // that shaped the menu.
            ListOfVehicles choiceVehicle = mList_Vehcile.get(mVehiclePosition);

            /*Menu Items*/
            mMenuItems = Get_MenuList(mList_Vehcile,mVehiclePosition);
            ArrayAdapter<String> listPopupAdapter = new ArrayAdapter<String>(
                    mContext,
                    R.layout.menu_popup_item,
                    R.id.menu_custom_tv,
                    mMenuItems);
            listPopupWindow.setAdapter(listPopupAdapter);
            // On API 24 (N) and later the content width is 600 pixels, otherwise 400, while the
            // window width and height wrap their content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                listPopupWindow.setContentWidth(600);
                listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                listPopupWindow.setContentWidth(400);
                listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Modal, so touches outside close the popup instead of reaching the views beneath it.
            listPopupWindow.setModal(true);
            // Popup rows are numbered from 0 in menu order, so one position means different
            // actions for the four flag combinations below; each branch repeats the same actions
            // with positions shifted to match Get_MenuList.
            listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                listPopupWindow.dismiss();
                // Cleared before every action so no customer vehicle key is left from an earlier
                // selection.
                Constants.mCustomerVehicleSk=0;
                // Both flags true: 0 books, 1 shows service history, 2 views specs, 3 edits, 4
                // deletes.
                if(choiceVehicle.isShowSpects()==true && choiceVehicle.isAppointmentAvailable()==true){
                    if(position == 0) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            // Emptied first so that Constants.mList_hash holds only this vehicle's
                            // one map when MenuDetailsPage starts.
                            Constants.mList_hash.clear();
                            HashMap<String, String> hashmap = new HashMap<>();
                            hashmap.put("pos", String.valueOf(mVehiclePosition));
                            hashmap.put("custvehsk", mList_Vehcile.get(mVehiclePosition).getCustomerVehicleSK());
                            hashmap.put("make", mList_Vehcile.get(mVehiclePosition).getMake());
                            // The vehicle label uses the licence plate when there is one,
                            // otherwise the VIN, each after a localized prefix and a space;
                            // example: prefix "Plate" and plate "ABC123" give "Plate ABC123".
                            if (!TextUtils.isEmpty(mList_Vehcile.get(mVehiclePosition).getLicencePlateNo())) {
                                hashmap.put("vehicleinfo", mPrefsMgr.getString("event_title_lpn", " ") + " " + mList_Vehcile.get(mVehiclePosition).getLicencePlateNo());
                            } else {
                                String vehicleinfo = mPrefsMgr.getString("event_title_vin", " ") + " " + mList_Vehcile.get(mVehiclePosition).getVIN();
                                hashmap.put("vehicleinfo", vehicleinfo);
                            }
                            // Shop and promo code selections from an earlier booking are cleared
                            // so the new booking starts empty.
                            Add_Appointment_Fragment.mShopsk= null;
                            Constants.promocode = null;
                            Constants.mList_hash.add(hashmap);
                            Bundle bundle = new Bundle();
                            // The value 10 goes under the Constants.ACTIVITY key for
                            // MenuDetailsPage to read.
                            bundle.putInt(Constants.ACTIVITY, 10);
                            Intent intent = new Intent(mContext, MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    }else if (position==1){
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            // The progress spinner is shown before the request is made and hidden
                            // when Service_History's reply or failure arrives.
                            mProgress.show();
                            // The customer vehicle key is a String in the model and must parse as
                            // an int here, or parseInt throws inside the click handler.
                            Service_History(Integer.parseInt(mList_Vehcile.get(mVehiclePosition).getCustomerVehicleSK()),
                                    mPrefsMgr.getString("Service_History", " "));
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    }else if (position == 2) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Bundle bundle = new Bundle();
                            // The vehicle key is passed as an int extra named "vehisk", so
                            // getVehicleSK must hold a numeric string.
                            bundle.putInt("vehisk", Integer.parseInt(mList_Vehcile.get(mVehiclePosition).getVehicleSK()));
                            Intent intent = new Intent(mContext, Vehicle_Spec_View.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    }  else if (position == 3) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            // The year, make, model and trim choices kept statically in
                            // Vehicle_Specs are reset so the edit screen does not start from a
                            // previous vehicle's picks.
                            Vehicle_Specs.mYearPref = null;
                            Vehicle_Specs.mMakePref = null;
                            Vehicle_Specs.mModelPref = null;
                            Vehicle_Specs.mTrimpref = null;
                            Vehicle_Specs.mVehicleSK = 0;
                            // The edited vehicle's list position is stored globally so later
                            // screens can tell which entry is being modified.
                            Constants.Modify_Vehicle_Position = mVehiclePosition;
                            Gson gson = new Gson();
                            // The whole vehicle is passed as a Gson JSON string together with
                            // edit=true, which is how Add_Vehicle gets both the data and the edit
                            // flag.
                            String mListVehicle = gson.toJson(mList_Vehcile.get(mVehiclePosition));
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("edit", true);
                            bundle.putString("ListOfVehicles", mListVehicle);
                            Intent intent = new Intent(mContext, Add_Vehicle.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }

                    } else if (position == 4) {
                        // Deletion is only reported to the callback; the list and the adapter are
                        // left unchanged here.
                        mDeleteVehicle_Onclick.onMethodCallback(mVehiclePosition);

                    }
                }else if(choiceVehicle.isShowSpects() ==true && choiceVehicle.isAppointmentAvailable()==false){
                    if(position == 0) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Constants.mList_hash.clear();
                            HashMap<String, String> hashmap = new HashMap<>();
                            hashmap.put("pos", String.valueOf(mVehiclePosition));
                            hashmap.put("custvehsk", mList_Vehcile.get(mVehiclePosition).getCustomerVehicleSK());
                            hashmap.put("make", mList_Vehcile.get(mVehiclePosition).getMake());
                            if (!TextUtils.isEmpty(mList_Vehcile.get(mVehiclePosition).getLicencePlateNo())) {
                                hashmap.put("vehicleinfo", mPrefsMgr.getString("event_title_lpn", " ") + " " + mList_Vehcile.get(mVehiclePosition).getLicencePlateNo());
                            } else {
                                String vehicleinfo = mPrefsMgr.getString("event_title_vin", " ") + " " + mList_Vehcile.get(mVehiclePosition).getVIN();
                                hashmap.put("vehicleinfo", vehicleinfo);
                            }
                            Add_Appointment_Fragment.mShopsk= null;
                            Constants.promocode = null;
                            Constants.mList_hash.add(hashmap);
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 10);
                            Intent intent = new Intent(mContext, MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    } else  if (position == 1) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("vehisk", Integer.parseInt(mList_Vehcile.get(mVehiclePosition).getVehicleSK()));
                            Intent intent = new Intent(mContext, Vehicle_Spec_View.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    }  else if (position == 2) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Vehicle_Specs.mYearPref = null;
                            Vehicle_Specs.mMakePref = null;
                            Vehicle_Specs.mModelPref = null;
                            Vehicle_Specs.mTrimpref = null;
                            Vehicle_Specs.mVehicleSK = 0;
                            Constants.Modify_Vehicle_Position = mVehiclePosition;
                            Gson gson = new Gson();
                            String mListVehicle = gson.toJson(mList_Vehcile.get(mVehiclePosition));
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("edit", true);
                            bundle.putString("ListOfVehicles", mListVehicle);
                            Intent intent = new Intent(mContext, Add_Vehicle.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }

                    } else if (position == 3) {
                        mDeleteVehicle_Onclick.onMethodCallback(mVehiclePosition);
                    }
                }else if(choiceVehicle.isShowSpects() ==false && choiceVehicle.isAppointmentAvailable()==true){
                    if(position == 0) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Constants.mList_hash.clear();
                            HashMap<String, String> hashmap = new HashMap<>();
                            hashmap.put("pos", String.valueOf(mVehiclePosition));
                            hashmap.put("custvehsk", mList_Vehcile.get(mVehiclePosition).getCustomerVehicleSK());
                            hashmap.put("make", mList_Vehcile.get(mVehiclePosition).getMake());
                            if (!TextUtils.isEmpty(mList_Vehcile.get(mVehiclePosition).getLicencePlateNo())) {
                                hashmap.put("vehicleinfo", mPrefsMgr.getString("event_title_lpn", " ") + " " + mList_Vehcile.get(mVehiclePosition).getLicencePlateNo());
                            } else {
                                String vehicleinfo = mPrefsMgr.getString("event_title_vin", " ") + " " + mList_Vehcile.get(mVehiclePosition).getVIN();
                                hashmap.put("vehicleinfo", vehicleinfo);
                            }
                            Add_Appointment_Fragment.mShopsk= null;
                            Constants.promocode = null;
                            Constants.mList_hash.add(hashmap);
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 10);
                            Intent intent = new Intent(mContext, MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    }else if (position==1){
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            mProgress.show();
                            Service_History(Integer.parseInt(mList_Vehcile.get(mVehiclePosition).getCustomerVehicleSK()),
                                    mPrefsMgr.getString("Service_History", " "));
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    }else if (position == 2) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Vehicle_Specs.mYearPref = null;
                            Vehicle_Specs.mMakePref = null;
                            Vehicle_Specs.mModelPref = null;
                            Vehicle_Specs.mTrimpref = null;
                            Vehicle_Specs.mVehicleSK = 0;
                            Constants.Modify_Vehicle_Position = mVehiclePosition;
                            Gson gson = new Gson();
                            String mListVehicle = gson.toJson(mList_Vehcile.get(mVehiclePosition));
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("edit", true);
                            bundle.putString("ListOfVehicles", mListVehicle);
                            Intent intent = new Intent(mContext, Add_Vehicle.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }

                    } else if (position == 3) {
                        mDeleteVehicle_Onclick.onMethodCallback(mVehiclePosition);
                    }
                }else if(choiceVehicle.isShowSpects() ==false && choiceVehicle.isAppointmentAvailable()==false){
                    if(position == 0) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Constants.mList_hash.clear();
                            HashMap<String, String> hashmap = new HashMap<>();
                            hashmap.put("pos", String.valueOf(mVehiclePosition));
                            hashmap.put("custvehsk", mList_Vehcile.get(mVehiclePosition).getCustomerVehicleSK());
                            hashmap.put("make", mList_Vehcile.get(mVehiclePosition).getMake());
                            if (!TextUtils.isEmpty(mList_Vehcile.get(mVehiclePosition).getLicencePlateNo())) {
                                hashmap.put("vehicleinfo", mPrefsMgr.getString("event_title_lpn", " ") + " " + mList_Vehcile.get(mVehiclePosition).getLicencePlateNo());
                            } else {
                                String vehicleinfo = mPrefsMgr.getString("event_title_vin", " ") + " " + mList_Vehcile.get(mVehiclePosition).getVIN();
                                hashmap.put("vehicleinfo", vehicleinfo);
                            }
                            Add_Appointment_Fragment.mShopsk= null;
                            Constants.promocode = null;
                            Constants.mList_hash.add(hashmap);
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constants.ACTIVITY, 10);
                            Intent intent = new Intent(mContext, MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }
                    } else if (position == 1) {
                        if (CommonCheck.isNetworkAvailable(mContext)) {
                            Vehicle_Specs.mYearPref = null;
                            Vehicle_Specs.mMakePref = null;
                            Vehicle_Specs.mModelPref = null;
                            Vehicle_Specs.mTrimpref = null;
                            Vehicle_Specs.mVehicleSK = 0;
                            Constants.Modify_Vehicle_Position = mVehiclePosition;
                            Gson gson = new Gson();
                            String mListVehicle = gson.toJson(mList_Vehcile.get(mVehiclePosition));
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("edit", true);
                            bundle.putString("ListOfVehicles", mListVehicle);
                            Intent intent = new Intent(mContext, Add_Vehicle.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Show_Toast(mPrefsMgr.getString("verifyint", " "));
                        }

                    } else if (position == 2) {
                        mDeleteVehicle_Onclick.onMethodCallback(mVehiclePosition);
                    }
                }
            });
            // Shown only after the adapter, sizes and listener are set, so the first layout uses
            // them.
            listPopupWindow.show();
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder created for one
     * position is never reused for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Vehcile_List_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new Vehcile_List_Adapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_details_list_item, parent, false));
    }

    /**
     * Fills one card from the vehicle at this position, styles it with the login's button colors
     * and tags the options icon with the position for onClick.
     */
    @Override
    public void onBindViewHolder(Vehcile_List_Adapter.MyViewHolder holder, int position) {
        // Color.parseColor throws on a value that is not a color string, so LoginDetails must
        // return a valid color here.
        holder.mOptions.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        if (!TextUtils.isEmpty(mList_Vehcile.get(position).getMake())) {
            holder.mCar_make.setText(upperCaseFirst(mList_Vehcile.get(position).getMake()));
        }
        if (!TextUtils.isEmpty(mList_Vehcile.get(position).getModelName())) {
            holder.mCar_Model.setText(upperCaseFirst(mList_Vehcile.get(position).getModelName()));
        }
        if (!TextUtils.isEmpty(mList_Vehcile.get(position).getModelYear())) {
            // A model year of "dont_know" in any letter case hides the year view but keeps its
            // space in the layout.
            if (mList_Vehcile.get(position).getModelYear().equalsIgnoreCase("dont_know")){
                holder.mCar_Year.setVisibility(View.INVISIBLE);
            }else{
                holder.mCar_Year.setText(upperCaseFirst(mList_Vehcile.get(position).getModelYear()));
            }
        }
        // The plate is shown in bold when present, otherwise the VIN in bold, matching the label
        // choice used for bookings.
        if (!TextUtils.isEmpty(mList_Vehcile.get(position).getLicencePlateNo())) {
            holder.mlicense_no.setTypeface(null, Typeface.BOLD);
            holder.mlicense_no.setText(mList_Vehcile.get(position).getLicencePlateNo());
        } else {
            holder.mlicense_no.setTypeface(null, Typeface.BOLD);
            holder.mlicense_no.setText(mList_Vehcile.get(position).getVIN());
        }
        // A non-empty picture string is either a sample image, an image URL or something else, and
        // each gets a different loader below.
        if (!TextUtils.isEmpty(mList_Vehcile.get(position).getVehiclePicture())) {
            holder.mCar_logo.setVisibility(View.VISIBLE);

            // Pictures whose string contains "samplecar" skip the network and show the default
            // logo with padding.
            if (!mList_Vehcile.get(position).getVehiclePicture().contains("samplecar")) {
                // Only strings containing .png, .jpg or .jpeg are fetched with Picasso, which
                // falls back to the default logo when loading fails.
                if(mList_Vehcile.get(position).getVehiclePicture().contains(".png") || mList_Vehcile.get(position).getVehiclePicture().contains(".jpg") || mList_Vehcile.get(position).getVehiclePicture().contains(".jpeg")) {
                    try {
                        Picasso.with(mContext).load(mList_Vehcile.get(position).getVehiclePicture())
                                .error(R.drawable.ic_vehicle_logo_ui)
                                .into(holder.mCar_logo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // Any other non-empty, non-sample picture string shows the bundled default
                        // logo through Glide.
                        Glide.with(mContext).load(R.drawable.ic_vehicle_logo_ui).into(holder.mCar_logo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                try {
                    Picasso.with(mContext).load(R.drawable.ic_vehicle_logo_ui)
                            .placeholder(R.drawable.ic_vehicle_logo_ui)
                            .error(R.drawable.ic_vehicle_logo_ui)
                            .into(holder.mCar_logo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The 40-pixel padding shrinks the default logo inside its view, unlike a real
                // vehicle photo, which fills it.
                holder.mCar_logo.setPadding(40, 40, 40, 40);
            }

        } else if (TextUtils.isEmpty(mList_Vehcile.get(position).getVehiclePicture()) || !mList_Vehcile.get(position).getVehiclePicture().contains(".png") || !mList_Vehcile.get(position).getVehiclePicture().contains(".jpg") || !mList_Vehcile.get(position).getVehiclePicture().contains(".jpeg")) {
            holder.mCar_logo.setVisibility(View.VISIBLE);
            try {
                Picasso.with(mContext).load(R.drawable.ic_vehicle_logo_ui)
                        .placeholder(R.drawable.ic_vehicle_logo_ui)
                        .error(R.drawable.ic_vehicle_logo_ui)
                        .into(holder.mCar_logo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.mCar_logo.setPadding(40, 40, 40, 40);
        }

        // The radii array holds x and y pairs for top-left, top-right, bottom-right and
        // bottom-left, so {15,15,15,15,0,0,0,0} rounds only the two top corners of the plate
        // label.
        GradientDrawable shape1 = new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE);
        shape1.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape1.setCornerRadii(new float[]{15F, 15F, 15F, 15F, 0, 0, 0, 0});
        holder.mlicense_no.setBackground(shape1);
        holder.mlicense_no.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // The more icon is tinted only when the drawable exists and a text color is set, and
        // replaces the icon already tinted above.
        Drawable profile= ContextCompat.getDrawable(mContext,R.drawable.ic_more_vertical);
        if (profile!=null&&!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            profile.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_ATOP);
            holder.mOptions.setImageDrawable(profile);
        }
        // The card body uses all eight radii at 20, so every corner is rounded, with a 2-pixel
        // transparent border.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape.setStroke(2, Color.TRANSPARENT);
        shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        holder.mCard_Layout.setBackground(shape);
        // Set last and on every bind, so the tag always names the position currently shown in this
        // holder.
        holder.mOptions.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the caller must notify the adapter
        // after changing that list.
        return this.mList_Vehcile.size();
    }

    /**
     * Upper-cases only the first character and leaves the rest as given, so "ford" becomes "Ford";
     * a null or empty value returns a single space.
     */
    private static String upperCaseFirst(String value) {
        if (!TextUtils.isEmpty(value)) {
            char[] array = value.toCharArray();
            array[0] = Character.toUpperCase(array[0]);
            return new String(array);
        } else {
            return " ";
        }
    }

    /**
     * Builds the history dialog first, then requests the vehicle's appointments with "Y" as the
     * second argument, and shows the dialog only when the reply lists at least one appointment.
     * The progress spinner must already be showing, since each reply path dismisses it.
     */
    private void Service_History(int mCustomerVehicleSK, String mTitle) {
        try {
            // A one-element array lets the close button's lambda reach the dialog, because a
            // lambda can only capture effectively final locals.
            final AlertDialog[] alert = {null};
            // Inflated with a null parent because the AlertDialog supplies the container through
            // setView.
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.content_appointment_by_vehicle_page, null);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setView(convertView);
            alert[0] = alertDialog.create();
            ListView lv_contact = (ListView) convertView.findViewById(R.id.lv_service_details);
            TextView mServiceDetails = (TextView) convertView.findViewById(R.id.txt_service_Details);
            mServiceDetails.setText(mTitle);
            mServiceDetails.setTextColor(Color.parseColor("#325BA0"));
            mServiceDetails.setTypeface(null, Typeface.BOLD);
            ImageView btn_cancel = (ImageView) convertView.findViewById(R.id.closebutton);
            btn_cancel.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
            // The close button only dismisses the dialog; the request is not cancelled.
            btn_cancel.setOnClickListener(view -> alert[0].dismiss());


            // Same dialog as alert[0], kept in a final local for use inside the Retrofit callback.
            AlertDialog finalAlertDialog = alert[0];
            // enqueue runs the request asynchronously and delivers the callbacks on Android's main
            // thread, where touching the dialog and views is allowed.
            CommonCheck.GetServicesUpgrade().get_SERVICEHISTORY(mCustomerVehicleSK, "Y").enqueue(new Callback<ListOfAppoinmentOutput>() {
                @Override
                public void onResponse(Call<ListOfAppoinmentOutput> call, Response<ListOfAppoinmentOutput> response) {
                    // Only HTTP 200 with a body whose server message is "Success" fills the list.
                    mProgress.dismiss();
                    if (response.code() == 200) {
                        ListOfAppoinmentOutput mResult = response.body();
                        // A reply with a null body or an empty server message ends here with only
                        // the spinner dismissed, and no dialog or toast.
                        if (mResult != null && !TextUtils.isEmpty(mResult.ServerMsg.Msg)) {
                            if (mResult.ServerMsg.Msg.equalsIgnoreCase("Success")) {
                                ArrayList<AppoinmentList> mList = new ArrayList<>();
                                if (mResult.getVehicleAppointmentList() != null) {
                                    // mListData now refers to the same list that the loop fills,
                                    // so the size check after the loop sees the copied rows.
                                    mListData = mList;
                                    if (mResult.getVehicleAppointmentList().size() > 0) {
                                        // Each server row is copied into a new AppoinmentList;
                                        // both keys go through Long.parseLong, so a non-numeric
                                        // key throws inside the callback, and the status modified
                                        // date is taken from getDateCreated.
                                        for (int i = 0; i < mResult.getVehicleAppointmentList().size(); i++) {
                                            AppoinmentList mAppoinmentListDynamic = new AppoinmentList();
                                            mAppoinmentListDynamic.setAppointmentDate(mResult.getVehicleAppointmentList().get(i).getAppointmentDate());
                                            mAppoinmentListDynamic.setAppointmentSK(Long.parseLong(mResult.getVehicleAppointmentList().get(i).getAppointmentSK()));
                                            mAppoinmentListDynamic.setAppointmentTime(mResult.getVehicleAppointmentList().get(i).getAppointmentTime());
                                            mAppoinmentListDynamic.setBookedBy(mResult.getVehicleAppointmentList().get(i).getBookedBy());
                                            mAppoinmentListDynamic.setCustomerVehicleSK(Long.parseLong(mResult.getVehicleAppointmentList().get(i).getCustomerVehicleSK()));
                                            mAppoinmentListDynamic.setMake(mResult.getVehicleAppointmentList().get(i).getMake());
                                            mAppoinmentListDynamic.setModelName(mResult.getVehicleAppointmentList().get(i).getModelName());
                                            mAppoinmentListDynamic.setModelYear(mResult.getVehicleAppointmentList().get(i).getModelYear());
                                            mAppoinmentListDynamic.setShop(mResult.getVehicleAppointmentList().get(i).getShop());
                                            mAppoinmentListDynamic.setStatusCode(mResult.getVehicleAppointmentList().get(i).getStatusCode());
                                            mAppoinmentListDynamic.setStatusDesc(mResult.getVehicleAppointmentList().get(i).getStatusDesc());
                                            mAppoinmentListDynamic.setStatusModifiedDate(mResult.getVehicleAppointmentList().get(i).getDateCreated());
                                            mAppoinmentListDynamic.setStatusModifierName(mResult.getVehicleAppointmentList().get(i).getStatusModifierName());
                                            mAppoinmentListDynamic.setShopName(mResult.getVehicleAppointmentList().get(i).getShopName());
                                            mAppoinmentListDynamic.setAppointmentTHTime(mResult.getVehicleAppointmentList().get(i).getAppointmentTHTime());
                                            mList.add(mAppoinmentListDynamic);
                                        }
                                        // The adapter is attached only when at least one row was
                                        // copied.
                                        SeriviceHistoryAdapter mAppoinmentListAdapter = new SeriviceHistoryAdapter(mContext, mList);
                                        lv_contact.setAdapter(mAppoinmentListAdapter);
                                    }

                                    // A non-empty list opens the dialog; mListData.size() > 0
                                    // always holds inside this branch.
                                    if (!mListData.isEmpty()) {
                                        if (mListData.size() > 0) {
                                            finalAlertDialog.show();
                                            mProgress.dismiss();
                                        } else {
                                            finalAlertDialog.dismiss();
                                        }
                                    } else {
                                        // A successful reply with no appointments gives a "not
                                        // found" toast instead of an empty dialog.
                                        finalAlertDialog.dismiss();
                                        mProgress.dismiss();
                                        Show_Toast(mPrefsMgr.getString("Appointment_History_Data_Not_Found", " "));
                                    }
                                } else {
                                    // A null appointment list is handled the same way as an empty
                                    // one.
                                    mProgress.dismiss();
                                    finalAlertDialog.dismiss();
                                    Show_Toast(mPrefsMgr.getString("Appointment_History_Data_Not_Found", " "));
                                }
                            } else {
                                // Any server message other than "Success" also ends with the "not
                                // found" toast.
                                finalAlertDialog.dismiss();
                                mProgress.dismiss();
                                Show_Toast(mPrefsMgr.getString("Appointment_History_Data_Not_Found", " "));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ListOfAppoinmentOutput> call, Throwable t) {
                    // A network failure only hides the spinner; the dialog stays closed and no
                    // message is shown.
                    mProgress.dismiss();
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while building the dialog or enqueuing the call are printed and
            // dropped, and in that case the spinner shown before this call is not dismissed here.
            ex.printStackTrace();
        }
    }
    /**
     * Messages are shown as a short Toast.
     */
    public void Show_Toast(String message){
        // Uses mContext, so it can only be called from the main thread, as the click and Retrofit
        // callbacks here are.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

}
