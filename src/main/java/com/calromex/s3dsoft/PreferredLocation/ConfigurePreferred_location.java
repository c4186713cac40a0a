/*
 * Shows a list of shops and branches fetched from a web service, lets the user mark any number of
 * them as preferred, and saves the chosen shop keys back to the service. Three collections carry
 * the state: the full list from the server, a filtered copy rebuilt on each search keystroke, and
 * the list of selected ShopSK strings. onCreate calls Variableinit, which sets up the views and
 * then starts the load. Row taps come back through onMethodCallback, which flips a "1"/"0" flag on
 * the item and updates the selection. The save button sends the selection as one comma-joined
 * string and, on success, opens MainActivity.
 */
package com.calromex.s3dsoft.PreferredLocation;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.PreferredLocation_Request;
import com.calromex.s3dsoft.Response_Model.PreferredLocation_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for its own back and save button clicks, and receives row taps from
 * PreferredLocation_Adapter through the Prefer_Loc_Onclick callback.
 */
public class ConfigurePreferred_location  extends AppCompatActivity implements View.OnClickListener,Prefer_Loc_Onclick {
    private RecyclerView mPreferred_LocationListview;
    PreferredLocation_Adapter mPref_locationAdapter;
    private PreferenceManager mPref_Mgr;
    private KProgressHUD mProgress;
    private SearchView mSearchview;
    /**
     * ShopSK strings of the chosen locations. The server's saved value seeds it, onMethodCallback
     * keeps it in step with the "1"/"0" flags, and the save step joins it with commas. Adds are
     * guarded by contains, so taps do not create duplicates.
     */
    private ArrayList<String> mSelected_Location =new ArrayList<>();
    /**
     * Full list exactly as the server returned it. A successful load replaces the whole reference,
     * and clearing the search shows this list again.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsArray =new ArrayList<>();
    /**
     * Filtered subset, cleared and refilled on each non-empty query. It holds the same element
     * objects as the full list, not copies, so a flag set through either list is seen in both.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsCloneArray=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_preferred_location);

        // All view setup happens there, and it ends by starting the network load, so the list is
        // requested once per onCreate.
        Variableinit();

    }

    private void Variableinit() {
        // Status-bar colouring runs only on API levels above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar_color));
        }

        mPref_Mgr=PreferenceManager.getInstance();
        mSearchview=findViewById(R.id.searcheditfn);
        mSearchview.setQueryHint(mPref_Mgr.getString("Search"," "));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Looks up framework-internal view ids by name. getIdentifier returns 0 when a name is
        // unknown, and findViewById then returns null, which is why the plate is checked before
        // use.
        int searchPlateId = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchview.findViewById(searchPlateId);
        if (searchPlate!=null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            int searchTextId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface myTypeface = Typeface.createFromAsset(getApplication().getAssets(),"fonts/PTC55F.ttf");
            TextView searchTextView = (TextView) searchPlate.findViewById(searchTextId);
            // These height values are in pixels, not dp.
            ViewGroup.LayoutParams layoutParams = searchTextView.getLayoutParams();
            layoutParams.height = 80;
            searchTextView.setLayoutParams(layoutParams);
            // Uses reflection to set a private TextView field so the cursor uses the app's own
            // drawable. Any exception is swallowed, and the cursor then stays the default.
            try {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursorcolor); // use the custom cursor drawable
            } catch (Exception e) {
            }
            searchTextView.setTypeface(myTypeface);
            if (searchTextView != null) {
                searchTextView.setTextColor(Color.parseColor("#333333"));
                searchTextView.setHintTextColor(Color.parseColor("#585858"));
                searchTextView.setTextSize(13);
                searchTextView.setHeight(100);
            }
        }
        // One HUD is built here and reused by both network calls. Each request shows it, and every
        // response path below dismisses it.
        mProgress= KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        ImageView backbutton=findViewById(R.id.backbutton);
        TextView tick_icon=findViewById(R.id.tickicon);
        tick_icon.setText(mPref_Mgr.getString("save"," "));
        TextView title=findViewById(R.id.title);
        title.setText(mPref_Mgr.getString("select_preferred_location"," "));
        mPreferred_LocationListview=findViewById(R.id.choosePrefLocList);
        tick_icon.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));

        mPreferred_LocationListview.setHasFixedSize(true);
        mPreferred_LocationListview.setItemViewCacheSize(20);
        mPreferred_LocationListview.setDrawingCacheEnabled(true);
        mPreferred_LocationListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        mPreferred_LocationListview.setLayoutManager(mLayoutManager2);
        backbutton.setOnClickListener(this);

        if(getIntent()!=null)
        {
            // When the "newuser" extra is true, the back button is hidden. INVISIBLE keeps its
            // space in the layout. Since the hardware back key is also ignored, the only way off
            // the screen is then a successful save.
            if(getIntent().getBooleanExtra("newuser",false))
            {
                backbutton.setVisibility(View.INVISIBLE);
            }
            else{
                backbutton.setVisibility(View.VISIBLE);
            }
        }

        tick_icon.setOnClickListener(this);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // The arrow is first tinted white. That tint is replaced by the login title colour, and
        // the drawable is put on the button, only when that colour string is non-empty.
        Drawable menubackicon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if(menubackicon !=null){
            menubackicon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                menubackicon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backbutton.setImageDrawable(menubackicon);
            }
        }


        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Case-insensitive substring match against shop name, address and AddressSK. For
                // example, query "nor" keeps a shop named "North Branch". Each change builds a new
                // adapter over the filtered list, and an empty query builds one over the full
                // list. Adapter positions therefore index whichever list is showing, which
                // onMethodCallback relies on.
                if(!TextUtils.isEmpty(s.toLowerCase()))
                {
                    mListShopLocationsCloneArray.clear();
                    for(int i=0;i<mListShopLocationsArray.size();i++)
                    {
                        if (mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(s.toLowerCase()) || (mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(s.toLowerCase())) || mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(s.toLowerCase())) {
                            mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                        }
                    }
                    mPref_locationAdapter =new PreferredLocation_Adapter(getApplicationContext(),mListShopLocationsCloneArray,ConfigurePreferred_location.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);


                }else{
                    mPref_locationAdapter =new PreferredLocation_Adapter(getApplicationContext(),mListShopLocationsArray,ConfigurePreferred_location.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }
                return true;
            }
        });

        Load_PreferredLocation();
    }

    /**
     * Requests the list using the shop customer key, the customer key and the flag "Y". Only an
     * HTTP 200 whose server message equals "Success", ignoring case, fills the screen. Every other
     * outcome, including a transport failure, just dismisses the progress HUD.
     */
    private void Load_PreferredLocation() {
        mProgress.show();
        CommonCheck.GetServicesUpgrade().Getpreferred_Location(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()), String.valueOf(LoginDetails.getCUSTOMERSK()),"Y").enqueue(new Callback<PreferredLocation_Response>() {
            @Override
            public void onResponse(Call<PreferredLocation_Response> call, Response<PreferredLocation_Response> response) {
                if(response.code() == HttpURLConnection.HTTP_OK)
                {
                    PreferredLocation_Response mBassSetresponses = response.body();
                    if(mBassSetresponses!=null && !TextUtils.isEmpty(mBassSetresponses.getServerMsg().getMsg())){
                       if(mBassSetresponses.getServerMsg().getMsg().equalsIgnoreCase("Success"))
                        {
                            mProgress.dismiss();
                            if(mBassSetresponses.getShopAndBranchList()!=null) {
                                // A null list from the server leaves the previous list in place,
                                // which on first load is the empty one.
                                mListShopLocationsArray=mBassSetresponses.getShopAndBranchList();
                            }
                            if(!TextUtils.isEmpty(mBassSetresponses.getPreferredLocation())) {
                                // The saved value arrives as one comma-separated string. For
                                // example, "12,15" splits into "12" and "15", and both become
                                // selected.
                                String[] parts = mBassSetresponses.getPreferredLocation().split(",");
                                mSelected_Location.addAll(Arrays.asList(parts));
                            }
                            // No adapter is attached when the list is empty, so the RecyclerView
                            // stays blank.
                            if(mListShopLocationsArray!=null && mListShopLocationsArray.size()>0) {
                                mPref_locationAdapter =new PreferredLocation_Adapter(getApplicationContext(),mListShopLocationsArray,ConfigurePreferred_location.this);
                                mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                            }
                        }else{
                            mProgress.dismiss();

                        }
                    }
                }else{
                    mProgress.dismiss();
                }

            }

            @Override
            public void onFailure(Call<PreferredLocation_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.backbutton:
                finish();
                break;
            case R.id.tickicon:
                // Saving needs at least one selected location. Otherwise a localized
                // "choose_one_location" toast is shown and nothing is sent.
                if(mSelected_Location!=null) {
                    if(mSelected_Location.size()>0) {
                        Load_PrefferredLocation();
                    }else{
                        Show_Toast(mPref_Mgr.getString("choose_one_location", " "));

                    }
                }else{
                    Show_Toast(mPref_Mgr.getString("choose_one_location", " "));
                }
                break;
        }

    }

    private void Load_PrefferredLocation() {

        // Joins the selection in insertion order. For example, ["12","15"] becomes "12,15", the
        // same format the load step splits.
        String mSelectedValue=TextUtils.join(",", mSelected_Location);
        mProgress.show();
        PreferredLocation_Request mRequest =new PreferredLocation_Request();
        mRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mRequest.setNeedLangaugeLabel("Y");
        mRequest.setPreferredLocation(mSelectedValue);

        CommonCheck.GetServicesUpgrade().SetPreferred_Location(mRequest).enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                if(response.code()== HttpURLConnection.HTTP_OK)
                {
                    Server_Message_Response mBassSetresponses = response.body();
                    if(mBassSetresponses!=null){
                        if(!TextUtils.isEmpty(mBassSetresponses.getMsg()))
                        {
                            // On success the joined string is also stored locally under
                            // "PreferredLocation". The shared Constants flags are reset before
                            // MainActivity starts, and this activity finishes so it is not left on
                            // the back stack.
                            if(mBassSetresponses.getMsg().equalsIgnoreCase("Success")) {
                                mProgress.show();
                                mPref_Mgr.setString("PreferredLocation", mSelectedValue);

                                // The server's display message is used as a key into the
                                // preference manager's label strings, and " " is the fallback.
                                Show_Toast(mPref_Mgr.getString(mBassSetresponses.getDisplayMsg(), " "));
                                Constants.mTab_Loading=0;
                                Constants.mTab_Click=false;
                                Constants.mMainactivity_onResume=true;
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            }else{
                                // A non-success message dismisses the HUD and shows the server's
                                // localized display message. The user stays on the screen with the
                                // selection unchanged.
                                mProgress.dismiss();
                                Show_Toast(mPref_Mgr.getString(mBassSetresponses.getDisplayMsg(), " "));
                            }

                        }
                    }else{
                        mProgress.dismiss();
                    }
                }else{
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Uses the application context and the long duration, so the message can outlast this
     * activity's finish.
     */
    private void Show_Toast(String toastmsg){
        Toast.makeText(getApplicationContext(),toastmsg,Toast.LENGTH_LONG).show();
    }


    /**
     * Called by the adapter with the tapped row's position. That position refers to the filtered
     * list while search text is present, and to the full list otherwise. Each tap toggles the
     * row's flag between "1" and "0" and adds or removes its ShopSK in the selection.
     */
    @Override
    public void onMethodCallback(int position) {
        if(!TextUtils.isEmpty(mSearchview.getQuery().toString()))
        {

            if(mListShopLocationsCloneArray.get(position).getIsPreferredLocation().equalsIgnoreCase("1"))
            {
                // Finds entries in the full list by ShopSK, ignoring case, and clears their flag.
                // The same state then shows after the search is cleared, including for any entry
                // that shares the key but is a separate object.
                for(int i=0;i<mListShopLocationsArray.size();i++)
                {
                    if(mListShopLocationsCloneArray.get(position).getShopSK().equalsIgnoreCase(mListShopLocationsArray.get(i).getShopSK()))
                    {
                        mListShopLocationsArray.get(i).setIsPreferredLocation("0");
                    }
                }
                mListShopLocationsCloneArray.get(position).setIsPreferredLocation("0");
                // The contains check keeps remove from running for a key that is already absent.
                if(mSelected_Location.contains(mListShopLocationsCloneArray.get(position).getShopSK()))
                {
                    mSelected_Location.remove(mListShopLocationsCloneArray.get(position).getShopSK());
                }
            }else{
                // The mirror image of the loop above: it sets the flag to "1" on every full-list
                // entry with the same ShopSK.
                for(int i=0;i<mListShopLocationsArray.size();i++)
                {
                    if(mListShopLocationsCloneArray.get(position).getShopSK().equalsIgnoreCase(mListShopLocationsArray.get(i).getShopSK()))
                    {
                        mListShopLocationsArray.get(i).setIsPreferredLocation("1");
                    }
                }
                mListShopLocationsCloneArray.get(position).setIsPreferredLocation("1");
                if(!mSelected_Location.contains(mListShopLocationsCloneArray.get(position).getShopSK()))
                {
                    mSelected_Location.add(mListShopLocationsCloneArray.get(position).getShopSK());

                }
            }
            // The current adapter reads the flags again, so the tapped row redraws with its new
            // state.
            mPref_locationAdapter.notifyDataSetChanged();
        }else
        {
            // With no search text, the position indexes the full list directly, and only that
            // element's flag and key are touched.
            if(mListShopLocationsArray.get(position).getIsPreferredLocation().equalsIgnoreCase("1"))
            {
                mListShopLocationsArray.get(position).setIsPreferredLocation("0");
                if(mSelected_Location.contains(mListShopLocationsArray.get(position).getShopSK()))
                {
                    mSelected_Location.remove(mListShopLocationsArray.get(position).getShopSK());
                }
            }else{
                mListShopLocationsArray.get(position).setIsPreferredLocation("1");
                if(!mSelected_Location.contains(mListShopLocationsArray.get(position).getShopSK()))
                {
                    mSelected_Location.add(mListShopLocationsArray.get(position).getShopSK());

                }
            }
            mPref_locationAdapter.notifyDataSetChanged();
        }

    }

    // The hardware back key is ignored on this screen
    @Override
    public void onBackPressed() {
    }


}
