/*
 * Fetches one catalogue vehicle's specifications and lists the values that are filled in.
 * Variableinit themes the screen from LoginDetails colours and Constants.mBackground_Source, shows
 * the progress HUD and asks SpecificationPresenter for the key in the "vehisk" extra. The
 * presenter answers through SpecificationViewResult or Error, and both dismiss the HUD.
 * SpecificationViewResult turns the reply into SpecificationPOJO rows through Add_Row and hands
 * them to a new Vehicle_Spec_Adapter, while Error only shows the message.
 */
package com.calromex.s3dsoft.activity;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.SpecificationPOJO;
import com.calromex.s3dsoft.adapters.Vehicle_Spec_Adapter;
import com.calromex.s3dsoft.models.VehicleSpecificationItems;
import com.calromex.s3dsoft.models.VehicleSpecificationOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.presenters.SpecificationPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

/**
 * Shows the specifications (oils, fluids, tyres, wiper blades) of the catalogue vehicle passed as
 * the int extra "vehisk", loaded through VehicleSpecifications/ListOfVehicleSpecifications. Each
 * filled value is one row: its label on top and the value below.
 */
public class Vehicle_Spec_View extends AppCompatActivity implements IViews.SpecificationView {

    /**
     * Source of every text on this screen: the title, the no-data message and each row's label,
     * each looked up by key with " " as the fallback.
     */
    private PreferenceManager mPrefsMgr;
    /**
     * Built in Variableinit before the request is sent, so it already exists when either callback
     * hides it.
     */
    private KProgressHUD mProgress;
    /**
     * Gets a new adapter on each reply, which replaces any rows shown before.
     */
    private RecyclerView mSpecification_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because Variableinit looks up its views and findViewById
        // would return null without it.
        setContentView(R.layout.activity_vehicle__spec__view);
        Variableinit();
    }

    private void Variableinit() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mPrefsMgr = PreferenceManager.getInstance();
        // Cancelling only hides the spinner. No cancel listener is set, so a reply that arrives
        // later still fills the list.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        final View aParentLayout = findViewById(R.id.parent_layout);
        View aToolbar = findViewById(R.id.toolbar);
        ImageView aBackbutton = findViewById(R.id.backbutton);
        aBackbutton.setOnClickListener(v -> finish());
        TextView aTitle = findViewById(R.id.title);
        // Set before the colour block below, which only changes the title's colour.
        aTitle.setText(mPrefsMgr.getString("View_Specification", " "));

        Drawable aBackdrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (aBackdrawable != null) {
            // The arrow is tinted white, then with the title colour when one is set. Only in that
            // second case is the tinted arrow put on the button; otherwise the layout's own image
            // stays.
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
        // Only API 22 and up get a coloured status bar here. A missing status-bar colour gives a
        // transparent bar.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            // A "#000000" setting selects the light status-bar style, which draws dark icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        mSpecification_list = findViewById(R.id.specificationlist);
        mSpecification_list.setLayoutManager(new LinearLayoutManager(this));

        showProcess();
        // A missing extra sends 0 as the key.
        new SpecificationPresenter(this).getVehicleSpecifications(this, getIntent().getIntExtra("vehisk", 0));
    }

    @Override
    public void SpecificationViewResult(int requestCode, Object result) {
        hideProcess();
        // The request code is not checked, so any reply is cast to VehicleSpecificationOutput.
        VehicleSpecificationItems aSpec = ((VehicleSpecificationOutput) result).getVehicleSpecificationData();
        ArrayList<SpecificationPOJO> aRows = new ArrayList<>();
        // Null data adds no rows and falls through to the no-data message. The order of these
        // calls is the order of the rows on screen.
        if (aSpec != null) {
            Add_Row(aRows, "OilSpecification", aSpec.getOilSpecification());
            Add_Row(aRows, "OilCapacity", aSpec.getOilCapacity());
            Add_Row(aRows, "CoolantType", aSpec.getCoolantType());
            Add_Row(aRows, "PowerSteeringFluidType", aSpec.getPowerSteeringFluidType());
            Add_Row(aRows, "BrakeFluidType", aSpec.getBrakeFluidType());
            Add_Row(aRows, "TransmissionFluidType", aSpec.getTransmissionFluidType());
            Add_Row(aRows, "TyreSizeFront", aSpec.getTyreSizeFront());
            Add_Row(aRows, "TyreSizeRear", aSpec.getTyreSizeRear());
            Add_Row(aRows, "TyreSizeSpare", aSpec.getTyreSizeSpare());
            Add_Row(aRows, "TyrePressureFront", aSpec.getTyrePressureFront());
            Add_Row(aRows, "TyrePressureRear", aSpec.getTyrePressureRear());
            Add_Row(aRows, "TyrePressureSpare", aSpec.getTyrePressureSpare());
            Add_Row(aRows, "WiperBladeLengthLeft", aSpec.getWiperBladeLengthLeft());
            Add_Row(aRows, "WiperBladeLengthRight", aSpec.getWiperBladeLengthRight());
            Add_Row(aRows, "WiperBladeLengthRear", aSpec.getWiperBladeLengthRear());
        }
        // The adapter is still set when there are no rows, so the list shows nothing rather than
        // keeping older rows.
        if (aRows.isEmpty()) {
            showToast(mPrefsMgr.getString("no_data", " "));
        }
        mSpecification_list.setAdapter(new Vehicle_Spec_Adapter(this, aRows));
    }

    /**
     * Empty values get no row. The label key is the field's name.
     */
    private void Add_Row(ArrayList<SpecificationPOJO> rows, String labelKey, String value) {
        // TextUtils.isEmpty treats null and "" alike. For example, a TyreSizeFront of "205/55 R16"
        // adds a row labelled with the stored "TyreSizeFront" text, while a null or empty value
        // adds nothing.
        if (!TextUtils.isEmpty(value)) {
            rows.add(new SpecificationPOJO(mPrefsMgr.getString(labelKey, " "), value));
        }
    }

    @Override
    public void Error(int requestCode, String error) {
        // Hides the spinner as the result path does, then shows the presenter's message unchanged.
        hideProcess();
        showToast(error);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProcess() {
        // Guarded against null in the same way as hideProcess; both act only on the HUD built in
        // Variableinit.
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
