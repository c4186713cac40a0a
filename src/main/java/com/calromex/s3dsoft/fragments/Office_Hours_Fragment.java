/*
 * Shows one shop's contact details and weekly opening hours fetched from a web API, and wires up
 * the bottom tab bar and a location-filter icon in the host activity. onViewCreated runs
 * Variableinit, which binds and colors the views and sets the click listeners. The fetch starts
 * only from onResume, when Constants.mPreferred_ShopSelection is set, using
 * Constants.mPreferred_ShopSk as the shop key. The Retrofit callback fills the header, address,
 * phone, email and a RecyclerView of hours. It also stores the phone number and web URL in fields
 * that onClick reads later. Labels and messages are PreferenceManager strings looked up by key,
 * with " " as the default.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.MyLocationActivity;
import com.calromex.s3dsoft.activity.ToolsPage;
import com.calromex.s3dsoft.activity.Website_Load;
import com.calromex.s3dsoft.adapters.Office_Hours_Adapter;
import com.calromex.s3dsoft.inertfaces.ShopOpeningWebCalls;
import com.calromex.s3dsoft.models.ShopOpeningTimeListOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragment is its own click listener for the phone, locate, website and filter icons, and
 * onClick tells them apart by view id.
 */
public class Office_Hours_Fragment extends Fragment implements View.OnClickListener {
    private View mView;
    private LinearLayout mDetail_layout,mToplayout;
    private RecyclerView mHours_list;
    private KProgressHUD mProgress;
    private TextView mShopname,mShop_Address,mShop_Phone,mShop_Email;
    private ImageView mPhone_Action,mLocateme_Action,mReach_Website;
    private PreferenceManager mPrefsMgr;
    /**
     * Both fields are set only by a successful response with a non-empty value, so they stay null
     * until the fetch completes.
     */
    private String mCall_Phone,mWebsite_Url;
    /**
     * Holds the comma-joined address from the last response, or an empty string when there is no
     * country. It is static, so it can be read without a reference to this fragment and keeps the
     * last value across instances.
     */
    public static String mAddress;

    public Office_Hours_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView=inflater.inflate(R.layout.office_hours_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound here, before onResume can trigger Hours_Api_Call, because the
        // callback writes into these fields and the progress HUD.
        Variableinit();
    }

    /**
     * Binds all views, applies the login theme colors, and configures the hours list and the
     * filter icon. It ends by setting up the bottom tab bar; it starts no network call.
     */
    private void Variableinit() {
        mPrefsMgr=PreferenceManager.getInstance();
        //Progress bar
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mToplayout= (LinearLayout) mView.findViewById(R.id.toplayout);
        mDetail_layout= (LinearLayout) mView.findViewById(R.id.detailslayout);
        mShopname= (TextView) mView.findViewById(R.id.Shopname);
        mShop_Address= (TextView) mView.findViewById(R.id.shopaddress);
        mShop_Phone= (TextView) mView.findViewById(R.id.shopnumber);
        mShop_Email= (TextView) mView.findViewById(R.id.shopemail);
        mPhone_Action= (ImageView) mView.findViewById(R.id.phone);
        mLocateme_Action= (ImageView) mView.findViewById(R.id.locateme);
        mReach_Website= (ImageView) mView.findViewById(R.id.reachwebsite);
        mHours_list= (RecyclerView) mView.findViewById(R.id.hourslist);
        // The hours list uses a fixed-size linear layout and caches up to 20 off-screen rows, so
        // scrolling a week of entries does not rebind them.
        mHours_list.setHasFixedSize(true);
        mHours_list.setItemViewCacheSize(20);
        mHours_list.setDrawingCacheEnabled(true);
        mHours_list.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mHours_list.setLayoutManager(lm);

        // The filter icon lives in the activity's layout, not this fragment's view, so it is
        // looked up through getActivity().
        final ImageView mSearch_Preferencecall = (ImageView) getActivity().findViewById(R.id.filters);
        // The icon is hidden for 0 or 1 locations and shown for more than 1. A negative count
        // matches neither branch and leaves its visibility as the layout set it.
        if (ToolsPage.mLocation_Count == 0||ToolsPage.mLocation_Count == 1) {
            mSearch_Preferencecall.setVisibility(View.GONE);
        } else if (ToolsPage.mLocation_Count > 1) {
            mSearch_Preferencecall.setVisibility(View.VISIBLE);
        }
        // The title color is parsed without an emptiness check, so
        // LoginDetails.getTitleTextColor() must return a string that Color.parseColor accepts, or
        // it throws IllegalArgumentException.
        mSearch_Preferencecall.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        Glide.with(getActivity()).load(R.drawable.globe_solid).into(mSearch_Preferencecall);
        mSearch_Preferencecall.setOnClickListener(this);

        // With no subtitle color, the text falls back to R.color.tdtext and the three action icons
        // keep their drawable colors with no filter.
        if(!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mShopname.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mShop_Address.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mShop_Phone.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mShop_Email.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mPhone_Action.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            mLocateme_Action.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            mReach_Website.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }else
        {
            mShopname.setTextColor(getResources().getColor(R.color.tdtext));
            mShop_Address.setTextColor(getResources().getColor(R.color.tdtext));
            mShop_Phone.setTextColor(getResources().getColor(R.color.tdtext));
            mShop_Email.setTextColor(getResources().getColor(R.color.tdtext));
        }

        mPhone_Action.setOnClickListener(this);
        mLocateme_Action.setOnClickListener(this);
        mReach_Website.setOnClickListener(this);

        Load_Bottom_View();

    }



