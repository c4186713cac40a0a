/*
 * Walks the user down a vehicle hierarchy (year, make, model, trim) and then through a colour and
 * a stock picture, leaving the choices in static fields when the screen finishes. The starting
 * level comes from the intent's "title" and "jsondata" extras. Each tapped or typed value goes to
 * the presenter with all levels chosen so far. Its reply, handled in VehicleResult, names the next
 * level and brings its rows. When the reply names VehicleSK, a colour list built from the stored
 * notification-count reply replaces the rows. A colour tap then fetches stock pictures over
 * Retrofit into a four-column grid, and tapping a picture records its URL and closes the screen.
 */
package com.calromex.s3dsoft.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.Choose_Stockimg_Adapter;
import com.calromex.s3dsoft.adapters.Color_Code_Adapter;
import com.calromex.s3dsoft.adapters.Vehicle_Specs_Adapter;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryInput;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryItem;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryOutput;
import com.calromex.s3dsoft.Response_Model.GetvehicleStock_Response;
import com.calromex.s3dsoft.Response_Model.NotificationCount_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.CustVehiclePresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter rows report taps through onMethodCallback, and the presenter calls back through
 * VehicleResult, Error, showToast and the progress methods.
 */
public class Choose_Vehicle_Image extends AppCompatActivity implements Vehicle_Spec_Onclick, IViews.AddcustVehicle,View.OnClickListener{
    private ListView mColorview;

    /**
     * Shown only while the search box holds text; tapping it sends the typed text as the value for
     * the current level instead of a row's value.
     */
    private TextView mUse_Specsview;
    private RecyclerView mVehicleSpecsListview;
    private SearchView mSearchview;
    /**
     * Rows of the level now shown; replaced whenever a reply brings a new level, and the source
     * that search filters.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListarray;
    private Vehicle_Specs_Adapter mSpec_Adapter;
    /**
     * Static, so the chosen levels outlive this activity instance; a row tap on one level nulls
     * every level below it before the next request.
     */
    public static String mMakePref, mModelPref, mTrimpref,mYearPref;
    private PreferenceManager mPrefsMgr;
    /**
     * Rows matching the current query; while it is non-empty it is the list on screen, so tapped
     * positions index into it rather than into mVehicleListarray.
     */
    private ArrayList<GetVehicleListByCatagoryItem> mVehicleListClone = new ArrayList<>();
    private KProgressHUD mProgress;
    private IPresenters.IVehiclePresenter mVehicle_Presenter;
    private RecyclerView mGrid_view;
    /**
     * Key of the fully specified vehicle, parsed from the first row of a VehicleSK reply.
     */
    public static int mVehicleSK;
    /**
     * The colour (its color_name) and the stock picture URL chosen on the last two steps.
     */
    public static String mColorPref, mVehiclePicture;

