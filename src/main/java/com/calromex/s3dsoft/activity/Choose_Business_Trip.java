/*
 * Shows the list of the customer's vehicles so the user can pick one, then hands the pick back to
 * the activity that opened this screen. On create it loads a branded background with Picasso,
 * styles the title bar, shows a spinner and asks the presenter for the vehicle list. The presenter
 * reports back through VehicleListResult or Error. A good result is copied into ListOfVehicles
 * objects and bound to the adapter. A row tap comes back through onMethodCallback, which returns
 * that vehicle's CustomerVehicleSK with result code 2 and closes the screen.
 */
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Business_Trip_Track.Business_Trips_Activity;
import com.calromex.s3dsoft.Interface_Onclick.Business_Track_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.Choose_Bueiness_Trip_Adapter;
import com.calromex.s3dsoft.models.GetVehicleListOutput;
import com.calromex.s3dsoft.models.ListOfVehicles;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.VehiclesListPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

/**
 * Acts in three roles: click listener for the back button, view that the presenter calls back, and
 * row callback for the adapter.
 */
public class Choose_Business_Trip extends AppCompatActivity implements View.OnClickListener, IViews.VehicleList, Business_Track_Onclick {

    RecyclerView mVehcilelist;
    PreferenceManager mPrefsMgr;
    ImageView mNo_Records;
    /**
     * Filled only by VehicleList. Positions passed to onMethodCallback index into this list, so
     * its order must match what the adapter was given.
     */
    ArrayList<ListOfVehicles> mVehicleList_array = new ArrayList<>();
    IPresenters.IVehicleList mPresenter;
    /**
     * Shown before the request is sent, and dismissed by hideProcess, Error or a successful parse.
     * Being cancellable, the user can close it with back.
     */
    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose__business__trip);
        Variableinit();
    }

    /**
     * Views and the spinner are set up before the presenter request goes out, because the result
     * callback writes to mVehcilelist, mNo_Records and mProgress.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance( );

        final RelativeLayout aLoad_Background = (RelativeLayout) findViewById(R.id.parent);
        String mBackground_Source = Constants.mBackground_Source;

        // On success the decoded bitmap becomes the root layout's background. On failure or while
        // loading nothing changes, so the layout's own background stays.
        Target target = new Target( ) {
            @Override
            public void onBitmapLoaded(android.graphics.Bitmap bitmap, Picasso.LoadedFrom from) {
                aLoad_Background.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // Keep a strong reference to the target so Picasso does not drop it
        aLoad_Background.setTag(target);

        // Picasso refuses an empty path, which is what a shop without a background image sends.
        if (!TextUtils.isEmpty(mBackground_Source))
        Picasso.with(getApplicationContext( ))
                .load(mBackground_Source)
                .into(target);

        // Portrait is forced only below API 26. On 26 and up the orientation is left unchanged.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mNo_Records = (ImageView) findViewById(R.id.txt_no_records_found);

        mProgress = KProgressHUD.create(Choose_Business_Trip.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        mVehcilelist = (RecyclerView) findViewById(R.id.vehicleslist);
        // Rows are reused without re-measuring the list. Up to 20 off-screen row views are kept
        // cached so scrolling back does not rebind them.
        mVehcilelist.setHasFixedSize(true);
        mVehcilelist.setItemViewCacheSize(20);
        mVehcilelist.setDrawingCacheEnabled(true);
        mVehcilelist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager RVlayoutManager = new LinearLayoutManager(getApplicationContext( ));
        mVehcilelist.setLayoutManager(RVlayoutManager);

        ImageView aBackButton = (ImageView) findViewById(R.id.backbutton);
        TextView aTitle = (TextView) findViewById(R.id.tooltitle);
        // The title comes from a stored text under this key, falling back to a single space when
        // the key is missing.
        aTitle.setText(mPrefsMgr.getString("Select_Vehicle", " "));
        mProgress.show();

        Drawable backButton = ContextCompat.getDrawable(getApplicationContext( ), R.drawable.backbutton_arrow);

        // Only when a title colour is configured are the title and back arrow tinted alike.
        // SRC_ATOP keeps the arrow's shape but paints it in that colour. Color.parseColor throws
        // IllegalArgumentException on a malformed colour string.
        if (backButton != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor( ))) {
            aTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor( )));
            backButton.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor( )), PorterDuff.Mode.SRC_ATOP);
            aBackButton.setImageDrawable(backButton);
        }
        aBackButton.setOnClickListener(this);

        // The request is asynchronous. The answer arrives later in VehicleListResult, or in Error
        // on failure.
        mPresenter = new VehiclesListPresenter(this);
        mPresenter.VehicleList(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId( ) == R.id.backbutton) {
            this.finish( );
        }
    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(getApplicationContext( ), message, true);
    }

    @Override
    public void showProcess() {
        if (mProgress != null) {
            mProgress.show( );
        }
    }

    @Override
    public void hideProcess() {
        if (mProgress != null) {
            mProgress.dismiss( );
        }
    }

    /**
     * Unlike showToast, this uses a plain short Android toast.
     */
    public void Show_Toast(String message) {
        Toast.makeText(getApplicationContext( ), message, Toast.LENGTH_SHORT).show( );
    }

    @Override
    public void VehicleListResult(int requestCode, Object body) {
        // A null body is ignored.
        if (body != null) {
            VehicleList(body);
        }
    }

    private void VehicleList(Object response) {
        try {
            // Any other type makes this cast throw, and the catch below turns that into the
            // validation-failed message.
            GetVehicleListOutput getVehicleListOutput = (GetVehicleListOutput) response;
            if (getVehicleListOutput.getCustVehiclesList( ).size( ) > 0) {
                //noinspection ForLoopReplaceableByForEach
                for (int i = 0; i < getVehicleListOutput.getCustVehiclesList( ).size( ); i++) {
                    // Each server entry is copied field by field into a new ListOfVehicles. The
                    // key is turned into text by concatenation, so 42 becomes "42".
                    ListOfVehicles aListOfVehicles = new ListOfVehicles( );
                    aListOfVehicles.setCustomerVehicleSK("" + getVehicleListOutput.getCustVehiclesList( ).get(i).getCustomerVehicleSK( ));
                    aListOfVehicles.setColor(getVehicleListOutput.getCustVehiclesList( ).get(i).getColor( ));
                    aListOfVehicles.setLicencePlateNo(getVehicleListOutput.getCustVehiclesList( ).get(i).getLicencePlateNo( ));
                    aListOfVehicles.setEngineNo(getVehicleListOutput.getCustVehiclesList( ).get(i).getEngineNo( ));
                    aListOfVehicles.setVIN(getVehicleListOutput.getCustVehiclesList( ).get(i).getVIN( ));
                    aListOfVehicles.setVehiclePicture(getVehicleListOutput.getCustVehiclesList( ).get(i).getVehiclePicture( ));
                    aListOfVehicles.setMake(getVehicleListOutput.getCustVehiclesList( ).get(i).getMake( ));
                    aListOfVehicles.setModelYear(getVehicleListOutput.getCustVehiclesList( ).get(i).getModelYear( ));
                    aListOfVehicles.setVehicleSK(getVehicleListOutput.getCustVehiclesList( ).get(i).getVehicleSK( ));
                    aListOfVehicles.setModelName(getVehicleListOutput.getCustVehiclesList( ).get(i).getModelName( ));
                    aListOfVehicles.setVehiclePicture(getVehicleListOutput.getCustVehiclesList( ).get(i).getVehiclePicture( ));
                    mVehicleList_array.add(aListOfVehicles);
                }
                if (mVehicleList_array != null && mVehicleList_array.size( ) > 0) {

                    Choose_Bueiness_Trip_Adapter choose_vehicle_adapter = new Choose_Bueiness_Trip_Adapter(this, mVehicleList_array, this);
                    mVehcilelist.setAdapter(choose_vehicle_adapter);
                } else {
                    mNo_Records.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty server list shows the no-records image and binds no adapter.
                mNo_Records.setVisibility(View.VISIBLE);
            }
            mProgress.dismiss( );
        } catch (Exception e) {
            // Any exception in parsing, such as a bad cast or a null list, shows the localized
            // validation-failed text.
            Show_Toast(mPrefsMgr.getString("validationfailed", " "));

        }

    }

    @Override
    public void Error(int requestCode, String error) {
        // On error only the spinner is closed. No message is shown and the list stays empty.
        hideProcess( );

    }

    @Override
    public void onMethodCallback(int position) {
        // The position comes from the adapter and indexes mVehicleList_array. The chosen key
        // travels under the extra "CustomerVehicleSK" with result code 2, delivered to the
        // caller's onActivityResult once this screen finishes.
        Intent intent = new Intent(Choose_Business_Trip.this, Business_Trips_Activity.class);
        intent.putExtra("CustomerVehicleSK", mVehicleList_array.get(position).getCustomerVehicleSK( ));
        setResult(2, intent);
        finish( );
    }
}
