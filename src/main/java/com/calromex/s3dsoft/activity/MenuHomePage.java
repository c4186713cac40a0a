/*
 * Builds the home tab: it styles the appointment and ask-a-mechanic buttons with colors from
 * LoginDetails and labels from PreferenceManager, then loads the offer list and shows it either as
 * a cycling slider or as a single tappable image. Variableinit runs once the view exists and does
 * three things in order: it wires the views, starts the asynchronous offers call, and routes any
 * pending notification type. The notification routing does not wait for the offers call.
 * Load_SliderOffers hands its result to dynamic. That method reads banner_status, a field the
 * response handler sets, to decide what a tap on the single image does. Every screen this class
 * opens is MenuDetailsPage, chosen by an int under Constants.ACTIVITY, except for
 * PreferredLoc_Option and Notification_View.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.ListOfOffers_Request;
import com.calromex.s3dsoft.Response_Model.ListOfOffers_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.extra.DynamicImage.SliderLayout;
import com.calromex.s3dsoft.new_.extra.DynamicImage.SliderTypes.BaseSliderView;
import com.calromex.s3dsoft.new_.extra.DynamicImage.SliderTypes.TextSliderView;
import com.calromex.s3dsoft.new_.extra.DynamicImage.Tricks.ViewPagerEx;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The slider and page callbacks required by these interfaces have empty bodies. The two buttons
 * are the only views routed to onClick.
 */
public class MenuHomePage extends Fragment implements View.OnClickListener,BaseSliderView.OnSliderClickListener,ViewPagerEx.OnPageChangeListener {


    private SliderLayout mSliderLayout;
    private ImageView mSingleSlider;
    private View mView;
    private PreferenceManager mPrefsMgr;
    private TextView mNoofferTitle;
    /**
     * One list is reused for every load. The response handler clears it before refilling, and
     * dynamic keeps a reference to it inside its click lambdas.
     */
    private ArrayList<ListOfOffers_Response.OffersList> mListOfOffers = new ArrayList<>();
    private KProgressHUD mProgress;
    /**
     * Set to 0 when the response carries a banner image and to 1 when it carries a plain offer
     * list. It is passed into every TextSliderView and read when the single image is tapped.
     */
    int banner_status = 0;


    public MenuHomePage() {
        // Required empty public constructor
    }


    /**
     * Only inflates the layout. The views are looked up later in onViewCreated, once the root has
     * been returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.content_tools_page, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Variableinit(view);


    }

    /**
     * The order matters here. The views and the progress HUD must be assigned before
     * Load_SliderOffers runs, because its callback and dynamic both use them.
     */
    private void Variableinit(View view) {
        mPrefsMgr = PreferenceManager.getInstance();
        mNoofferTitle = (TextView) view.findViewById(R.id.txt_no_offer);
        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        mSingleSlider = (ImageView) view.findViewById(R.id.singleslider);
        // Cancellable, so the user can dismiss the spinner while the request is still running.
        // Load_SliderOffers shows it.
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        RelativeLayout mAppointment_View = (RelativeLayout) view.findViewById(R.id.appointmentlayoutview);
        ImageView mAppointment_Icon = (ImageView) view.findViewById(R.id.icons);
        TextView mAppointmentTitle = (TextView) view.findViewById(R.id.appointment_title);
        RelativeLayout mAskAMech_View = (RelativeLayout) view.findViewById(R.id.asklayoutview);
        ImageView mAskAMech_Icon = (ImageView) view.findViewById(R.id.iconsask);
        TextView mAskMyMech_Title = (TextView) view.findViewById(R.id.askmymech_title);
        mNoofferTitle.setText(mPrefsMgr.getString("No_offers_available", " "));

        // Color.parseColor throws IllegalArgumentException for a string that is not a valid color.
        // The isEmpty guard only covers a missing value.
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            mNoofferTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        }
        GradientDrawable mBGDrawable = new GradientDrawable();
        mBGDrawable.setShape(GradientDrawable.RECTANGLE);
        // Like the other colors, this one is checked for emptiness and is applied only when it is
        // set.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            mBGDrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
        // Eight values give an x and y radius for each of the four corners, so every corner is
        // rounded by 15 px.
        mBGDrawable.setCornerRadii(new float[]{15f, 15f, 15f, 15f, 15f, 15f, 15f, 15f});
        // Both layouts get the same drawable instance, so they share one shape and one color.
        mAppointment_View.setBackground(mBGDrawable);
        mAskAMech_View.setBackground(mBGDrawable);


