/*
 * Shows a vehicle's fuel-fill entries in a swipeable list and lets the user edit or delete each
 * one through the remote fuel tracker service. Binding fills each row from the shared list. The
 * edit action opens a dialog whose date field, date picker and submit button share the adapter's
 * alertDialog, dateText and Date_String_API fields, so only the most recently opened dialog is
 * wired to them. A successful modify or delete changes the in-memory list, redraws every row and
 * then passes the vehicle key to the graph callback.
 */
package com.calromex.s3dsoft.adapters;

import com.calromex.s3dsoft.Utils.Constants;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.calromex.s3dsoft.Interface_Onclick.Fuel_Vehicle_GraphOnclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.inertfaces.WebCalls;
import com.calromex.s3dsoft.models.AddFuelTrackerRequest;
import com.calromex.s3dsoft.models.Fuel_List_Output;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Fuel_List_Adapter extends RecyclerView.Adapter<Fuel_List_Adapter.MyViewHolder> {
  private Context mContext;
  private ArrayList<Fuel_List_Output.ListOfFuelTracker> mFule_list_Array;
  /**
   * Single spinner used by deletes: it is shown when the delete label is tapped and dismissed by
   * both delete callbacks and by Updates.
   */
  private KProgressHUD mProgress;
    /**
     * Source of every on-screen label and message, looked up by key with a single space as the
     * fallback.
     */
    PreferenceManager mPrefsMgr;

    /**
     * Receives the vehicle key after each successful modify or delete.
     */
    Fuel_Vehicle_GraphOnclick mFuel_Vehicle_GraphOnclick;

  /**
   * A row tap opens the swipe layout to expose the edit and delete labels. The switch handles only
   * the parent layout because that is the only view given this listener.
   */
  class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView aDate, aLicense_no, aDistance,mEdit_Icon,aDelete_Icon;
    ImageView aFuel_Fill;
    SwipeLayout mSwipeview;
      RelativeLayout mParent_Layout;
    MyViewHolder(View itemView) {
      super(itemView);
      aDate = (TextView) itemView.findViewById(R.id.d_time);
      aDistance = (TextView) itemView.findViewById(R.id.distan);
        aFuel_Fill = (ImageView) itemView.findViewById(R.id.img_fuel_fill);
      aLicense_no = (TextView) itemView.findViewById(R.id.license);

        mSwipeview=(SwipeLayout)itemView.findViewById(R.id.swipeviews);
        mSwipeview=(SwipeLayout)itemView.findViewById(R.id.swipeviews);
        mParent_Layout=(RelativeLayout)itemView.findViewById(R.id.parent);

        aDelete_Icon=(TextView)itemView.findViewById(R.id.modedelete);
        mEdit_Icon=(TextView)itemView.findViewById(R.id.modeedit);
        mParent_Layout.setOnClickListener(this);
    }

      @Override
      public void onClick(View view) {
int id =view.getId();
          switch (id){
              case R.id.parent:
                  mSwipeview.open();
                  break;
          }
      }
  }

    /**
     * The list is kept by reference, so a removal made here is seen by any caller holding the same
     * list. The progress HUD is built once here and the user can cancel it.
     */
    public Fuel_List_Adapter(Context mContext, ArrayList<Fuel_List_Output.ListOfFuelTracker> mFule_list_Array, Fuel_Vehicle_GraphOnclick mFuel_Vehicle_GraphOnclick) {
        this.mContext = mContext;
        this.mFule_list_Array = mFule_list_Array;
        mProgress= KProgressHUD.create(this.mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPrefsMgr = PreferenceManager.getInstance();

        this.mFuel_Vehicle_GraphOnclick =mFuel_Vehicle_GraphOnclick;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_list_view, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Reformats a dd-MM-yyyy string into an abbreviated month name, a two-digit day and the year,
     * with month names from the device default locale. Input that cannot be parsed prints the
     * stack trace and yields null.
     */
    public String ChangeDate(String dateString)
    {
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        String myTodaysDate;
        try {
            date = input.parse(dateString);  // Parse the date in string format
            SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy"); // Display format
            myTodaysDate = output.format(date);
            return myTodaysDate ;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The edit and delete labels come from preferences by key on every bind.
        holder.mEdit_Icon.setText(mPrefsMgr.getString("Edit"," "));
        holder.aDelete_Icon.setText(mPrefsMgr.getString("Delete"," "));
        // Both listeners capture the position passed to this bind, so they act on whatever entry
        // sits at that index when tapped.
        holder.mEdit_Icon.setOnClickListener(s -> {
            Load_Modify_Fuel_tracker(mFule_list_Array.get(position));
        });

        holder.aDelete_Icon.setOnClickListener(s -> {
            mProgress.show();
            // The spinner is shown before the request. The vehicle key is parsed to int here and
            // is passed to the graph callback only after the server confirms the delete.
            Delete_Fuel_List_Item(mFule_list_Array.get(position).getFuelTrackerSK(),position,Integer.parseInt(mFule_list_Array.get(position).getCustomerVehicleSK()));
        });

            // Any flag other than Y, in either case, gets the partial-tank icon.
            if(mFule_list_Array.get(position).getIsTankFilled().equalsIgnoreCase("Y")){
                Glide.with(mContext).load(R.drawable.ic_vs_tank_full_gr).into(holder.aFuel_Fill);
            }
            else{
                Glide.with(mContext).load(R.drawable.ic_vs_tank_partial).into(holder.aFuel_Fill);
            }
        // Each text is set only when its value is non-empty; an empty value leaves whatever the
        // recycled view already shows.
        if(!TextUtils.isEmpty(mFule_list_Array.get(position).getFuelFilledOn()))
        {
            // The fill date arrives as dd-MM-yyyy and GetFTYearMMDD redisplays it in the pattern
            // chosen in preferences.
            holder.aDate.setText(GetFTYearMMDD(mFule_list_Array.get(position).getFuelFilledOn()));
        }
        if(!TextUtils.isEmpty(mFule_list_Array.get(position).getFuelQuantity()))
        {
            holder.aDistance.setText(mFule_list_Array.get(position).getFuelQuantity());
        }
        if(!TextUtils.isEmpty(mFule_list_Array.get(position).getOdometerReading())) {
            holder.aLicense_no.setText(mFule_list_Array.get(position).getOdometerReading());
        }

        holder.aDate.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        holder.aDistance.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        holder.aLicense_no.setTextColor(mContext.getResources().getColor(R.color.tdtext));

    }
    /**
     * Holds the open edit dialog so the cancel, submit and server callbacks can dismiss it;
     * opening another edit replaces it.
     */
    AlertDialog alertDialog = null;
    /**
     * Reuses the add form, prefilled from the entry. Nothing is sent until Ok passes both field
     * checks.
     */
    private void Load_Modify_Fuel_tracker(final Fuel_List_Output.ListOfFuelTracker arrayForModify) {
        View confirm_vehicle = LayoutInflater.from(mContext).inflate(R.layout.add_fuel_tracker, null);
        AlertDialog.Builder alert_dig = new AlertDialog.Builder(mContext);
        alert_dig.setView(confirm_vehicle);
        alertDialog = alert_dig.create();
        alertDialog.show();

        TextView  mHeaderText = (TextView) confirm_vehicle.findViewById(R.id.title);
        mHeaderText.setTextColor(Color.parseColor("#325BA0"));
        mHeaderText.setText(mPrefsMgr.getString("modify_fuel"," "));
        final EditText ed_odometer = (EditText) confirm_vehicle.findViewById(R.id.ed_odometer);
        ed_odometer.setHint(mPrefsMgr.getString("Odometer"," "));
        ed_odometer.setText(String.valueOf(arrayForModify.getOdometerReading()));
        final CheckBox mChk_fuel = (CheckBox) confirm_vehicle.findViewById(R.id.chkfuel);
        final EditText ed_gallon = (EditText) confirm_vehicle.findViewById(R.id.ed_gallon);
        ed_gallon.setHint(LoginDetails.VolumeUnit());
        ed_gallon.setText(String.valueOf(arrayForModify.getFuelQuantity()));
        dateText=(TextView)confirm_vehicle.findViewById(R.id.txt_date_data) ;
        mChk_fuel.setText(mPrefsMgr.getString("tank_completely_filled"," "));

        // A flag other than y or N, in any case, leaves the checkbox in its layout default.
        if(arrayForModify.getIsTankFilled().equalsIgnoreCase("y")){
            mChk_fuel.setChecked(true);
        }
        if(arrayForModify.getIsTankFilled().equalsIgnoreCase("N")){
            mChk_fuel.setChecked(false);
        }

        // The date field shows the formatted date. That displayed text, not the dd-MM-yyyy value,
        // is what submit sends as FuelFilledOn.
        dateText.setText(GetFTYearMMDD(arrayForModify.getFuelFilledOn())) ;
        Date_String_API=dateText.getText().toString();


        Button mSubmit_btn=(Button)confirm_vehicle.findViewById(R.id.ok);
        mSubmit_btn.setText(mPrefsMgr.getString("Ok"," "));
        mSubmit_btn.setTextColor(Color.parseColor("#325BA0"));
        ((Button)confirm_vehicle.findViewById(R.id.btn_cancel)).setText(mPrefsMgr.getString("Cancel"," "));
        ((Button)confirm_vehicle.findViewById(R.id.btn_cancel)).setTextColor(Color.parseColor("#325BA0"));

        confirm_vehicle.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        /***
         * open the date picker dialog
         */
        dateText.setOnClickListener(view -> {
            // The picker always opens on today's date, not on the entry's date. mDateSetListener
            // writes the chosen day back into dateText.
            Calendar c = Calendar.getInstance();
            int cYear = c.get(Calendar.YEAR);
            int cMonth = c.get(Calendar.MONTH);
            int cDay = c.get(Calendar.DAY_OF_MONTH);
            System.out.println("the selected "+cDay);
            DatePickerDialog dialog = new DatePickerDialog(mContext, new mDateSetListener(), cYear, cMonth, cDay);
            dialog.show();
        });


        // The odometer is checked first and then the quantity. Each empty field gets its own error
        // and stops the submit.
        mSubmit_btn.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(ed_odometer.getText().toString().trim()))
            {
                if(!TextUtils.isEmpty(ed_gallon.getText().toString().trim()))
                {
                    // Read again here so that a date picked after the dialog opened is the one
                    // sent.
                    Date_String_API=dateText.getText().toString();
                    // Stays disabled while the request runs so a second tap cannot send a
                    // duplicate. Every outcome, including a bad quantity, success, a server
                    // rejection and failure, turns it back on.
                    mSubmit_btn.setClickable(false);
                    RestAdapter retrofit = new RestAdapter.Builder().setEndpoint(Constants.host("https://fleet-service.example/mobileapp/api/")).build();
                    WebCalls restInterFace1 = retrofit.create(WebCalls.class);

                    final AddFuelTrackerRequest mAdd_Request = new AddFuelTrackerRequest();
                    // Both keys come from the entry as strings, and a non-numeric key throws
                    // NumberFormatException here before any request is made.
                    mAdd_Request.CustomerVehicleSK = Long.parseLong(arrayForModify.getCustomerVehicleSK());
                    mAdd_Request.FuelTrackerSK = Long.parseLong(arrayForModify.getFuelTrackerSK());
                    mAdd_Request.DateCreated = null;
                    mAdd_Request.FuelFilledOn = Date_String_API.trim();
                    // A quantity that is not numeric re-enables the button and marks the
                    // quantity field.
                    try {
                        mAdd_Request.FuelQuantity = Float.parseFloat(ed_gallon.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        mSubmit_btn.setClickable(true);
                        ed_gallon.setError(mPrefsMgr.getString("Enter_Fuel_Quantity"," "));
                        return;
                    }
                    mAdd_Request.OdometerReading = ed_odometer.getText().toString().trim();
                    if (mChk_fuel.isChecked()) {
                        mAdd_Request.IsTankFilled = "Y";
                    } else {
                        mAdd_Request.IsTankFilled = "N";
                    }
                    mAdd_Request.NeedLangaugeLabel = "Y";
                    // Under Retrofit 1 on Android these callbacks run on the main thread, which is
                    // why they update views directly.
                    restInterFace1.ModifyFuelTracker(mAdd_Request, new Callback<Server_Message_Response>() {
                        @Override
                        public void success(Server_Message_Response mFuel_Modify, Response response) {
                            // Only a Msg of Success, in any case, closes the dialog. Any other
                            // reply shows the text looked up from the server's display key and
                            // leaves the dialog open for another try.
                            if (mFuel_Modify.getMsg().equalsIgnoreCase("Success")) {
                                mSubmit_btn.setClickable(true);
                                ShowBar(mPrefsMgr.getString(mFuel_Modify.getDisplayMsg()," "));
                                alertDialog.dismiss();
                                try {
                                    // The local entry is patched with what was sent, so the list
                                    // redraws without a refetch; an exception here is only
                                    // printed. The quantity is stored in the float's string form:
                                    // typed 10 becomes 10.0.
                                    arrayForModify.setFuelFilledOn(mAdd_Request.FuelFilledOn);
                                    arrayForModify.setFuelQuantity(String.valueOf(mAdd_Request.FuelQuantity));
                                    arrayForModify.setOdometerReading(mAdd_Request.OdometerReading);
                                    Updates();
                                    mFuel_Vehicle_GraphOnclick.onMethodVehicleGraph(Integer.parseInt(arrayForModify.getCustomerVehicleSK()));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                mSubmit_btn.setClickable(true);
                                ShowBar(mPrefsMgr.getString(mFuel_Modify.getDisplayMsg()," "));

                            }


                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            mSubmit_btn.setClickable(true);
                            // Both error kinds show the same connectivity message.
                            if (retrofitError.isNetworkError()) {
                                ShowBar(mPrefsMgr.getString("verifyint"," "));
                            } else {
                                ShowBar(mPrefsMgr.getString("verifyint"," "));
                            }

                        }
                    });

                }
                else
                {
                    ed_gallon.setError(mPrefsMgr.getString("Enter_Fuel_Quantity"," "));
                }
            }
            else
            {
                ed_odometer.setError(mPrefsMgr.getString("Enter_Odometer_Reading"," "));
            }

        });

    }

    /**
     * Shared with mDateSetListener, which writes the picked date into the date field of the dialog
     * opened last.
     */
    TextView  dateText;
    /**
     * Date text last read from the dialog's date field and copied into the request as
     * FuelFilledOn.
     */
    String Date_String_API;
    /**
     * DatePicker months are zero-based, hence the +1. The month gets a 0 prefix and is joined with
     * the day and year by dashes before CommonCheck.GetYearMMDD converts it; monthOfYear 2 gives
     * month 3 and the prefix 03.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            int mmYear = year;
            int month = monthOfYear + 1;
            int mmDay = dayOfMonth;
            try {
                dateText.setText(CommonCheck.GetYearMMDD(("0" + month) + "-" + mmDay +"-"+ mmYear+" "));
            } catch (Exception e) {
                // Any exception from the conversion keeps the old date text and shows the
                // validation message.
                ShowBar(mPrefsMgr.getString("validationfailed"," "));

            }
        }
    }

    /**
     * Parses dd-MM-yyyy and formats it with the pattern stored under And_DateFormat. If parsing
     * fails, the stored pattern is rejected or the input is null, the exception is swallowed and
     * the input comes back unchanged, so text already in another form is still shown.
     */
    public static String GetFTYearMMDD(String mYearValue)
    {
        String finalDate=mYearValue;
        PreferenceManager mPrefs = PreferenceManager.getInstance();
        try {
            SimpleDateFormat oldFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date mDate = oldFormat.parse(mYearValue);
            String mExpect = mPrefs.getString("And_DateFormat"," ");
            SimpleDateFormat newFormat = new SimpleDateFormat(mExpect);
            finalDate = newFormat.format(mDate);

            return finalDate;
        } catch (Exception e) {

        }
        return finalDate;
    }

    @Override
    public int getItemCount() {return mFule_list_Array.size();}

    /***
     * Deletes the fuel tracker entry through the DeleteFuelTracker service.
     * */
    private void Delete_Fuel_List_Item(String mCustomerDeleteSK, final int Position, final int mAcsk) {
        // Sends the entry key with the label flag Y. The Position and mAcsk captured at tap time
        // are used once the server answers.
        RestAdapter retrofit = new RestAdapter.Builder().setEndpoint(Constants.host("https://fleet-service.example/mobileapp/api/")).build();
        WebCalls restInterFace = retrofit.create(WebCalls.class);
        restInterFace.DeleteFuelTracker(Long.parseLong(mCustomerDeleteSK),"Y", new Callback<Server_Message_Response>() {
            @Override
            public void success(Server_Message_Response mDeleteRegister, Response response) {
                // The spinner is dismissed first so that it closes whatever the outcome; a null
                // body shows nothing further.
                mProgress.dismiss();
                if(mDeleteRegister!=null)
                {
                    if(mDeleteRegister.getMsg()!=null) {
                        if (mDeleteRegister.getMsg().equalsIgnoreCase("SUCCESS"))
                        {
                            // Removes by the index captured when the label was tapped, then
                            // Updates redraws all rows instead of notifying a single removal.
                            mFule_list_Array.remove(Position);
                            ShowBar(mPrefsMgr.getString(mDeleteRegister.getDisplayMsg()," "));
                            Updates();
                            mFuel_Vehicle_GraphOnclick.onMethodVehicleGraph(mAcsk);

                        }
                        else
                        {
                            ShowBar(mPrefsMgr.getString(mDeleteRegister.getDisplayMsg()," "));
                        }
                    }
                    else
                    {
                        ShowBar(mPrefsMgr.getString("validationfailed"," "));
                    }
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A transport or HTTP failure only closes the spinner; no message is shown.
                mProgress.dismiss();
            }
        });

    }

    /**
     * Closes the spinner and redraws every row. Both success paths call it after changing the list
     * or an entry.
     */
    final void Updates()
    {
        mProgress.dismiss();
        notifyDataSetChanged();
    }
    /**
     * Short toast. Callers pass text they have already looked up from preferences.
     */
    final void ShowBar(String value)
    {
        Toast.makeText(mContext, value, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns today's date in the device locale as a two-digit month, a two-digit day and a
     * four-digit year, joined by dashes.
     */
    public static String getDateCreated() {
        SimpleDateFormat dateFormat = new SimpleDateFormat( "MM-dd-yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());
    }


}