    /**
     * Level now on screen: 1 year, 2 make, 3 model, 4 trim; onClick uses it to decide which level
     * the typed text fills.
     */
    public static int mLoadType;
    /**
     * Set true only when the use button, not a row, supplied a level.
     */
    public static boolean mUse_view;
    /**
     * Colours for the colour step, with a prompt entry inserted at index 0.
     */
    private ArrayList<NotificationCount_Response.VehicleColors> mVehicle_Colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose__vehicle__image);
        // All views, listeners and the first list are set up here in one pass.
        Variabaleinit();
    }
    private void Variabaleinit() {
        mVehicleListarray    =   new ArrayList<GetVehicleListByCatagoryItem>();
        mVehicle_Colors =   new ArrayList<NotificationCount_Response.VehicleColors>();
        // The status bar is coloured only above API 21: the theme colour if one is set, otherwise
        // transparent.
        if ((Build.VERSION.SDK_INT) > 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (LoginDetails.getTopStatusBarBGColor() != null && !TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else{
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if(LoginDetails.getMobileStatusBar()!=null&& !TextUtils.isEmpty(LoginDetails.getMobileStatusBar())){
                View decor = getWindow().getDecorView();
                // A black mobile status bar setting asks for dark status bar icons.
                if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Portrait is requested on every API level.
        if (Build.VERSION.SDK_INT < 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mPrefsMgr             =   PreferenceManager.getInstance();
        mVehicle_Presenter    =   new CustVehiclePresenter(this);
        // A cancellable spinner shared by showProcess and hideProcess for both the presenter calls
        // and the stock-image call.
        mProgress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        final RelativeLayout aParentLayout  =   findViewById(R.id.parent_layout);
        final RelativeLayout aToolbarLayout =     findViewById(R.id.toolbar);
        ImageView mBackbtn          =   findViewById(R.id.backbutton);
        mBackbtn.setOnClickListener(v -> {
            finish();
        });
        TextView mTitleview         =   findViewById(R.id.title);
        // Labels throughout come from PreferenceManager by key, with a single space as the
        // fallback.
        mTitleview.setText(mPrefsMgr.getString("Add_Vehicle", " "));
        mUse_Specsview = findViewById(R.id.usebutton);
        mUse_Specsview.setTextColor(Color.BLACK);

        Drawable mBackdrawable  =   ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        if(mBackdrawable!=null){
            // The arrow is tinted white first; only when a title colour is set is it retinted to
            // that colour and put on the button.
            mBackdrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTitleview.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBackdrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbtn.setImageDrawable(mBackdrawable);
            }
        }
        final String mBackground_Source =   Constants.mBackground_Source;
        // Paints the downloaded background image onto the parent layout; a failed load leaves the
        // background unchanged.
        Target target = new Target() {
            public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom from)  {
                Drawable dr = new BitmapDrawable(b);
                aParentLayout.setBackground(dr);
            }
            public void onBitmapFailed(Drawable d) {}
            public void onPrepareLoad(Drawable placeholder){}
        };
        if(!TextUtils.isEmpty(mBackground_Source)){
            // Picasso keeps targets only weakly, so the tag holds a strong reference until the
            // load completes. A background image URL takes precedence over the plain home colour.
            aParentLayout.setTag(target);
            Picasso.with(this).load(mBackground_Source).into(target);
        }
        else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            aParentLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

		if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())){
            aToolbarLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }else{
            aToolbarLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        mSearchview = findViewById(R.id.searcheditfn);
        // Keeps the search box from taking focus, and so from raising the keyboard, when the
        // screen opens.
        mSearchview.setFocusable(false);
        mSearchview.clearFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Looks up the SearchView's internal plate and text field by their platform ids;
        // getIdentifier returns 0 when an id is absent, and the null check then skips all styling.
        int searchSrcTextId = mSearchview.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View editView = mSearchview.findViewById(searchSrcTextId);
        if (editView != null) {
            editView.setBackgroundColor(Color.TRANSPARENT);
            int searchSrcTextId1 = editView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
            TextView searchEditText = editView.findViewById(searchSrcTextId1);
            ViewGroup.LayoutParams params = searchEditText.getLayoutParams();
            // These heights are raw pixels, not dp, while setTextSize(13) below is in sp.
            params.height = 80;
            searchEditText.setLayoutParams(params);
            try {
                // Sets the cursor drawable through the private TextView field; any exception, such
                // as the field not existing on the running platform, is swallowed and the default
                // cursor stays.
                Field pField = TextView.class.getDeclaredField("mCursorDrawableRes");
                pField.setAccessible(true);
                pField.set(searchEditText, R.drawable.cursorcolor);
            } catch (Exception ignored) {
            }
            if (searchEditText != null) {
                searchEditText.setTypeface(externalFont);
                searchEditText.setTextColor(Color.parseColor("#333333"));
                searchEditText.setHintTextColor(Color.parseColor("#585858"));
                searchEditText.setTextSize(13);
                searchEditText.setHeight(100);
            }
        }
        mColorview = findViewById(R.id.colorview);
        Gson aGson  =   new Gson();
        mColorview.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 is the prompt. A colour leads to the stock pictures of the vehicle in it.
            if (position > 0) {
                // The prompt sits at index 0 of mVehicle_Colors as well, so the position maps
                // straight to the list: with [prompt, Red, Blue], tapping row 2 picks Blue.
                mColorPref = mVehicle_Colors.get(position).getColor_name();
                Load_Stock_Images();
            }
        });
        mVehicleSpecsListview = findViewById(R.id.vehiclespecs);
        mVehicleSpecsListview.setHasFixedSize(true);
        // Keeps up to 20 off-screen row views so scrolling back does not rebind them.
        mVehicleSpecsListview.setItemViewCacheSize(20);
        mVehicleSpecsListview.setDrawingCacheEnabled(true);
        mVehicleSpecsListview.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        // use a linear layout manager
        LinearLayoutManager aLayoutManager =   new LinearLayoutManager(getApplicationContext());
        mVehicleSpecsListview.setLayoutManager(aLayoutManager);
        mUse_Specsview.setOnClickListener(this);
        mGrid_view = findViewById(R.id.gridview);
        mGrid_view.setHasFixedSize(true);
        // Stock pictures are laid out four per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        mGrid_view.setLayoutManager(layoutManager);
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            // The four level branches differ only in mLoadType and the hint key; each shows the
            // rows passed in "jsondata".
            if (title.equalsIgnoreCase("ModelYear")) {
                mLoadType = 1;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_year", " "));
                Gson aGson1 = new Gson();
                // jsondata is the JSON of a GetVehicleListByCatagoryOutput, the same type the
                // presenter replies with.
                GetVehicleListByCatagoryOutput aVehicleListByCatagoryOutput = aGson1.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (aVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = aVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }
            } else if (title.equalsIgnoreCase("Make")) {
                mLoadType = 2;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_make", " "));
                Gson aGson2 = new Gson();
                GetVehicleListByCatagoryOutput aVehicleListByCatagoryOutput = aGson2.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (aVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = aVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }

            } else if (title.equalsIgnoreCase("ModelName")) {
                mLoadType = 3;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_Model", " "));
                Gson aGson3 = new Gson();
                GetVehicleListByCatagoryOutput aVehicleListByCatagoryOutput = aGson3.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (aVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = aVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }

            } else if (title.equalsIgnoreCase("ModelTrim")) {
                mLoadType = 4;
                mSearchview.setQueryHint(mPrefsMgr.getString("enter_trim", " "));
                Gson aGson4 = new Gson();
                GetVehicleListByCatagoryOutput aVehicleListByCatagoryOutput = aGson4.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class);
                if (aVehicleListByCatagoryOutput.getVehiclesList() != null) {
                    mVehicleListarray = aVehicleListByCatagoryOutput.getVehiclesList();
                    if (mVehicleListarray != null) {
                        mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                        mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                    }
                }

            } else if (title.equalsIgnoreCase("VehicleSK")) {
                // Every level is chosen already, so the colour step opens at once.
                VehicleResult(27, aGson.fromJson(getIntent().getStringExtra("jsondata"), GetVehicleListByCatagoryOutput.class));
            }

        }
        // Filters as the user types; submit does nothing of its own.
        mSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                /**CUSTOM SEARCHVEW**/
                boolean aNetwork 	=	 CommonCheck.isNetworkAvailable(Choose_Vehicle_Image.this.getApplicationContext());
                // With no network the toast shows and the list is left as it was, filtered or not.
                if(aNetwork) {
                    if (!TextUtils.isEmpty(newText)) {
                        mUse_Specsview.setVisibility(View.VISIBLE);
                        mVehicleListClone.clear();
                        for (int t = 0; t < mVehicleListarray.size(); t++) {
                            // Case-insensitive substring match on each row's find value: typing
                            // "hon" keeps "Honda" and "HONDA CIVIC" but not "Toyota".
                            if (mVehicleListarray.get(t).getFindValue().toLowerCase().contains(newText.toLowerCase())) {
                                mVehicleListClone.add(mVehicleListarray.get(t));
                            }
                        }
                        // A fresh adapter over the clone makes tapped positions refer to the
                        // filtered rows.
                        mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListClone, Choose_Vehicle_Image.this));
                    } else {
                        mUse_Specsview.setVisibility(View.GONE);
                        mVehicleListClone.clear();
                        // An empty query empties the clone, so onMethodCallback falls back to the
                        // full list again.
                        mVehicleSpecsListview.setAdapter(new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, Choose_Vehicle_Image.this));
                    }
                }
                else
                {
                    Toast.makeText(Choose_Vehicle_Image.this,mPrefsMgr.getString("verifyint"," "),Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }
        });



    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.usebutton){
            // The raw query text becomes the value for the level shown; for example, typing "2015"
            // on the year level requests makes for year 2015.
            String mExtra_search =   mSearchview.getQuery().toString();
            if(mLoadType == 1){
                mYearPref           =  mExtra_search;
                mUse_view           =   true;
                Load_Vehicle_Specs(mYearPref,null,null,null);
            }
            else if(mLoadType == 2){
                mMakePref           =   mExtra_search;
                mUse_view           =   true;
                Load_Vehicle_Specs(mYearPref,mMakePref,null,null);
            }
            else if(mLoadType == 3){
                mModelPref          =   mExtra_search;
                mUse_view           =   true;
                Load_Vehicle_Specs(mYearPref,mMakePref,mModelPref,null);
            }
            else if(mLoadType == 4){
                mTrimpref           =   mExtra_search;
                mUse_view           =   true;
                Load_Vehicle_Specs(mYearPref,mMakePref,mModelPref,mTrimpref);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Raised every time the screen pauses, including when it finishes after a picture is
        // chosen.
        Constants.isFromVehiclespecs    =   true;
    }

    @Override
    public void onMethodCallback(String findtype, int pos) {
        // The clone is checked first because it is the list on screen while a query matches rows;
        // pos is an index into whichever list is shown.
        if(mVehicleListClone.size()>0){
            String mSelected_string =   mVehicleListClone.get(pos).getFindValue();
            if(findtype.equalsIgnoreCase("ModelYear")){
                showProcess();
                mYearPref           =   mSelected_string;
                // Picking a new year voids the make, model and trim chosen under the old one; each
                // later level clears only the levels below itself.
                mMakePref           =   null;
                mModelPref          =   null;
                mTrimpref           =   null;
                Load_Vehicle_Specs(mYearPref,null,null,null);
            }
            else if(findtype.equalsIgnoreCase("Make")){
                showProcess();
                mMakePref           =   mSelected_string;
                mModelPref          =   null;
                mTrimpref           =   null;
                Load_Vehicle_Specs(mYearPref,mMakePref,null,null);
            }
            else if(findtype.equalsIgnoreCase("ModelName")){
                showProcess();
                mModelPref          =   mSelected_string;
                mTrimpref           =   null;
                Load_Vehicle_Specs(mYearPref,mMakePref,mModelPref,null);
            }
            else if(findtype.equalsIgnoreCase("ModelTrim")){
                showProcess();
                mTrimpref           =   mSelected_string;
                Load_Vehicle_Specs(mYearPref,mMakePref,mModelPref,mTrimpref);
            }
        }
        else if(mVehicleListarray.size() > 0) {
            String mSelected_string = mVehicleListarray.get(pos).getFindValue();
            if (findtype.equalsIgnoreCase("ModelYear")) {
                showProcess();
                mYearPref = mSelected_string;
                mMakePref = null;
                mModelPref = null;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, null, null, null);
            } else if (findtype.equalsIgnoreCase("Make")) {
                showProcess();
                mMakePref = mSelected_string;
                mModelPref = null;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, mMakePref, null, null);
            } else if (findtype.equalsIgnoreCase("ModelName")) {
                showProcess();
                mModelPref = mSelected_string;
                mTrimpref = null;
                Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, null);
            } else if (findtype.equalsIgnoreCase("ModelTrim")) {
                showProcess();
                mTrimpref = mSelected_string;
                Load_Vehicle_Specs(mYearPref, mMakePref, mModelPref, mTrimpref);
            }
        }
    }
    /**
     * Levels not yet chosen are sent as null, so the server can tell which level to list next; "Y"
     * asks for language labels in the reply.
     */
    private void Load_Vehicle_Specs(String mYear,String mMake,String mModel,String mModelTrim) {
        GetVehicleListByCatagoryInput aCatagoryInput = new GetVehicleListByCatagoryInput();

        aCatagoryInput.setMake(mMake);
        aCatagoryInput.setModelName(mModel);
        aCatagoryInput.setModelYear(mYear);
        aCatagoryInput.setModelTrim(mModelTrim);
        aCatagoryInput.setNeedLangaugeLabel("Y");
        // The presenter is given this activity as its view; VehicleResult acts only on request
        // code 27.
        mVehicle_Presenter.getVehicleList(this, aCatagoryInput);

    }

    @Override
    public void VehicleResult(int requestCode, Object result) {
        hideProcess();
        // Clearing the clone makes taps on the new rows index into the new full list.
        mVehicleListClone.clear();
        switch (requestCode){
            case 27:
                GetVehicleListByCatagoryOutput aAddVehicle_Response =   (GetVehicleListByCatagoryOutput)result;
                // Anything other than a non-null reply whose server message equals "Success",
                // ignoring case, is dropped silently with the current list kept.
                if (aAddVehicle_Response != null && aAddVehicle_Response.getServerMsg() != null && !TextUtils.isEmpty(aAddVehicle_Response.getServerMsg().getMsg()) && aAddVehicle_Response.getServerMsg().getMsg().equalsIgnoreCase("Success") ) {
                    if (aAddVehicle_Response.getVehiclesList()!=null) {
                        // The reply's find type names the level it lists, and that level becomes
                        // current.
                        if (aAddVehicle_Response.getFindType().equalsIgnoreCase("ModelYear")) {
                            mLoadType = 1;
                            mSearchview.setQueryHint(mPrefsMgr.getString("enter_year", " "));
                            // The query is cleared without submitting, so the next level opens
                            // unfiltered.
                            mSearchview.setQuery("", false);
                            mVehicleListarray = aAddVehicle_Response.getVehiclesList();
                            mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                            mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                        } else if (aAddVehicle_Response.getFindType().equalsIgnoreCase("Make")) {
                            mLoadType = 2;
                            mSearchview.setQueryHint(mPrefsMgr.getString("enter_make", " "));
                            mSearchview.setQuery("", false);
                            mVehicleListarray = aAddVehicle_Response.getVehiclesList();

                            mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                            mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                        } else if (aAddVehicle_Response.getFindType().equalsIgnoreCase("ModelName")) {
                            mLoadType = 3;
                            mSearchview.setQueryHint(mPrefsMgr.getString("enter_Model", " "));
                            mSearchview.setQuery("", false);
                            mVehicleListarray = aAddVehicle_Response.getVehiclesList();
                            mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                            mVehicleSpecsListview.setAdapter(mSpec_Adapter);
                        } else if (aAddVehicle_Response.getFindType().equalsIgnoreCase("ModelTrim")) {
                            mLoadType = 4;
                            mSearchview.setQueryHint(mPrefsMgr.getString("enter_trim", " "));
                            mSearchview.setQuery("", false);
                            mVehicleListarray = aAddVehicle_Response.getVehiclesList();
                            mSpec_Adapter = new Vehicle_Specs_Adapter(getApplicationContext(), mVehicleListarray, this);
                            mVehicleSpecsListview.setAdapter(mSpec_Adapter);

                        } else if (aAddVehicle_Response.getFindType().equalsIgnoreCase("VehicleSK")) {

                            // The first row's value, parsed as an int, is the vehicle key; a
                            // non-numeric value throws NumberFormatException.
                            mVehicleSK = Integer.parseInt(aAddVehicle_Response.getVehiclesList().get(0).getFindValue());
                            mVehicleSpecsListview.setVisibility(View.GONE);
                            mGrid_view.setVisibility(View.GONE);
                            mColorview.setVisibility(View.VISIBLE);
                            Gson aGson = new Gson();
                            mVehicle_Colors = new ArrayList<NotificationCount_Response.VehicleColors>();
                            // Colours are not fetched here but read from the notification-count
                            // JSON kept in LoginDetails.
                            mVehicle_Colors = aGson.fromJson(LoginDetails.GetNotifyCount_Response(), NotificationCount_Response.class).getVehicleColors();
                            NotificationCount_Response.VehicleColors colors = new NotificationCount_Response.VehicleColors();
                            colors.setColor_label(mPrefsMgr.getString("Select_vehicleColor", " "));
                            // The prompt entry carries only a label and no colour name; the click
                            // listener skips position 0 so it is never chosen.
                            mVehicle_Colors.add(0, colors);
                            Color_Code_Adapter mCode_Adapter = new Color_Code_Adapter(this, mVehicle_Colors);
                            mColorview.setAdapter(mCode_Adapter);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the stock pictures for the chosen vehicle and colour into the grid. A tapped picture
     * ends the screen.
     */
    private void Load_Stock_Images() {
        // Sends every chosen level plus the colour, so the pictures are for that exact vehicle in
        // that colour.
        GetVehicleListByCatagoryInput aCatagoryInput = new GetVehicleListByCatagoryInput();
        aCatagoryInput.setModelYear(mYearPref);
        aCatagoryInput.setMake(mMakePref);
        aCatagoryInput.setModelName(mModelPref);
        aCatagoryInput.setModelTrim(mTrimpref);
        aCatagoryInput.setColor(mColorPref);
        aCatagoryInput.setNeedLangaugeLabel("Y");
        showProcess();
        // The call is asynchronous, and Retrofit on Android runs these callbacks on the main
        // thread, so they may touch the views directly.
        CommonCheck.GetServicesUpgrade().GetStockImages(aCatagoryInput).enqueue(new Callback<GetvehicleStock_Response>() {
            @Override
            public void onResponse(Call<GetvehicleStock_Response> call, Response<GetvehicleStock_Response> response) {
                hideProcess();
                GetvehicleStock_Response aStock = response.body();
                // Pictures are shown only for HTTP 200 with a "Success" message and a non-null
                // image array; every other reply gives the not-found toast.
                if (response.code() == 200 && aStock != null && aStock.getServerMsg() != null
                        && "Success".equalsIgnoreCase(aStock.getServerMsg().getMsg()) && aStock.getVehicleImages() != null) {
                    // The image array is copied into a list so the adapter and the tap callback
                    // share the same positions.
                    ArrayList<String> aImages = new ArrayList<>(Arrays.asList(aStock.getVehicleImages()));
                    mColorview.setVisibility(View.GONE);
                    mGrid_view.setVisibility(View.VISIBLE);
                    // A tapped picture's URL goes into the static mVehiclePicture and the screen
                    // finishes at once.
                    mGrid_view.setAdapter(new Choose_Stockimg_Adapter(Choose_Vehicle_Image.this, aImages, position -> {
                        mVehiclePicture = aImages.get(position);
                        finish();
                    }));
                } else {
                    showToast(mPrefsMgr.getString("Image_nt_found", " "));
                }
            }

            @Override
            public void onFailure(Call<GetvehicleStock_Response> call, Throwable t) {
                hideProcess();
                // A transport failure shows the check-your-internet message and leaves the colour
                // list on screen.
                showToast(mPrefsMgr.getString("verifyint", " "));
            }
        });
    }

    @Override
    public void Error(int requestCode, String message) {
        // Presenter failures stop the spinner and show the presenter's message as given.
        hideProcess();
        showToast(message);
    }
    @Override
    public void showToast(String aMessage) {
        Toast.makeText(this, aMessage, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showProcess() {
        // Guards against calls before Variabaleinit has created the spinner.
        if (mProgress != null) {
            mProgress.show();
        }
    }

    /**
     * Hides process
     */
    @Override
    public void hideProcess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

}
