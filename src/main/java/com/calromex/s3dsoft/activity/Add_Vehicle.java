package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.NotificationCount_Request;
import com.calromex.s3dsoft.Response_Model.NotificationCount_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.models.AddCustVehicleInput;
import com.calromex.s3dsoft.models.AddCustVehicleRequest;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryOutput;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.CustVehiclePresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a vehicle to the customer's list, or edits one when started with "edit"=true and the row
 * as ListOfVehicles JSON. Year, make, model and trim are chosen in Vehicle_Specs, the picture and
 * colour in Choose_Vehicle_Image. Both pickers hand their choices back through their static
 * fields, which are read in onResume. Saving sends CustVehicles/AddCustVehicle or
 * CustVehicles/ModifyCustVehicle.
 */
public class Add_Vehicle extends AppCompatActivity implements View.OnClickListener, IViews.AddcustVehicle {

    /**
     * The catalogue VehicleSK of the vehicle picked in Vehicle_Specs, set there when the last
     * level has been chosen. It stays 0 when the walk was left early or a value was typed.
     */
    public static int mCustomerVehicleSk;

    private static final String[] LEVELS = {"ModelYear", "Make", "ModelName", "ModelTrim"};

    private PreferenceManager mPrefsMgr;
    private KProgressHUD mProgress;
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    private TextView mYear_view, mMake_view, mModel_view, mTrim_view, mColor_view;
    private EditText mLicence_edit, mVin_edit, mEngine_edit;
    private ImageView mVehicle_Image;
    private boolean mIsEdit;
    private long mCustVehicleSK;
    private int mVehicleSK;
    private String mYear, mMake, mModel, mTrim, mColor, mPicture;
    /**
     * The picker opened last (1 Vehicle_Specs, 2 Choose_Vehicle_Image) and the level it opened
     * on (1 year to 4 trim, 5 when only picture and colour were left to choose).
     */
    private int mPicker, mOpened_Level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__vehicle);
        Variableinit();
    }

    private void Variableinit() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mPrefsMgr = PreferenceManager.getInstance();
        mVehicle_Presenter = new CustVehiclePresenter(this);
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        final View aParentLayout = findViewById(R.id.parent_layout);
        View aToolbar = findViewById(R.id.toolbar);
        ImageView aBackbutton = findViewById(R.id.backbutton);
        aBackbutton.setOnClickListener(v -> finish());
        TextView aTitle = findViewById(R.id.title);

        Drawable aBackdrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (aBackdrawable != null) {
            aBackdrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                aTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                aBackdrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                aBackbutton.setImageDrawable(aBackdrawable);
            }
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            aToolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            aToolbar.setBackgroundColor(Color.TRANSPARENT);
        }
        // The background image is loaded off the main thread; the Target is kept as the layout's
        // tag because Picasso holds it only weakly.
        if (!TextUtils.isEmpty(Constants.mBackground_Source)) {
            Target aTarget = new Target() {
                public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom from) {
                    aParentLayout.setBackground(new BitmapDrawable(getResources(), b));
                }

                public void onBitmapFailed(Drawable d) {
                }

                public void onPrepareLoad(Drawable placeholder) {
                }
            };
            aParentLayout.setTag(aTarget);
            Picasso.with(this).load(Constants.mBackground_Source).into(aTarget);
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            aParentLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        mYear_view = findViewById(R.id.txt_year);
        mMake_view = findViewById(R.id.txt_make);
        mModel_view = findViewById(R.id.txt_model);
        mTrim_view = findViewById(R.id.txt_trim);
        mColor_view = findViewById(R.id.txt_color);
        mVehicle_Image = findViewById(R.id.imv_vehicle);
        mLicence_edit = findViewById(R.id.edt_licence_plate);
        mVin_edit = findViewById(R.id.edt_vin);
        mEngine_edit = findViewById(R.id.edt_engine_no);
        TextView aSave = findViewById(R.id.btn_save);

        mYear_view.setHint(mPrefsMgr.getString("Year", " "));
        mMake_view.setHint(mPrefsMgr.getString("Make", " "));
        mModel_view.setHint(mPrefsMgr.getString("Model", " "));
        mTrim_view.setHint(mPrefsMgr.getString("Trim", " "));
        mColor_view.setHint(mPrefsMgr.getString("Select_vehicleColor", " "));
        mLicence_edit.setHint(mPrefsMgr.getString("event_title_lpn", " "));
        mVin_edit.setHint(mPrefsMgr.getString("event_title_vin", " "));
        mEngine_edit.setHint(mPrefsMgr.getString("Engine_No", " "));
        aSave.setText(mPrefsMgr.getString("save", " "));
        aSave.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        aSave.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        mYear_view.setOnClickListener(this);
        mMake_view.setOnClickListener(this);
        mModel_view.setOnClickListener(this);
        mTrim_view.setOnClickListener(this);
        mColor_view.setOnClickListener(this);
        mVehicle_Image.setOnClickListener(this);
        aSave.setOnClickListener(this);

        mCustomerVehicleSk = 0;
        Bundle aExtras = getIntent().getExtras();
        mIsEdit = aExtras != null && aExtras.getBoolean("edit", false);
        if (mIsEdit) {
            ListOfVehicles aVehicle = new Gson().fromJson(aExtras.getString("ListOfVehicles"), ListOfVehicles.class);
            mCustVehicleSK = Long.parseLong(aVehicle.getCustomerVehicleSK());
            mVehicleSK = TextUtils.isEmpty(aVehicle.getVehicleSK()) ? 0 : Integer.parseInt(aVehicle.getVehicleSK());
            mYear = aVehicle.getModelYear();
            mMake = aVehicle.getMake();
            mModel = aVehicle.getModelName();
            mTrim = aVehicle.getModelTrim();
            mColor = aVehicle.getColor();
            mPicture = aVehicle.getVehiclePicture();
            mLicence_edit.setText(aVehicle.getLicencePlateNo());
            mVin_edit.setText(aVehicle.getVIN());
            mEngine_edit.setText(aVehicle.getEngineNo());
            aTitle.setText(mPrefsMgr.getString("Edit", " "));
        } else {
            aTitle.setText(mPrefsMgr.getString("Add_Vehicle", " "));
        }
        Show_Values();
        Load_Vehicle_Colors();
    }

    /**
     * Choose_Vehicle_Image reads its colour list from the "vehiclecolor" preference, which holds
     * the NotificationLogs/GetNotificationLogCount reply. It is fetched here so the list is there
     * by the time the colour step opens.
     */
    private void Load_Vehicle_Colors() {
        if (!CommonCheck.isNetworkAvailable(this)) {
            return;
        }
        NotificationCount_Request aRequest = new NotificationCount_Request();
        aRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        aRequest.setLastReturnDate(AppUtils.getDateCreated());
        aRequest.setLanguageDate(Preference_Lang.GetLanguageModified_Date().trim());
        aRequest.setLocaleCode(mPrefsMgr.getString("LocaleCode", " ").trim());
        aRequest.setNeedLangaugeLabel("Y");
        CommonCheck.GetServicesUpgrade().GetNotificationCount(aRequest).enqueue(new Callback<NotificationCount_Response>() {
            @Override
            public void onResponse(Call<NotificationCount_Response> call, Response<NotificationCount_Response> response) {
                if (response.code() == 200 && response.body() != null && response.body().getVehicleColors() != null) {
                    mPrefsMgr.setString("vehiclecolor", new Gson().toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<NotificationCount_Response> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the chosen values. A model year of "dont_know" is the server's key for an unknown
     * year and is shown with its label.
     */
    private void Show_Values() {
        mYear_view.setText("dont_know".equalsIgnoreCase(mYear) ? mPrefsMgr.getString("dont_know", " ") : mYear);
        mMake_view.setText(mMake);
        mModel_view.setText(mModel);
        mTrim_view.setText(mTrim);
        mColor_view.setText(mColor);
        if (!TextUtils.isEmpty(mPicture)) {
            Glide.with(this).load(mPicture).into(mVehicle_Image);
        } else {
            mVehicle_Image.setImageResource(R.drawable.ic_vehicle_logo_ui);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_year:
                Open_Specs(1);
                break;
            case R.id.txt_make:
                Open_Specs(2);
                break;
            case R.id.txt_model:
                Open_Specs(3);
                break;
            case R.id.txt_trim:
                Open_Specs(4);
                break;
            case R.id.txt_color:
            case R.id.imv_vehicle:
                Open_Image_Picker();
                break;
            case R.id.btn_save:
                Save_Vehicle();
                break;
        }
    }

    /**
     * Asks for the list of the tapped level, sending the levels above it. The server answers with
     * the first level not yet chosen, so tapping make before a year opens the year list.
     */
    private void Open_Specs(int level) {
        if (!CommonCheck.isNetworkAvailable(this)) {
            showToast(mPrefsMgr.getString("verifyint", " "));
            return;
        }
        GetVehicleListByCatagoryInput aInput = new GetVehicleListByCatagoryInput();
        if (level > 1) aInput.setModelYear(mYear);
        if (level > 2) aInput.setMake(mMake);
        if (level > 3) aInput.setModelName(mModel);
        showProcess();
        if (level == 1) {
            mVehicle_Presenter.yr_eventList(this, aInput);
        } else if (level == 2) {
            mVehicle_Presenter.make_eventList(this, aInput);
        } else if (level == 3) {
            mVehicle_Presenter.model_eventList(this, aInput);
        } else {
            mVehicle_Presenter.trim_eventList(this, aInput);
        }
    }

    /**
     * Asks for the list after every level chosen so far. When all are chosen the reply is the
     * vehicle's key and Choose_Vehicle_Image opens on the colour step; otherwise it first asks for
     * the levels still missing.
     */
    private void Open_Image_Picker() {
        if (!CommonCheck.isNetworkAvailable(this)) {
            showToast(mPrefsMgr.getString("verifyint", " "));
            return;
        }
        GetVehicleListByCatagoryInput aInput = new GetVehicleListByCatagoryInput();
        aInput.setModelYear(mYear);
        aInput.setMake(mMake);
        aInput.setModelName(mModel);
        aInput.setModelTrim(mTrim);
        showProcess();
        mVehicle_Presenter.getVehicleList(this, aInput);
    }

    /**
     * Starts a picker on the level the server answered with. The picker's statics get the levels
     * above that one and lose the rest, so a level still null on return was not chosen.
     */
    private void Start_Picker(int picker, GetVehicleListByCatagoryOutput output) {
        int aLevel = 5;
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i].equalsIgnoreCase(output.getFindType())) {
                aLevel = i + 1;
            }
        }
        String aYear = aLevel > 1 ? mYear : null;
        String aMake = aLevel > 2 ? mMake : null;
        String aModel = aLevel > 3 ? mModel : null;
        String aTrim = aLevel > 4 ? mTrim : null;
        Intent aIntent;
        if (picker == 1) {
            if (aLevel == 5) {
                // Nothing is left to choose (the model has no trims): the list holds the key.
                mVehicleSK = Integer.parseInt(output.getVehiclesList().get(0).getFindValue());
                mTrim = null;
                Show_Values();
                return;
            }
            Vehicle_Specs.mYearPref = aYear;
            Vehicle_Specs.mMakePref = aMake;
            Vehicle_Specs.mModelPref = aModel;
            Vehicle_Specs.mTrimpref = aTrim;
            Vehicle_Specs.mVehicleSK = 0;
            Vehicle_Specs.mUse_view = false;
            mCustomerVehicleSk = 0;
            aIntent = new Intent(this, Vehicle_Specs.class);
        } else {
            Choose_Vehicle_Image.mYearPref = aYear;
            Choose_Vehicle_Image.mMakePref = aMake;
            Choose_Vehicle_Image.mModelPref = aModel;
            Choose_Vehicle_Image.mTrimpref = aTrim;
            Choose_Vehicle_Image.mVehicleSK = 0;
            Choose_Vehicle_Image.mUse_view = false;
            Choose_Vehicle_Image.mColorPref = null;
            Choose_Vehicle_Image.mVehiclePicture = null;
            aIntent = new Intent(this, Choose_Vehicle_Image.class);
        }
        mPicker = picker;
        mOpened_Level = aLevel;
        Constants.isFromVehiclespecs = false;
        aIntent.putExtra("title", output.getFindType());
        aIntent.putExtra("jsondata", new Gson().toJson(output));
        startActivity(aIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pickers set isFromVehiclespecs when they pause; their choices are then in their
        // statics.
        if (Constants.isFromVehiclespecs && mPicker != 0) {
            Constants.isFromVehiclespecs = false;
            if (mPicker == 1) {
                Read_Choices(Vehicle_Specs.mYearPref, Vehicle_Specs.mMakePref, Vehicle_Specs.mModelPref,
                        Vehicle_Specs.mTrimpref, Vehicle_Specs.mUse_view ? 0 : mCustomerVehicleSk);
                Vehicle_Specs.mUse_view = false;
            } else {
                Read_Choices(Choose_Vehicle_Image.mYearPref, Choose_Vehicle_Image.mMakePref, Choose_Vehicle_Image.mModelPref,
                        Choose_Vehicle_Image.mTrimpref, Choose_Vehicle_Image.mUse_view ? 0 : Choose_Vehicle_Image.mVehicleSK);
                Choose_Vehicle_Image.mUse_view = false;
                if (!TextUtils.isEmpty(Choose_Vehicle_Image.mColorPref)) {
                    mColor = Choose_Vehicle_Image.mColorPref;
                }
                if (!TextUtils.isEmpty(Choose_Vehicle_Image.mVehiclePicture)) {
                    mPicture = Choose_Vehicle_Image.mVehiclePicture;
                }
            }
            mPicker = 0;
            Show_Values();
        }
    }

    /**
     * Takes the levels back from a picker. The opened level still null means the user came back
     * without choosing, and the earlier values stay. A key of 0 (walk left early, or a typed
     * value) marks a vehicle outside the catalogue.
     */
    private void Read_Choices(String year, String make, String model, String trim, int vehicleSk) {
        String[] aChosen = {year, make, model, trim};
        if (mOpened_Level <= 4) {
            if (aChosen[mOpened_Level - 1] == null) {
                return;
            }
            mYear = year;
            mMake = make;
            mModel = model;
            mTrim = trim;
            mVehicleSK = vehicleSk;
        } else if (vehicleSk > 0) {
            mVehicleSK = vehicleSk;
        }
    }

    private void Save_Vehicle() {
        String aPlate = mLicence_edit.getText().toString().trim();
        String aVin = mVin_edit.getText().toString().trim();
        if (TextUtils.isEmpty(mMake) || TextUtils.isEmpty(mModel)) {
            showToast(mPrefsMgr.getString("please_select_vehicle", " "));
            return;
        }
        // The server needs a licence plate or a VIN to tell the vehicle apart.
        if (TextUtils.isEmpty(aPlate) && TextUtils.isEmpty(aVin)) {
            showToast(mPrefsMgr.getString("Enter_LicencePlate_VIN", " "));
            return;
        }
        if (!CommonCheck.isNetworkAvailable(this)) {
            showToast(mPrefsMgr.getString("verifyint", " "));
            return;
        }
        AddCustVehicleInput aVehicle = new AddCustVehicleInput();
        aVehicle.setCustomerSK(LoginDetails.getCUSTOMERSK());
        aVehicle.setCustomerVehicleSK(mCustVehicleSK);
        aVehicle.setVehicleSK(mVehicleSK);
        aVehicle.setModelYear(mYear);
        aVehicle.setMake(mMake);
        aVehicle.setModelName(mModel);
        aVehicle.setModelTrim(mTrim);
        aVehicle.setLicencePlateNo(aPlate);
        aVehicle.setVIN(aVin);
        aVehicle.setEngineNo(mEngine_edit.getText().toString().trim());
        aVehicle.setColor(mColor);
        aVehicle.setVehiclePicture(mPicture);
        AddCustVehicleRequest aRequest = new AddCustVehicleRequest();
        aRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        aRequest.setCustomerVehicles(aVehicle);
        showProcess();
        if (mIsEdit) {
            mVehicle_Presenter.modifyCustVehicle(this, aRequest);
        } else {
            mVehicle_Presenter.addCustVehicle(this, aRequest);
        }
    }

    /**
     * 28 to 31 are the year, model, trim and make lists for Vehicle_Specs, 27 the list for
     * Choose_Vehicle_Image, 32 and 48 a saved add or edit with its message.
     */
    @Override
    public void VehicleResult(int requestCode, Object result) {
        hideProcess();
        switch (requestCode) {
            case 28:
            case 29:
            case 30:
            case 31:
                Start_Picker(1, (GetVehicleListByCatagoryOutput) result);
                break;
            case 27:
                Start_Picker(2, (GetVehicleListByCatagoryOutput) result);
                break;
            case 32:
            case 48:
                showToast((String) result);
                // The vehicle list reloads on its next resume.
                mPrefsMgr.setBoolean("FromAddCustVehicle", true);
                // Opened from the booking screen: it selects the new vehicle when it resumes.
                if (Constants.mAdd_vehicles_stat == 1) {
                    Constants.mAdd_vehicles_stat = 2;
                    Constants.Autoselect = true;
                }
                finish();
                break;
        }
    }

    /**
     * -7 is a licence plate that is already registered, -6 any other failure; both carry the
     * message to show.
     */
    @Override
    public void Error(int requestCode, String error) {
        hideProcess();
        showToast(error);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProcess() {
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
}