        if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
            mAppointmentTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            mAskMyMech_Title.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        }
        if (!TextUtils.isEmpty(LoginDetails.getIconColor())) {
            mAppointment_Icon.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
            mAskAMech_Icon.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));

        }

        mAppointmentTitle.setText(mPrefsMgr.getString("Appointments", " "));
        mAskMyMech_Title.setText(mPrefsMgr.getString("Ask_My_Mechanic", " "));



        /**** Button Click Action ****/
        mAppointment_View.setOnClickListener(this);
        mAskAMech_View.setOnClickListener(this);


        // The call is asynchronous. The slider fills in later, while the notification checks below
        // run right away.
        Load_SliderOffers();

        // Constants.mClickednotificationType is a static that is set outside this class. The target
        // screens clear it; INFO and RateUs are cleared here, as their screens do not.
        if (!TextUtils.isEmpty(Constants.mClickednotificationType)) {
            // Each type is matched without regard to case. ASKM opens code 6 and appointment opens
            // code 8, the same codes the two buttons use in onClick.
            if (Constants.mClickednotificationType.equalsIgnoreCase("ASKM")) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 6);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }else if(Constants.mClickednotificationType.equalsIgnoreCase("appointment")){
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 8);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }else if(Constants.mClickednotificationType.equalsIgnoreCase("OFFPRO")){
                // The offers screen loads the list of the shop chosen here, as the tools tab's
                // offers row does.
                Constants.mPreferred_ShopSelection = true;
                Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 4);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
            else if(Constants.mClickednotificationType.equalsIgnoreCase("INFO")){
                Constants.mClickednotificationType = "";
                Intent intent = new Intent(getActivity(), Notification_View.class);
                startActivity(intent);
            }
            else if(Constants.mClickednotificationType.equalsIgnoreCase("RateUs")){
                Constants.mClickednotificationType = "";
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY, 15);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
           else if(Constants.mClickednotificationType.equalsIgnoreCase("SERVREM")){
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.ACTIVITY,10);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }


    }

    /**
     * Slider Offers API Method
     **/
    private void Load_SliderOffers() {

        // Every branch of onResponse and onFailure dismisses the HUD, and dynamic dismisses it
        // once more at its end.
        mProgress.show();
        /**** Passing the required filed in a request p_object ****/
        ListOfOffers_Request mOffers_Req = new ListOfOffers_Request();
        // Both keys come from the logged-in session and are sent as strings.
        mOffers_Req.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        mOffers_Req.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mOffers_Req.setNeedLangaugeLabel("Y");
        /*** Sending  to API Service with ListOfOffers_Response ***/
        Call<ListOfOffers_Response> response_call = CommonCheck.GetServicesUpgrade().GetListOfOffers(mOffers_Req);
        response_call.enqueue(new Callback<ListOfOffers_Response>() {
            @Override
            public void onResponse(Call<ListOfOffers_Response> call, Response<ListOfOffers_Response> response) {


                // On any other status code only the HUD is dismissed. The slider keeps whatever it
                // showed before.
                if (response.code() == 200) {
                    mProgress.dismiss();
                    ListOfOffers_Response mListResponse = response.body();
                    if (mListResponse != null) {
                        // The list is cleared first so that a repeated load replaces the entries
                        // instead of appending to them.
                        mListOfOffers.clear();
                        if (mListResponse.getOffersList() != null) {
                            mSliderLayout.setVisibility(View.VISIBLE);
                            mSingleSlider.setVisibility(View.GONE);
                            // A banner takes precedence over the offer list. For example, a
                            // response with a banner and three offers yields one entry holding the
                            // banner image and the login shop key, with banner_status set to 0.
                            // dynamic then takes its single-entry path, and a tap only shows the
                            // no-offers toast.
                            if(!TextUtils.isEmpty(mListResponse.getOfferBanner())){
                                banner_status=0;
                                ListOfOffers_Response.OffersList mListObj = new ListOfOffers_Response.OffersList();
                                if(!TextUtils.isEmpty(mListResponse.getOfferBanner())){
                                    mListObj.setImage(mListResponse.getOfferBanner());
                                }
                                mListObj.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                                mListOfOffers.add(mListObj);
                                dynamic(mListOfOffers);
                            }else if(mListResponse.getOffersList()!=null) {
                                // For example, a response with no banner and three offers copies
                                // all three entries and sets banner_status to 1. dynamic then
                                // builds a three-slide slider.
                                if (mListResponse.getOffersList().size() > 0) {
                                    banner_status=1;
                                    mListOfOffers.addAll(mListResponse.getOffersList());
                                    dynamic(mListOfOffers);
                                }else{
                                    mNoofferTitle.setVisibility(View.VISIBLE);
                                    mSliderLayout.removeAllSliders();
                                }
                            }else{
                                mNoofferTitle.setVisibility(View.VISIBLE);
                                mSliderLayout.removeAllSliders();
                            }
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ListOfOffers_Response> call, Throwable t) {
                mProgress.dismiss();
            }
        });


    }

    /***
     * Dynamic Offers Display
     ***/
    private void dynamic(final ArrayList<ListOfOffers_Response.OffersList> mOffersList) {
        // Existing slides are removed first, so calling this again replaces the slider content
        // instead of adding to it.
        mSliderLayout.removeAllSliders();
        if (mOffersList != null) {
            // With more than one entry, the multi-slide slider is used. A list of size zero falls
            // through, so the slider is simply emptied and the HUD dismissed.
            if (mOffersList.size() > 1) {
                mSliderLayout.setVisibility(View.VISIBLE);
                mSingleSlider.setVisibility(View.GONE);
                for (int i = 0; i < mOffersList.size(); i++) {
                    // Entries without an image are skipped, but each slide still carries its list
                    // index as its tag. For example, if three entries have no image in the middle
                    // one, the slides are tagged 0 and 2.
                    if (!TextUtils.isEmpty(mOffersList.get(i).getImage())) {
                        // This is overwritten on every iteration, so the layout ends up tagged
                        // with the index of the last entry that has an image.
                        mSliderLayout.setTag(Integer.valueOf(i));
                        // getShopSK() goes through Integer.parseInt, so a null or non-numeric shop
                        // key throws NumberFormatException. Banner entries built in
                        // Load_SliderOffers carry the login shop's key.
                        TextSliderView textSliderView = new TextSliderView(getActivity(),banner_status,Integer.parseInt(mOffersList.get(i).getShopSK()));
                        textSliderView.image(mOffersList.get(i).getImage())
                                .setOnSliderClickListener(this);
                        textSliderView.setTag(i);
                        textSliderView.offerSK(mOffersList.get(i).getOfferSK());
                        // Replaces the listener set two lines up with a no-op; the slide itself
                        // opens its offer on a tap.
                        textSliderView.setOnSliderClickListener(v -> {
                        });
                        mSliderLayout.addSlider(textSliderView);
                        mSliderLayout.startAutoCycle();
                    }
                }
                // Auto-cycling is started once more after 2000 ms, on the looper of the thread
                // running this method. That is the main thread when the method is reached from the
                // Retrofit callback.
                new Handler().postDelayed(() -> mSliderLayout.startAutoCycle(),
                        2000);
            } else if (mOffersList.size() == 1) {
                if (!TextUtils.isEmpty(mOffersList.get(0).getImage())) {
                    mSliderLayout.setVisibility(View.GONE);
                    mSingleSlider.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(mOffersList.get(0).getImage())) {
                        try {
                            Picasso.with(getActivity())
                                    .load(mOffersList.get(0).getImage())
                                    .into(mSingleSlider);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A tap opens the offers screen (code 4) for the entry's shop at position 0,
                    // but only when banner_status is 1. A banner-only result shows the no-offers
                    // toast instead.
                    mSingleSlider.setOnClickListener(v -> {
                        LoginDetails.offerClicked = 0;
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.ACTIVITY, 4);
                        if(banner_status==1) {
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = Integer.parseInt(mOffersList.get(0).getShopSK());
                            Constants.mOffers_Clickedpos = 0;

                            Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }else{
                            Toast.makeText(getContext(),mPrefsMgr.getString("No_offers_available", " "),Toast.LENGTH_SHORT).show();
                        }

                    });
                    // A slide is still added to the slider even though the slider is hidden in
                    // this branch.
                    TextSliderView textSliderView = new TextSliderView(getActivity(),banner_status,Integer.parseInt(mOffersList.get(0).getShopSK()));
                    textSliderView.image(mOffersList.get(0).getImage())
                            .setOnSliderClickListener(this);
                    textSliderView.setTag(0);
                    textSliderView.setOnSliderClickListener(v -> {
                    });
                    mSliderLayout.addSlider(textSliderView);
                } else {
                    // The single entry has no image, so the ImageView shows a white background.
                    // The hidden slider gets a slide with a fixed placeholder image address.
                    mSliderLayout.setVisibility(View.GONE);
                    mSingleSlider.setVisibility(View.VISIBLE);
                    mSingleSlider.setBackgroundColor(Color.WHITE);
                    mSingleSlider.setOnClickListener(v -> {
                        LoginDetails.offerClicked = 0;
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.ACTIVITY, 4);
                        if(banner_status==1) {
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = Integer.parseInt(mOffersList.get(0).getShopSK());
                            Constants.mOffers_Clickedpos = 0;
                            Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }else{
                            Toast.makeText(getContext(),mPrefsMgr.getString("No_offers_available", " "),Toast.LENGTH_SHORT).show();
                        }

                    });
                    TextSliderView textSliderView = new TextSliderView(getActivity(),banner_status,Integer.parseInt(mOffersList.get(0).getShopSK()));
                    textSliderView.image("https://upload.wikimedia.org/wikipedia/commons/thumb/6/6c/No_image_3x4.svg/1024px-No_image_3x4.png")
                            .setOnSliderClickListener(this);
                    textSliderView.setTag(0);
                    textSliderView.setOnSliderClickListener(v -> {
                    });
                    mSliderLayout.addSlider(textSliderView);
                }
            }

        }
        // Runs on every path through this method, including when mOffersList is null.
        mProgress.dismiss();
    }


    /**
     * Each slide's listener is replaced with a no-op in dynamic, so nothing is routed here from
     * those slides.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A single Bundle is created up front and filled by whichever case matches the clicked view's
     * id.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.appointmentlayoutview:

                // Clears the chat notification counter and any promo code before the appointments
                // screen (code 8) opens.
                Constants.mChat_notify = 0;
                Constants.promocode = null;
                bundle.putInt(Constants.ACTIVITY, 8);
                Intent intent = new Intent(getActivity(), MenuDetailsPage.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.asklayoutview:
                // If the single-location flag is empty, the click does nothing.
                if (!TextUtils.isEmpty(LoginDetails.GetSingleLocation())) {
                    String mSingleLocation = LoginDetails.GetSingleLocation();
                    // Any value other than "0" uses the login shop directly and opens code 6.
                    if (!mSingleLocation.equalsIgnoreCase("0")) {
                        Constants.mPreferred_ShopSk = LoginDetails.getSHOP_CUSTOMER_SK();
                        bundle.putInt(Constants.ACTIVITY, 6);
                        Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);

                        mIntent.putExtras(bundle);
                        getActivity().startActivity(mIntent);
                    } else {
                        String mSingle_LocationID = LoginDetails.GetPreferredLocation();

                        if (!TextUtils.isEmpty(mSingle_LocationID)) {
                            // Several shops are stored as a comma-separated list. For example,
                            // "12,15" opens the location chooser with the ask-my-mechanic flag
                            // set, while "12" skips the chooser and uses shop 12.
                            if (mSingle_LocationID.contains(",")) {
                                Constants.mIspreferredaskmymechanic=true;
                                Constants.aPosition_PrefLoc = 3;
                                Intent mIntent = new Intent(getActivity(), PreferredLoc_Option.class);
                                startActivity(mIntent);
                            } else {
                                Constants.aPosition_PrefLoc = 3;
                                // Integer.parseInt throws NumberFormatException if the single
                                // stored ID is not numeric.
                                Constants.mPreferred_ShopSk = Integer.parseInt(mSingle_LocationID);
                                bundle.putInt(Constants.ACTIVITY, 6);
                                Intent mIntent = new Intent(getActivity(), MenuDetailsPage.class);

                                mIntent.putExtras(bundle);
                                getActivity().startActivity(mIntent);

                            }
                        } else {
                            // With no preferred location stored, the chooser opens without setting
                            // mIspreferredaskmymechanic.
                            Constants.aPosition_PrefLoc = 3;
                            Intent mIntent = new Intent(getActivity(), PreferredLoc_Option.class);
                            startActivity(mIntent);
                        }
                    }

                }

                break;
        }

    }






}
