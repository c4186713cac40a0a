/*
 * Shows the vehicles waiting for the customer's approval and lets the customer approve one. Setup
 * styles the window from the LoginDetails colours and Constants.mBackground_Source, then requests
 * the list using the shop and customer keys in Constants. A "Success" reply refills
 * mApproveAppnt_Array and wraps it in a new adapter. The adapter calls Approve with a row
 * position, which asks for confirmation in a dialog and sends the approval; a successful approval
 * reloads the whole list, so row positions only match the most recent load. Back navigation goes
 * through OnBackFunction, which reads and writes static flags in Constants and MainActivity.
 */
package com.calromex.s3dsoft.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.onApproveVehicle;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.Approve_Request;
import com.calromex.s3dsoft.Request_Model.CustomerApprove;
import com.calromex.s3dsoft.Response_Model.ApproveVehicles;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.adapters.VehicleApprovalAdapter;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveVehicle extends AppCompatActivity implements View.OnClickListener, onApproveVehicle {
    private ImageView mBackbutton;
    private TextView mToolTitle;
    private PreferenceManager mPref_Mgr;
    private RecyclerView mApprove_VehicleListview;
    /**
     * Backing list for the adapter, and also read by Approve using the adapter's positions. It
     * stays null until the first "Success" reply. A non-empty result clears and refills it in
     * place; an empty or missing result replaces it with a new empty list.
     */
    private List<ApproveVehicles.Approval_Appointments> mApproveAppnt_Array;
    /**
     * Rebuilt on every successful load. It stays null until then, which is why onResume checks it
     * before refreshing.
     */
    private VehicleApprovalAdapter mVehicleApprovalAdapter;
    /**
     * One HUD is shared by the list load and the approval call; each shows it on start and its
     * callbacks dismiss it.
     */
    private KProgressHUD mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_vehicle);
        // Variableinit also sends the first list request, so loading begins during onCreate.
        Variableinit();
    }

    /**
     * Opens a blocking HTTP connection and decodes the whole response body as one bitmap, so it
     * is called off the main thread. On an IOException, or if the stream
     * does not decode, the returned drawable wraps a null bitmap instead of the call throwing.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();

            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            x = null;
        }
        return new BitmapDrawable(Resources.getSystem(), x);
    }

    private void Variableinit() {
        // The toolbar container takes the same top-bar colour that is later applied to the status
        // bar, or transparent when none is set.
        RelativeLayout mOpacity_Bg = findViewById(R.id.toplayout);

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mOpacity_Bg.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mOpacity_Bg.setBackgroundColor(Color.TRANSPARENT);
        }

        // Copied into a local so the background-thread lambda captures a fixed value, even if the
        // static changes later.
        String mBackground_Source = Constants.mBackground_Source;

        if (!TextUtils.isEmpty(mBackground_Source)) {
            // A remote background image takes priority over the home colour, which is only used
            // when no image source is set. The download blocks, so it runs on its own thread, and
            // the result is posted back with runOnUiThread because views may only be changed on
            // the main thread.
            new Thread(() -> {
                Drawable background = drawableFromUrl(mBackground_Source);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            // A malformed home background colour makes parseColor throw while the activity is
            // being created.
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only a status-bar setting of exactly "#000000" (any case) switches to dark
            // status-bar icons; any other value leaves the system UI flags as they are.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(decor.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Runs on API 22 and above. Clearing the translucent flag and adding the
        // system-bar-backgrounds flag is what lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Cancellable, so the user can hide the HUD with back while the request keeps running; its
        // callbacks still fire afterwards.
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPref_Mgr = PreferenceManager.getInstance();
        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mToolTitle = (TextView) findViewById(R.id.tooltitle);
        // Screen labels are preference lookups by key, and each falls back to a single space when
        // the key is missing.
        mToolTitle.setText(mPref_Mgr.getString("WFUA", " "));

        mApprove_VehicleListview = (RecyclerView) findViewById(R.id.vehicleapprovelist);
        mApprove_VehicleListview.setHasFixedSize(false);
        mApprove_VehicleListview.setItemViewCacheSize(20);
        mApprove_VehicleListview.setDrawingCacheEnabled(true);
        mApprove_VehicleListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mApprove_VehicleListview.setLayoutManager(linearLayoutManager);

        mBackbutton.setOnClickListener(this);
        // The arrow is first tinted white, then retinted with the title colour when one is set. It
        // is only assigned to the button in that second case, so without a title colour the button
        // keeps its layout image.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mToolTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(drawable);
            }
        }
        // Called last because the load shows mProgress at once, so the HUD must already exist.
        Load_ApproveVehicleApi();
    }

    private void Load_ApproveVehicleApi() {
        mProgress.show();
        Approve_Request objRequest = new Approve_Request();
        objRequest.setParentShopSK(Constants.shopSk);
        objRequest.setCustomerSK(Constants.customerSk);
        objRequest.setNeedLangaugeLabel("Y");
        // The keys come from Constants, while ApproveAppointment takes the customer key from
        // LoginDetails.
        Call<ApproveVehicles> call = CommonCheck.GetServicesUpgrade().Get_Approve_CSK(objRequest);
        call.enqueue(new Callback<ApproveVehicles>() {
            @Override
            public void onResponse(Call<ApproveVehicles> call, Response<ApproveVehicles> response) {
                // Only HTTP 200 is processed. Any other code just hides the HUD and keeps the
                // current rows.
                if (response.code() == 200) {
                    mProgress.dismiss();
                    ApproveVehicles objresponse = response.body();
                    if (objresponse != null && !TextUtils.isEmpty(objresponse.getServerMsg().getMsg())) {
                        // A message other than "Success" (case-insensitive) leaves the list and
                        // adapter untouched.
                        if (objresponse.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            if (objresponse.getApproval_Appointments() != null) {
                                if (objresponse.getApproval_Appointments().size() > 0) {
                                    // Non-empty result: the existing list object is reused. For
                                    // example, 3 old rows and a reply of 2 leave the list with
                                    // exactly those 2 new rows.
                                    if (mApproveAppnt_Array == null) {
                                        mApproveAppnt_Array = new ArrayList<>();
                                    } else {
                                        mApproveAppnt_Array.clear();
                                    }
                                    mApproveAppnt_Array.addAll(objresponse.getApproval_Appointments());
                                    mVehicleApprovalAdapter = new VehicleApprovalAdapter(ApproveVehicle.this, mApproveAppnt_Array, ApproveVehicle.this);
                                    mApprove_VehicleListview.setAdapter(mVehicleApprovalAdapter);
                                } else {
                                    // An empty or absent result installs a new empty list and
                                    // adapter, so rows from an earlier load disappear.
                                    mApproveAppnt_Array = new ArrayList<>();
                                    mVehicleApprovalAdapter = new VehicleApprovalAdapter(ApproveVehicle.this, mApproveAppnt_Array, ApproveVehicle.this);
                                    mApprove_VehicleListview.setAdapter(mVehicleApprovalAdapter);
                                }
                            } else {
                                mApproveAppnt_Array = new ArrayList<>();
                                mVehicleApprovalAdapter = new VehicleApprovalAdapter(ApproveVehicle.this, mApproveAppnt_Array, ApproveVehicle.this);
                                mApprove_VehicleListview.setAdapter(mVehicleApprovalAdapter);
                            }
                            mProgress.dismiss();
                        }
                    }
                    mProgress.dismiss();
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApproveVehicles> call, Throwable t) {
                mProgress.dismiss();

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                OnBackFunction();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes this activity. OnBackFunction then
        // still decides whether MainActivity is started.
        super.onBackPressed();
        OnBackFunction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This redraws the rows from the current list on return without sending a new request.
        if (mVehicleApprovalAdapter != null) {
            mVehicleApprovalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides where the back action goes. If MainActivity is paused and this screen was not opened
     * from the appointment list, notifyToken "1" just finishes and "0" relaunches MainActivity; any
     * other token does nothing. Otherwise, coming from an appointment finishes once and clears that
     * flag; otherwise
     * MainActivity is relaunched. Every path except the plain appointment return sets
     * mApprove_vehicle.
     */
    private void OnBackFunction() {
        if (MainActivity.isPause && !Constants.IsLoadfromAppointment) {
            if (Constants.notifyToken.equals("1")) {
                Constants.mApprove_vehicle = true;
                finish();
            } else if (Constants.notifyToken.equals("0")) {
                Constants.mApprove_vehicle = true;
                Intent in = new Intent(ApproveVehicle.this, MainActivity.class);
                startActivity(in);
                finish();
            }

        } else {
            if (Constants.IsLoadfromAppointment) {
                Constants.IsLoadfromAppointment = false;
                finish();
            } else {
                Constants.mApprove_vehicle = true;
                Intent in = new Intent(ApproveVehicle.this, MainActivity.class);
                startActivity(in);
                finish();
            }
        }
    }

    @Override
    public void Approve(int pos) {
        mApproveAppnt_Array.get(pos).getOfficePhone();
        mApproveAppnt_Array.get(pos).getAppointmentSK();
        mApproveAppnt_Array.get(pos).getCustomerSK();
        // The title, message and button texts are all preference labels that default to a single
        // space.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ApproveVehicle.this);
        dialogBuilder.setTitle(mPref_Mgr.getString("WFUA", " "));
        dialogBuilder.setMessage(mPref_Mgr.getString("shop_waiting", " "))
                .setPositiveButton(mPref_Mgr.getString("Approve", " "), (dialogInterface, i) -> {
                    CustomerApprove objRequest = new CustomerApprove();
                    // pos is read again when Approve is pressed, not when the dialog opens, so it
                    // indexes the list as it stands at that moment.
                    objRequest.setAppointmentSK(mApproveAppnt_Array.get(pos).getAppointmentSK());
                    objRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
                    objRequest.setShopSK(mApproveAppnt_Array.get(pos).getShopSK());
                    objRequest.setNeedLangaugeLabel("Y");
                    ApproveAppointment(objRequest);

                })
                .setNegativeButton(mPref_Mgr.getString("Cancel", " "), (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Sends one approval. On "Success" the HUD is left showing, because Load_ApproveVehicleApi
     * shows it again and dismisses it when the refreshed list arrives.
     */
    private void ApproveAppointment(CustomerApprove objRequest) {
        mProgress.show();
        Call<Server_Message_Response> call = CommonCheck.GetServicesUpgrade().GetApproveAppointment(objRequest);
        call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                if (response.code() == 200) {
                    Server_Message_Response objresponse = response.body();
                    if (objresponse != null && !TextUtils.isEmpty(objresponse.getMsg())) {
                        if (objresponse.getMsg().equalsIgnoreCase("Success")) {
                            Load_ApproveVehicleApi();
                        } else {
                            mProgress.dismiss();
                            // The server's display message is used as a preference key to fetch
                            // the localized text. An unknown key produces a toast showing a single
                            // space.
                            Toast.makeText(ApproveVehicle.this, mPref_Mgr.getString(objresponse.getDisplayMsg(), " "), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-200 reply hides the HUD without any message, and the list is not
                    // reloaded.
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }
}
