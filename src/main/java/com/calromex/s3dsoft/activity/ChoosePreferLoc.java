/*
 * Lets the user choose preferred shop locations and save them to the service. Setup styles the
 * search field, toolbar and window from LoginDetails colours, then fetches the shop list and the
 * saved comma-separated list of preferred shop SKs. The full list lives in
 * mListShopLocationsArray. Each non-empty query rebuilds mListShopLocationsCloneArray and a fresh
 * adapter over it. The adapter reports row taps through onMethodCallback, which flips the row's
 * IsPreferredLocation flag and keeps mSelected_Location in step. The save view joins
 * mSelected_Location with commas and posts it; on success it stores the string in
 * PreferenceManager and closes the screen after a delay.
 */
package com.calromex.s3dsoft.activity;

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
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.s3dsoft.PreferredLocation.PreferredLocation_Adapter;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.PreferredLocation_Request;
import com.calromex.s3dsoft.Response_Model.PreferredLocation_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back and save views, and as the Prefer_Loc_Onclick
 * callback passed to every PreferredLocation_Adapter it builds.
 */
public class ChoosePreferLoc extends AppCompatActivity implements View.OnClickListener, Prefer_Loc_Onclick {
    /**
     * Holds the comma-joined string last posted by Load_PrefferredLocation, so the success
     * callback stores exactly what was sent.
     */
    private String mLocation_Loaded;
    private PreferenceManager mPref_Mgr;
    private PreferredLocation_Adapter mPref_locationAdapter;
    private RecyclerView mPreferred_LocationListview;
    private KProgressHUD mProgress;
    private SearchView mSearchview;
    /**
     * ShopSK strings currently chosen. It is seeded from the server's PreferredLocation string and
     * then changed only by row toggles, which add a key only when it is absent.
     */
    private ArrayList<String> mSelected_Location = new ArrayList<>();
    /**
     * Starts empty and is replaced by the list reference from a successful load, so a search typed
     * before the load finishes filters nothing.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsArray = new ArrayList<>();
    /**
     * Rebuilt from the full list on each non-empty query. While the query is non-empty, positions
     * given to onMethodCallback index into this list.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mListShopLocationsCloneArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_prefer_loc);
        // Variableinit does all view setup and ends by starting the network load, so the views and
        // the progress HUD exist before any callback touches them.
        Variableinit();
    }

    /**
     * This runs a blocking HTTP fetch on the calling thread and is started from onCreate. On an
     * IOException, the bitmap stays null and an empty BitmapDrawable is returned instead of
     * throwing.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.connect();
            bitmap = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * Order matters here: views, the HUD and the RecyclerView layout manager are set up before the
     * search listener is attached and before Load_PreferredLocation runs.
     */
    private void Variableinit() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        this.mPref_Mgr = preferenceManager;
        this.mSearchview = (SearchView) findViewById(R.id.searcheditfn);
        // Labels are looked up in PreferenceManager by key, such as "Search" here, with a single
        // space passed as the second argument on every such call.
        this.mSearchview.setQueryHint(preferenceManager.getString("Search", " "));
        getWindow().setSoftInputMode(32);
        // SearchView's inner plate and text views are found through platform ids resolved by name
        // at runtime; when no view is found, the whole styling block is skipped.
        int identifier = this.mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View findViewById = this.mSearchview.findViewById(identifier);
        if (findViewById != null) {
            // Colour 0 makes the plate background fully transparent.
            findViewById.setBackgroundColor(0);
            TextView textView = (TextView) findViewById.findViewById(findViewById.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
            Typeface createFromAsset = Typeface.createFromAsset(getApplication().getAssets(), "fonts/PTC55F.ttf");
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // This height, and the setHeight value below, are raw pixels, not dp.
            layoutParams.height = 80;
            textView.setLayoutParams(layoutParams);
            // Sets the search field's cursor drawable through the hidden TextView field
            try {
                // When the field is missing or inaccessible, the exception is swallowed and the
                // default cursor stays.
                Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
                declaredField.setAccessible(true);
                declaredField.set(textView, R.drawable.cursorcolor);
            } catch (Exception unused) {
            }
            textView.setTypeface(createFromAsset);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setHintTextColor(Color.parseColor("#585858"));
                textView.setTextSize(13.0f);
                textView.setHeight(100);
            }
        }
        // One HUD instance is shared by the load and the save calls; each callback path that ends
        // the request dismisses it.
        this.mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        RelativeLayout toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar);
        ImageView imageView = (ImageView) findViewById(R.id.backbutton);
        TextView saveText = (TextView) findViewById(R.id.tickicon);
        saveText.setText(this.mPref_Mgr.getString("save", " "));
        // Color.parseColor throws on an empty or malformed string, so this line needs
        // getTitleTextColor to hold a valid colour string.
        saveText.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(this.mPref_Mgr.getString("update_preferred_location", " "));
        this.mPreferred_LocationListview = (RecyclerView) findViewById(R.id.choosePrefLocList);
        // Fixed size tells RecyclerView that adapter content changes do not resize the list
        // itself.
        this.mPreferred_LocationListview.setHasFixedSize(true);
        this.mPreferred_LocationListview.setItemViewCacheSize(20);
        this.mPreferred_LocationListview.setDrawingCacheEnabled(true);
        this.mPreferred_LocationListview.setDrawingCacheQuality(1048576);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.mPreferred_LocationListview.setLayoutManager(linearLayoutManager);
        imageView.setOnClickListener(this);
        saveText.setOnClickListener(this);
        // Uses the login toolbar colour when one is set; otherwise colour 0 makes the toolbar
        // transparent.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toolbarLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            toolbarLayout.setBackgroundColor(0);
        }
        // Background precedence: the remote image when a URL is set, else the home colour, else
        // the window background stays as it is.
        String backgroundSource = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(backgroundSource)) {
            // drawableFromUrl blocks on network I/O, so it runs on a new thread, and the result is
            // posted back with runOnUiThread because views may only change on the main thread.
            new Thread(() -> {
                Drawable background = drawableFromUrl(backgroundSource);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Only the value "#000000", compared without case, changes the system UI visibility;
            // any other colour leaves it as it is.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(8192);
            }
        }
        // The check is strictly greater than 21, so API 21 itself skips the status bar colouring.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0);
            }
        }
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        } else {
            setRequestedOrientation(1);
        }
        // The arrow is first tinted white, then retinted with the title colour when one is set.
        // The tinted drawable is only assigned in that second case; otherwise the view keeps the
        // layout's own image.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                titleText.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                imageView.setImageDrawable(drawable);
            }
        }
        this.mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering is
                // done on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query shows the full list again by building a new adapter over
                // mListShopLocationsArray.
                if (!TextUtils.isEmpty(query.toLowerCase())) {
                    ChoosePreferLoc.this.mListShopLocationsCloneArray.clear();
                    // Matching is a case-insensitive substring test. For example, the query "main"
                    // matches a shop named "Main Street" or one whose address is "12 MAIN Rd".
                    for (int i = 0; i < ChoosePreferLoc.this.mListShopLocationsArray.size(); i++) {
                        // A shop is matched on name, address and AddressSK, but only on the fields
                        // that are non-empty. A missing name counts as empty, and a shop with both
                        // addresses empty is matched on its name alone.
                        String name = TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getShopName()) ? "" : ((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getShopName();
                        if (!TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddress()) && !TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddressSK())) {
                            if (name.toLowerCase().contains(query.toLowerCase()) || ((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddress().toLowerCase().contains(query.toLowerCase()) || ((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddressSK().toLowerCase().contains(query.toLowerCase())) {
                                ChoosePreferLoc.this.mListShopLocationsCloneArray.add(ChoosePreferLoc.this.mListShopLocationsArray.get(i));
                            }
                        } else if (!TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddress()) && TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddressSK())) {
                            if (name.toLowerCase().contains(query.toLowerCase()) || ((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddress().toLowerCase().contains(query.toLowerCase())) {
                                ChoosePreferLoc.this.mListShopLocationsCloneArray.add(ChoosePreferLoc.this.mListShopLocationsArray.get(i));
                            }
                        } else if (TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddress()) && !TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddressSK()) && (name.toLowerCase().contains(query.toLowerCase()) || ((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddressSK().toLowerCase().contains(query.toLowerCase()))) {
                            ChoosePreferLoc.this.mListShopLocationsCloneArray.add(ChoosePreferLoc.this.mListShopLocationsArray.get(i));
                        } else if (TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddress()) && TextUtils.isEmpty(((PreferredLocation_Response.ShopAndBranchList) ChoosePreferLoc.this.mListShopLocationsArray.get(i)).getAddressSK()) && name.toLowerCase().contains(query.toLowerCase())) {
                            ChoosePreferLoc.this.mListShopLocationsCloneArray.add(ChoosePreferLoc.this.mListShopLocationsArray.get(i));
                        }
                    }
                    ChoosePreferLoc choosePreferLoc = ChoosePreferLoc.this;
                    // A new adapter is built on each keystroke and stored in
                    // mPref_locationAdapter, so onMethodCallback notifies the adapter that is
                    // currently shown.
                    choosePreferLoc.mPref_locationAdapter = new PreferredLocation_Adapter(choosePreferLoc.getApplicationContext(), ChoosePreferLoc.this.mListShopLocationsCloneArray, ChoosePreferLoc.this);
                    ChoosePreferLoc.this.mPreferred_LocationListview.setAdapter(ChoosePreferLoc.this.mPref_locationAdapter);
                } else {
                    ChoosePreferLoc choosePreferLoc = ChoosePreferLoc.this;
                    choosePreferLoc.mPref_locationAdapter = new PreferredLocation_Adapter(choosePreferLoc.getApplicationContext(), ChoosePreferLoc.this.mListShopLocationsArray, ChoosePreferLoc.this);
                    ChoosePreferLoc.this.mPreferred_LocationListview.setAdapter(ChoosePreferLoc.this.mPref_locationAdapter);
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
        Load_PreferredLocation();
    }

    /**
     * Fetches the shop list and the saved selection, passing the shop customer SK, the customer SK
     * and "Y" as strings.
     */
    private void Load_PreferredLocation() {
        this.mProgress.show();
        CommonCheck.GetServicesUpgrade().Getpreferred_Location(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()), String.valueOf(LoginDetails.getCUSTOMERSK()), "Y").enqueue(new Callback<PreferredLocation_Response>() {
            @Override
            public void onResponse(Call<PreferredLocation_Response> call, Response<PreferredLocation_Response> response) {
                PreferredLocation_Response body;
                // Only an HTTP 200 with a body whose server message is "Success", compared without
                // case, fills the list; the other paths below only dismiss the spinner.
                if (response.code() == 200) {
                    // body.getServerMsg() is dereferenced without a check, so a 200 body must
                    // carry a server message object.
                    if ((body = response.body()) != null && !TextUtils.isEmpty(body.getServerMsg().getMsg())) {
                        if (body.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            ChoosePreferLoc.this.mProgress.dismiss();
                            // The activity now holds the response's own list, so later flag
                            // changes in onMethodCallback act on these objects.
                            ChoosePreferLoc.this.mListShopLocationsArray = body.getShopAndBranchList();
                            // The raw server string is cached locally under the same key the save
                            // path writes.
                            ChoosePreferLoc.this.mPref_Mgr.setString("PreferredLocation", body.getPreferredLocation());
                            if (!TextUtils.isEmpty(body.getPreferredLocation())) {
                                // For example, "12,45" splits into "12" and "45", which become the
                                // starting selection matched against getShopSK. The split pieces
                                // are added with addAll, with no duplicate check.
                                ChoosePreferLoc.this.mSelected_Location.addAll(Arrays.asList(body.getPreferredLocation().split(",")));
                            }
                            ChoosePreferLoc choosePreferLoc = ChoosePreferLoc.this;
                            // The first adapter shows the full list with the server's
                            // IsPreferredLocation flags as received.
                            choosePreferLoc.mPref_locationAdapter = new PreferredLocation_Adapter(choosePreferLoc.getApplicationContext(), ChoosePreferLoc.this.mListShopLocationsArray, ChoosePreferLoc.this);
                            ChoosePreferLoc.this.mPreferred_LocationListview.setAdapter(ChoosePreferLoc.this.mPref_locationAdapter);
                            return;
                        }
                        ChoosePreferLoc.this.mProgress.dismiss();
                    }
                    return;
                }
                ChoosePreferLoc.this.mProgress.dismiss();
            }

            @Override
            public void onFailure(Call<PreferredLocation_Response> call, Throwable th) {
                // A transport failure only hides the spinner; no message is shown and the list
                // stays empty.
                ChoosePreferLoc.this.mProgress.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.backbutton) {
            if (id == R.id.tickicon) {
                if (this.mSelected_Location != null) {
                    if (this.mSelected_Location.size() > 0) {
                        Load_PrefferredLocation();
                        return;
                    } else {
                        Show_Toast(this.mPref_Mgr.getString("choose_one_location", " "));
                        return;
                    }
                }
                Show_Toast(this.mPref_Mgr.getString("choose_one_location", " "));
                return;
            }
            return;
        }
        finish();
    }

    /**
     * Posts the selection. For example, ["12","45"] joins to "12,45", in the order the keys were
     * added.
     */
    private void Load_PrefferredLocation() {
        String join = TextUtils.join(",", this.mSelected_Location);
        this.mLocation_Loaded = join;
        this.mProgress.show();
        PreferredLocation_Request preferredLocation_Request = new PreferredLocation_Request();
        preferredLocation_Request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        preferredLocation_Request.setNeedLangaugeLabel("Y");
        preferredLocation_Request.setPreferredLocation(join);
        CommonCheck.GetServicesUpgrade().SetPreferred_Location(preferredLocation_Request).enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
                Server_Message_Response body;
                // A non-200 response or a null body only hides the spinner.
                if (response.code() == 200 && (body = response.body()) != null) {
                    if (!TextUtils.isEmpty(body.getMsg())) {
                        if (body.getMsg().equalsIgnoreCase("Success")) {
                            // On success the posted string replaces the local PreferredLocation
                            // value, so it matches what the server accepted.
                            ChoosePreferLoc.this.mPref_Mgr.setString("PreferredLocation", ChoosePreferLoc.this.mLocation_Loaded);
                            ChoosePreferLoc choosePreferLoc = ChoosePreferLoc.this;
                            // getDisplayMsg is used as a key into PreferenceManager's labels, not
                            // shown as raw text.
                            choosePreferLoc.Show_Toast(choosePreferLoc.mPref_Mgr.getString(body.getDisplayMsg(), " "));
                            // Keep the progress visible briefly so the toast is seen before closing
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ChoosePreferLoc.this.mProgress.dismiss();
                                    ChoosePreferLoc.this.finish();
                                }
                            }, 2000L);
                            return;
                        }
                        // On a non-success message the spinner is hidden and the looked-up display
                        // message is shown; the screen stays open, so the user can change the
                        // selection and save again.
                        ChoosePreferLoc.this.mProgress.dismiss();
                        ChoosePreferLoc choosePreferLoc = ChoosePreferLoc.this;
                        choosePreferLoc.Show_Toast(choosePreferLoc.mPref_Mgr.getString(body.getDisplayMsg(), " "));
                        return;
                    }
                    return;
                }
                ChoosePreferLoc.this.mProgress.dismiss();
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable th) {
                ChoosePreferLoc.this.mProgress.dismiss();
            }
        });
    }

    private void Show_Toast(String message) {
        // Uses the application context, so the toast does not depend on this activity.
        Toast.makeText(getApplicationContext(), message, 1).show();
    }

    /**
     * The position i comes from whichever list the current adapter shows; the query test below
     * chooses the same list that onQueryTextChange gave the adapter. Flags are the strings "1" for
     * selected and "0" for not selected.
     */
    @Override
    public void onMethodCallback(int i) {
        if (!TextUtils.isEmpty(this.mSearchview.getQuery().toString())) {
            // Filtered list is shown: mirror the toggle onto the matching entries of the full list
            if (this.mListShopLocationsCloneArray.get(i).getIsPreferredLocation().equalsIgnoreCase("1")) {
                for (int j = 0; j < this.mListShopLocationsArray.size(); j++) {
                    // Matching by ShopSK, without case, updates the full-list entry too. The clone
                    // holds the same objects added from the full list, so the loop and the direct
                    // set below change one object.
                    if (this.mListShopLocationsCloneArray.get(i).getShopSK().equalsIgnoreCase(this.mListShopLocationsArray.get(j).getShopSK())) {
                        this.mListShopLocationsArray.get(j).setIsPreferredLocation("0");
                    }
                }
                this.mListShopLocationsCloneArray.get(i).setIsPreferredLocation("0");
                // remove(Object) takes out the first equal string. Unlike the ShopSK match above,
                // this comparison is case-sensitive.
                this.mSelected_Location.remove(this.mListShopLocationsCloneArray.get(i).getShopSK());
            } else {
                for (int j = 0; j < this.mListShopLocationsArray.size(); j++) {
                    if (this.mListShopLocationsCloneArray.get(i).getShopSK().equalsIgnoreCase(this.mListShopLocationsArray.get(j).getShopSK())) {
                        this.mListShopLocationsArray.get(j).setIsPreferredLocation("1");
                    }
                }
                this.mListShopLocationsCloneArray.get(i).setIsPreferredLocation("1");
                if (!this.mSelected_Location.contains(this.mListShopLocationsCloneArray.get(i).getShopSK())) {
                    this.mSelected_Location.add(this.mListShopLocationsCloneArray.get(i).getShopSK());
                }
            }
            // Notifies the adapter over the filtered list that is currently shown.
            this.mPref_locationAdapter.notifyDataSetChanged();
            return;
        }
        // With no query, the adapter shows the full list, so i indexes it directly.
        if (this.mListShopLocationsArray.get(i).getIsPreferredLocation().equalsIgnoreCase("1")) {
            this.mListShopLocationsArray.get(i).setIsPreferredLocation("0");
            this.mSelected_Location.remove(this.mListShopLocationsArray.get(i).getShopSK());
        } else {
            this.mListShopLocationsArray.get(i).setIsPreferredLocation("1");
            if (!this.mSelected_Location.contains(this.mListShopLocationsArray.get(i).getShopSK())) {
                this.mSelected_Location.add(this.mListShopLocationsArray.get(i).getShopSK());
            }
        }
        // The full-list adapter redraws the row with its flipped flag.
        this.mPref_locationAdapter.notifyDataSetChanged();
    }
}