    /**
     * Fetches the opening times for one shop key, passing "Y" as the second argument. The HUD
     * shows at the start and every success and failure branch dismisses it. Visibility changes are
     * only ever toward GONE or INVISIBLE, apart from the top layout, which is shown again on a
     * non-null result.
     */
    private void Hours_Api_Call(final int mSelect_shopsk) {
        mProgress.show();

        RestAdapter adapt = new RestAdapter.Builder().
                setEndpoint(Constants.host("https://api.example/mobileapp/")).build();

        ShopOpeningWebCalls mLogin = adapt.create(ShopOpeningWebCalls.class);
        mLogin.getShopOpeningTime(mSelect_shopsk,"Y", new Callback<ShopOpeningTimeListOutput>() {
            @Override
            public void success(ShopOpeningTimeListOutput Output, Response response) {
                // Only HTTP 200 counts as success; any other status in the success path is treated
                // like an empty result.
                if(response.getStatus()==200)
                {
                    mProgress.dismiss();
                    if(Output!=null)
                    {

                        // Persists the start day under the "StartDay" key before any other
                        // handling, even when the addresses are missing.
                        mPrefsMgr.setString("StartDay",Output.getStartDay());

                        mToplayout.setVisibility(View.VISIBLE);

                        if(Output.getAddresses()!=null)
                        {
                            //Set Phone number
                            if(!TextUtils.isEmpty(Output.getAddresses().getOfficePhone())) {
                                // The label comes from the "Phone" preference string and is joined
                                // to the number with a space; the raw number is kept separately
                                // for the dialer.
                                mShop_Phone.setText(mPrefsMgr.getString("Phone", " ") + " " + Output.getAddresses().getOfficePhone());
                                mCall_Phone=Output.getAddresses().getOfficePhone();
                            }else
                            {
                                mPhone_Action.setVisibility(View.INVISIBLE);
                                mShop_Phone.setVisibility(View.GONE);
                            }

                            //website
                            if(!TextUtils.isEmpty(Output.getAddresses().getWebURL()))
                            {
                                mWebsite_Url=Output.getAddresses().getWebURL();
                            }else
                            {
                                mReach_Website.setVisibility(View.INVISIBLE);

                            }

                            //Location

                            mAddress="";
                            if(!TextUtils.isEmpty(Output.getAddresses().getAddressLine1()))
                            {
                                mAddress=Output.getAddresses().getAddressLine1();
                            }
                            if(!TextUtils.isEmpty(Output.getAddresses().getCity()))
                            {
                                mAddress=mAddress+","+Output.getAddresses().getCity();
                            }
                            if(!TextUtils.isEmpty(Output.getAddresses().getState()))
                            {
                                mAddress=mAddress+","+Output.getAddresses().getState();
                            }
                            if(!TextUtils.isEmpty(Output.getAddresses().getCountry()))
                            {
                                mAddress=mAddress+","+Output.getAddresses().getCountry();
                            }else
                            {
                                mAddress="";
                            }
                            if(TextUtils.isEmpty(mAddress))
                            {
                                mLocateme_Action.setVisibility(View.INVISIBLE);
                            }else
                            {
                                if(mAddress.startsWith(",,"))
                                {
                                    mAddress=mAddress.replace(",,"," ");
                                }else if(mAddress.startsWith(","))
                                {
                                    mAddress=mAddress.replace(","," ");
                                }
                            }

                            // The shop name is taken from the first hours entry only, so the
                            // header is hidden when the list is null or empty or the first name is
                            // empty.
                            if(Output.getShopOpeningHoursList()!=null && Output.getShopOpeningHoursList().size()>0
                                    && !TextUtils.isEmpty(Output.getShopOpeningHoursList().get(0).getShopName()))
                            {
                                mShopname.setText(Output.getShopOpeningHoursList().get(0).getShopName());
                            }else
                            {
                                mShopname.setVisibility(View.GONE);
                            }

                            // The displayed address uses a multi-line format that differs from
                            // mAddress. Example: "12 Main St", "Springfield", zip "12345", "IL",
                            // "USA" becomes "12 Main St\nSpringfield - 12345\nIL,USA". Unlike
                            // mAddress, it keeps whatever parts exist even without a country.
                            String ShopAddress="";
                            if(!TextUtils.isEmpty(Output.getAddresses().getAddressLine1()))
                            {
                                ShopAddress=Output.getAddresses().getAddressLine1();
                            }

                            if(!TextUtils.isEmpty(Output.getAddresses().getCity()))
                            {
                                ShopAddress=ShopAddress+"\n"+Output.getAddresses().getCity();
                            }

                            if(!TextUtils.isEmpty(Output.getAddresses().getZipCode()))
                            {
                                ShopAddress=ShopAddress+" - "+Output.getAddresses().getZipCode();
                            }
                            if(!TextUtils.isEmpty(Output.getAddresses().getState()))
                            {
                                ShopAddress=ShopAddress+"\n"+Output.getAddresses().getState();
                            }
                            if(!TextUtils.isEmpty(Output.getAddresses().getCountry()))
                            {
                                ShopAddress=ShopAddress+","+Output.getAddresses().getCountry();
                            }
                            mShop_Address.setText(ShopAddress);

                            //EmailID
                            if(!TextUtils.isEmpty(Output.getAddresses().getEMailID()))
                            {
                                mShop_Email.setText(mPrefsMgr.getString("Email", " ")+" "+Output.getAddresses().getEMailID());
                            }else
                            {
                                mShop_Email.setVisibility(View.GONE);
                            }

                        }else
                        {
                            // With no addresses object, the whole details block is hidden, but the
                            // hours list below is still filled.
                            mDetail_layout.setVisibility(View.GONE);
                        }

                        if(Output.getShopOpeningHoursList()!=null)
                        {
                            if(Output.getShopOpeningHoursList().size()>0)
                            {
                                if(!TextUtils.isEmpty(Output.getStartDay()))
                                {
                                    // The week is rotated when it should start on Monday but the
                                    // server lists Sunday first. Example: [Sun, Mon, …, Sat]
                                    // becomes [Mon, …, Sat, Sun]. The list is mutated in place
                                    // before it is handed to the adapter.
                                    if(Output.getStartDay().equalsIgnoreCase("Monday")&&Output.getShopOpeningHoursList().get(0).getDay().equalsIgnoreCase("Sunday"))
                                    {
                                        ShopOpeningTimeListOutput.ShopOpeningHoursList list=Output.getShopOpeningHoursList().get(0);
                                        Output.getShopOpeningHoursList().remove(0);
                                        Output.getShopOpeningHoursList().add(list);
                                    }
                                }
                                mHours_list.setAdapter(new Office_Hours_Adapter(getActivity(),Output.getShopOpeningHoursList()));
                            }else
                            {
                                mHours_list.setVisibility(View.GONE);
                            }
                        }else
                        {
                            mHours_list.setVisibility(View.GONE);
                        }


                    }else
                    {
                        // A null body hides the top layout and shows the "no_data" text, the same
                        // as a non-200 status.
                        mToplayout.setVisibility(View.GONE);
                        Show_Toast(mPrefsMgr.getString("no_data", " "), true);
                    }
                }else
                {
                    mProgress.dismiss();
                    mToplayout.setVisibility(View.GONE);
                    Show_Toast(mPrefsMgr.getString("no_data", " "), true);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network errors show the "verifyint" text, and all other failures show
                // "validationfailed". The localized message is replaced in both branches.
                String msg = " ";
                mProgress.dismiss();
                msg = error.getLocalizedMessage();
                if (error.isNetworkError()) {
                    msg = mPrefsMgr.getString("verifyint"," ");
                } else {
                    msg = mPrefsMgr.getString("validationfailed"," ");
                }
                Show_Toast(msg, false);

            }
        });

    }



    /**
     * Themes the four bottom-tab icons, with the tools icon in the highlight color as the current
     * tab. Home, vehicle and profile each set Constants.Dynamic_Tabclick and a tab index (0, 2 and
     * 3), then start MainActivity. The tools icon finishes the host activity instead.
     */
    private void Load_Bottom_View() {

        LinearLayout layout_top= (LinearLayout) mView.findViewById(R.id.layout_top);
        ImageView image_home=(ImageView)mView.findViewById(R.id.home);
        ImageView image_tools=(ImageView)mView.findViewById(R.id.tools);
        ImageView image_vehicle=(ImageView)mView.findViewById(R.id.vehicle);
        ImageView image_Profile=(ImageView)mView.findViewById(R.id.profile);

        //Color set
        image_home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        image_tools.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        image_vehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        image_Profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        if(!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor()))
        {
            layout_top.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        }else
        {
            // Zero is a fully transparent ARGB value, so the bar shows whatever is behind it.
            layout_top.setBackgroundColor(0);
        }
        image_home.setOnClickListener(view -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 0;
            Office_Hours_Fragment mToolsPage = new Office_Hours_Fragment();
            Intent i = new Intent(getActivity(), MainActivity.class);
            startActivity(i);
            FragmentManager fragmentmanager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentmanager.beginTransaction();
            // The instance removed here is freshly constructed and was never added, so this
            // transaction does not touch the fragment that is on screen.
            fragmentTransaction.remove(mToolsPage).commit();


        });

