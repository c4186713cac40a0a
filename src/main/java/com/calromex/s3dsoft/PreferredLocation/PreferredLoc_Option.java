/*
 * Lists shops and branches, lets the user filter them by text, and either saves the
 * preferred-location selection or opens a follow-up page for one tapped shop. On creation,
 * Variableinit styles the window, search box and toolbar from LoginDetails colours, wires the
 * listeners and then calls Load_PreferredLocation, which fetches the list and the current
 * selection from the service. The full list and its filtered copy are shared between the search
 * listener, which swaps the adapter on every query change, and onMethodCallback, which must index
 * the same list the adapter holds. The tick button posts the selection back, and the global
 * Constants.aPosition_PrefLoc picks both the title and where a tapped row leads.
 */
package com.calromex.s3dsoft.PreferredLocation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.PreferredLocation_Request;
import com.calromex.s3dsoft.Response_Model.PreferredLocation_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.MenuDetailsPage;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for the back and tick icons, and Prefer_Loc_Onclick so the
 * adapter can report the position of a tapped row.
 */
public class PreferredLoc_Option extends AppCompatActivity implements View.OnClickListener, Prefer_Loc_Onclick {

    /**
     * Shown at the start of each network call and dismissed in its callbacks; it is cancellable,
     * so the user can close it while a call is pending.
     */
    private KProgressHUD mProgress;
    private SearchView mSearchview;
    private RecyclerView mPreferred_LocationListview;
    private PreferenceManager mPref_Mgr;
    PreferredLoc_Option_Adapter mPref_locationAdapter;
    /**
     * Shop keys of the selection as strings, filled by splitting the server's comma-separated
     * preferred-location value and joined back with commas when saved; the tick button refuses to
     * save while it is empty.
     */
    private ArrayList<String> mSelected_Location = new ArrayList<>();
    /**
     * Rows shown while the search query is empty; either filled with preferred rows only or
     * repointed at the server's whole list in Load_PreferredLocation.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsArray = new ArrayList<>();
    /**
     * Filtered rows for a non-empty query, cleared and rebuilt on each query change;
     * onMethodCallback reads positions from it whenever the query is non-empty.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsCloneArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_loc__option);
        Variableinit();
    }

    /**
     * Blocking download, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. On IOException the bitmap stays null and a BitmapDrawable
     * around null is still returned, so the caller gets an empty drawable instead of an exception.
     * Resources.getSystem() supplies the density used to scale the bitmap.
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


    @SuppressLint("RestrictedApi")
    private void Variableinit() {

        // Only runs on API 22 and up. An empty top-bar colour leaves the status bar transparent; a
        // non-empty one must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = PreferredLoc_Option.this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(
                    LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(Color.TRANSPARENT);


            if (!TextUtils.isEmpty(
                    LoginDetails.getMobileStatusBar())) {
                View decorView = getWindow().getDecorView();
                // The light-status-bar flag gives dark status icons; it is set only when the
                // setting equals #000000 ignoring case, so "#000000" sets it and "#FFFFFF" leaves
                // the flags untouched.
                if ((LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        mPref_Mgr = PreferenceManager.getInstance();

        mSearchview = findViewById(R.id.searcheditfn);
        mSearchview.setQueryHint(mPref_Mgr.getString("Search", " "));
        // Pans the window rather than resizing it when the keyboard opens over the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // SearchView's inner plate and text field have no public id, so their framework ids are
        // looked up by name; getIdentifier returns 0 for an unknown name, findViewById(0) then
        // yields null, and the null check below skips the styling.
        int id = mSearchview.getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null, null);

        View searchPlate = mSearchview.findViewById(id);

        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            int searchTextId = searchPlate.getContext().getResources()
                    .getIdentifier("android:id/search_src_text", null, null);

            Typeface typeFace = Typeface.createFromAsset(getApplication().getAssets(), "fonts/PTC55F.ttf");
            TextView searchText = (TextView) searchPlate.findViewById(searchTextId);
            TextView tv = searchText;
            // The heights 80 here and setHeight(100) below are raw pixels, while setTextSize(13)
            // is in scaled pixels, so the box's proportions vary with screen density.
            ViewGroup.LayoutParams lp = tv.getLayoutParams();
            lp.height = 80;
            tv.setLayoutParams(lp);

            try {
                // Writes a private TextView field by reflection; any exception is swallowed,
                // leaving the default cursor in place.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchText, R.drawable.cursorcolor); // custom cursor drawable set through reflection
            } catch (Exception ignored) {
            }


            searchText.setTypeface(typeFace);
            if (searchText != null) {
                searchText.setTextColor(Color.parseColor("#333333"));
                searchText.setHintTextColor(Color.parseColor("#585858"));
                searchText.setTextSize(13);
                searchText.setHeight(100);
            }


        }

        mProgress = KProgressHUD.create(PreferredLoc_Option.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);

        RelativeLayout main_toolbar = findViewById(R.id.toolbar);
        final ImageView backbutton = findViewById(R.id.backbutton);
        final ImageView tickicon = findViewById(R.id.tickicon);
        final TextView title_txt = findViewById(R.id.title);
        // Modes 1 and 2 get the choose-location title; any other value, including 0 after
        // onMethodCallback resets it, shows the preferred-location title.
        if ((Constants.aPosition_PrefLoc == 1) || (Constants.aPosition_PrefLoc == 2)) {
            title_txt.setText(mPref_Mgr.getString("choose_location", " "));
        } else {
            title_txt.setText(mPref_Mgr.getString("preferred_location", " "));
        }

        mPreferred_LocationListview = findViewById(R.id.choosePrefLocList);
        // Fixed size lets the list skip relayout when items change; up to 20 off-screen row views
        // are cached before recycling.
        mPreferred_LocationListview.setHasFixedSize(true);
        mPreferred_LocationListview.setItemViewCacheSize(20);
        mPreferred_LocationListview.setDrawingCacheEnabled(true);
        mPreferred_LocationListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        mPreferred_LocationListview.setLayoutManager(llm);

        backbutton.setOnClickListener(this);
        tickicon.setOnClickListener(this);


        // Copied into a local so the lambda below captures an effectively final value.
        String mBackground_Source = Constants.mBackground_Source;

        // The background image download runs off the UI thread. With no source URL, the home
        // background colour is parsed instead, when one is set.
        if (!TextUtils.isEmpty(mBackground_Source)) {
            new Thread(() -> {
                Drawable background = drawableFromUrl(mBackground_Source);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        // The toolbar uses the same top-bar colour as the status bar, falling back to transparent
        // when none is set.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
            main_toolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        else
            main_toolbar.setBackgroundColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            if ((LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = PreferredLoc_Option.this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(
                    LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The arrow is tinted white first and then re-tinted with the title colour; it is assigned
        // to the back button only when a title colour is set, otherwise the layout's own image
        // stays.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title_txt.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                tickicon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                backbutton.setImageDrawable(drawable);
            }
        }


        //Assign OnQueryTextListener to search view

        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Matches case-insensitively by lowercasing both sides. Which fields are searched
            // depends on which are present: all three when name and both addresses are non-empty,
            // name plus Address when only AddressSK is empty, name plus AddressSK when only
            // Address is empty. Rows with both addresses empty, or with an empty name but both
            // addresses set, never match. Example: query "Main" against name "Main Garage",
            // Address "", AddressSK "12" takes the third branch and is kept.
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText.toLowerCase())) {
                    mListShopLocationsCloneArray.clear();
                    for (int i = 0; i < mListShopLocationsArray.size(); i++) {
                        if (!TextUtils.isEmpty(mListShopLocationsArray.get(i).getShopName()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress()) && !TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK())) {
                            if ((mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase())) || (mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase())) || (mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(newText.toLowerCase()))) {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        } else if ((!TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress())) && TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK())) {
                            if ((mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase())) || (mListShopLocationsArray.get(i).getAddress().toLowerCase().contains(newText.toLowerCase()))) {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        } else if ((TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddress())) && (!TextUtils.isEmpty(mListShopLocationsArray.get(i).getAddressSK()))) {
                            if ((mListShopLocationsArray.get(i).getShopName().toLowerCase().contains(newText.toLowerCase())) || (mListShopLocationsArray.get(i).getAddressSK().toLowerCase().contains(newText.toLowerCase()))) {
                                mListShopLocationsCloneArray.add(mListShopLocationsArray.get(i));
                            }
                        }

                    }
                    // A fresh adapter is built on each query change instead of notifying the old
                    // one; an empty query hands the full list back to the list view.
                    mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsCloneArray, PreferredLoc_Option.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                } else {
                    mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsArray, PreferredLoc_Option.this);
                    mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                }

                return true;
            }

            // Returning false lets SearchView run its default submit action; filtering has already
            // happened as the text changed.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });

        Load_PreferredLocation();
    }

    private void Load_PreferredLocation() {
        mProgress.show();

        // Requests the list for the shop customer key and customer key; the third argument is the
        // same "Y" the save request sends as NeedLangaugeLabel.
        Call<PreferredLocation_Response> call = CommonCheck.GetServicesUpgrade().Getpreferred_Location(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()), String.valueOf(LoginDetails.getCUSTOMERSK()), "Y");
        call.enqueue(new Callback<PreferredLocation_Response>() {
            @Override
            public void onResponse(Call<PreferredLocation_Response> call, Response<PreferredLocation_Response> response) {
                if (response.code() == 200) {
                    PreferredLocation_Response preferredLocation_response = response.body();
                    if ((preferredLocation_response != null) && !TextUtils.isEmpty(preferredLocation_response.getServerMsg().getMsg())) {
                        if (preferredLocation_response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProgress.dismiss();
                            if (!TextUtils.isEmpty(preferredLocation_response.getPreferredLocation())) {
                                // Splits the stored selection, e.g. "12,15" gives ["12","15"];
                                // values are appended to whatever the list already holds.
                                String[] array = preferredLocation_response.getPreferredLocation().split(",");
                                mSelected_Location.addAll(Arrays.asList(array));
                            }
                            // With the global ask-my-mechanic flag set, only rows whose
                            // IsPreferredLocation is "1" are added into the existing list;
                            // otherwise the field is repointed at the server's own list, which the
                            // search filter and onMethodCallback then read.
                            if (Constants.mIspreferredaskmymechanic) {
                                for (int i = 0; i < preferredLocation_response.getShopAndBranchList().size(); i++) {
                                    if (preferredLocation_response.getShopAndBranchList().get(i).getIsPreferredLocation().equalsIgnoreCase("1")) {
                                        mListShopLocationsArray.add(preferredLocation_response.getShopAndBranchList().get(i));
                                    }
                                }
                                mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsArray, PreferredLoc_Option.this);
                                mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                            } else {
                                mListShopLocationsArray = preferredLocation_response.getShopAndBranchList();
                                mPref_locationAdapter = new PreferredLoc_Option_Adapter(getApplicationContext(), mListShopLocationsArray, PreferredLoc_Option.this);
                                mPreferred_LocationListview.setAdapter(mPref_locationAdapter);
                            }


                        } else {
                            mProgress.dismiss();
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<PreferredLocation_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;

            case R.id.tickicon:
                // Saving needs at least one shop key; an empty selection only shows the choose-one
                // toast.
                if (mSelected_Location != null) {
                    if (mSelected_Location.size() > 0) {
                        Load_PrefferredLocation();
                    } else {
                        Show_Toast(mPref_Mgr.getString("choose_one_location", " "));
                    }
                } else {
                    Show_Toast(mPref_Mgr.getString("choose_one_location", " "));
                }
                break;
        }
    }

    private void Load_PrefferredLocation() {

        // Joins the keys back into one string, e.g. ["12","15"] gives "12,15", the same comma form
        // the load call splits.
        String result = TextUtils.join(",", mSelected_Location);
        mProgress.show();

        PreferredLocation_Request preferredlocation_request = new PreferredLocation_Request();
        preferredlocation_request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        preferredlocation_request.setNeedLangaugeLabel("Y");
        preferredlocation_request.setPreferredLocation(result);


        Call<Server_Message_Response> call = CommonCheck.GetServicesUpgrade().SetPreferred_Location(preferredlocation_request);
        call.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                // A non-200 code, a null body or a transport failure only dismisses the progress,
                // with no message to the user.
                if (response.code() == 200) {
                    Server_Message_Response serverMessageResponse = response.body();
                    if (serverMessageResponse != null) {
                        if (!TextUtils.isEmpty(serverMessageResponse.getMsg())) {
                            // The server's display message is used as a key into PreferenceManager
                            // for the toast text. On Success the screen closes; any other message
                            // shows its toast and keeps the screen open for another try.
                            if (serverMessageResponse.getMsg().equalsIgnoreCase("Success")) {
                                mProgress.dismiss();
                                Show_Toast(mPref_Mgr.getString(serverMessageResponse.getDisplayMsg(), " "));
                                finish();
                            } else {
                                mProgress.dismiss();
                                Show_Toast(mPref_Mgr.getString(serverMessageResponse.getDisplayMsg(), " "));
                            }
                        }
                    } else {
                        mProgress.dismiss();
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    private void Show_Toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Called by the adapter with a row position. The position is resolved against the filtered
     * list while the query is non-empty and the full list otherwise, matching the list the search
     * listener gave the adapter. OfferCount and ShopSK must hold decimal integers, or
     * Integer.parseInt throws NumberFormatException.
     */
    @Override
    public void onMethodCallback(int position) {
        // The global shop selection is stored before the mode check, so it is set even when no
        // page opens.
        Constants.mPreferred_ShopSelection = true;
        int mOffersCount = 0;
        if (!TextUtils.isEmpty(mSearchview.getQuery())) {
            mOffersCount = Integer.parseInt(mListShopLocationsCloneArray.get(position).getOfferCount());
            Constants.mPreferred_ShopSk = Integer.parseInt(mListShopLocationsCloneArray.get(position).getShopSK());
        } else {
            mOffersCount = Integer.parseInt(mListShopLocationsArray.get(position).getOfferCount());
            Constants.mPreferred_ShopSk = Integer.parseInt(mListShopLocationsArray.get(position).getShopSK());
        }
        // Mode 2 opens MenuDetailsPage with ACTIVITY 4 only when the shop has offers; an
        // OfferCount of "0" shows the no-offers toast and stays here. Mode 1 opens it with 5 and
        // mode 3 with 6. Each opening path resets the mode to 0 and closes this screen; any other
        // mode only records the selection.
        if (Constants.aPosition_PrefLoc == 2) {
            if (mOffersCount == 0) {
                Show_Toast(mPref_Mgr.getString("No_offers_available", " "));
            } else {
                Constants.aPosition_PrefLoc = 0;
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 4);
                Intent i = new Intent(getApplicationContext(), MenuDetailsPage.class);
                i.putExtras(bundle);
                startActivity(i);
                finish();
            }
        } else if (Constants.aPosition_PrefLoc == 1) {
            Constants.aPosition_PrefLoc = 0;
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.ACTIVITY, 5);
            Intent i = new Intent(getApplicationContext(), MenuDetailsPage.class);
            i.putExtras(bundle);
            startActivity(i);
            finish();
        } else if (Constants.aPosition_PrefLoc == 3) {
            Constants.aPosition_PrefLoc = 0;
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.ACTIVITY, 6);
            Intent i = new Intent(getApplicationContext(), MenuDetailsPage.class);
            i.putExtras(bundle);
            startActivity(i);
            finish();
        }
    }
}