        image_Profile.setOnClickListener(view -> {

            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 3;
            Office_Hours_Fragment mToolsPage = new Office_Hours_Fragment();
            Intent ip = new Intent(getActivity(), MainActivity.class);
            startActivity(ip);
            FragmentManager fragmentmanago = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransactio = fragmentmanago.beginTransaction();
            fragmentTransactio.remove(mToolsPage).commit();

        });

        image_vehicle.setOnClickListener(view -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 2;
            Office_Hours_Fragment mToolsPage = new Office_Hours_Fragment();
            Intent ip = new Intent(getActivity(), MainActivity.class);
            startActivity(ip);
            FragmentManager fragmentmanago = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransactio = fragmentmanago.beginTransaction();
            fragmentTransactio.remove(mToolsPage).commit();
        });

        image_tools.setOnClickListener(view -> getActivity().finish());

    }

    /**
     * Shows a short Toast.
     */
    public void Show_Toast(String msg, boolean b) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone:
                makePhoneCall();
                break;
            // Opens the preferred-location picker with position 1 and the ask-my-mechanic flag
            // cleared, then finishes this activity. A new selection therefore arrives through a
            // fresh activity rather than through this fragment's onResume.
            case R.id.filters:
                Constants.aPosition_PrefLoc=1;
                Constants.mIspreferredaskmymechanic=false;
                Intent i=new Intent(getActivity(), PreferredLoc_Option.class);
                startActivity(i);
                getActivity().finish();
                break;
            case R.id.locateme:
                // Both the locate and website actions check connectivity first and show the
                // "verifyint" text when offline.
                if(CommonCheck.isNetworkAvailable(getActivity())) {
                    Intent mLocate = new Intent(getActivity(), MyLocationActivity.class);
                    startActivity(mLocate);
                }else
                {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "), false);
                }
                break;
            case R.id.reachwebsite:
                if(CommonCheck.isNetworkAvailable(getActivity())) {
                    // The URL is empty until a response supplied one. The shop name passed along
                    // is whatever the header text currently shows, and is empty if no name has
                    // been set.
                    if(!TextUtils.isEmpty(mWebsite_Url)) {
                        Intent website=new Intent(getActivity(),Website_Load.class);
                        website.putExtra("url",mWebsite_Url);
                        website.putExtra("mShopname",mShopname.getText().toString());
                        startActivity(website);
                    }else
                    {
                        Toast.makeText(getActivity(),mPrefsMgr.getString("no_data"," "),Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "), false);
                }
                break;
        }
    }


    public void makePhoneCall() {
        callPhone();
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer prefilled with the number and needs no call permission; the
        // user still has to press call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + mCall_Phone));
        startActivity(phoneIntent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so each shop selection triggers one fetch and
        // later resumes do not repeat it.
        if(Constants.mPreferred_ShopSelection)
        {
            Constants.mPreferred_ShopSelection=false;
            Hours_Api_Call(Constants.mPreferred_ShopSk);
        }

    }
}
