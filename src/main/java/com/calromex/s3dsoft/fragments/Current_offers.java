/*
 * Shows a list of offers as pages in a ViewPager, with a bottom tab bar and a location-filter icon
 * that belongs to the host activity. The fragment is the view side of an OfferPresenter. onResume
 * requests offers only when Constants.mPreferred_ShopSelection is set, and the presenter answers
 * through OfferResult (code 33) or Error. OfferResult copies each response offer into an
 * OfferList. When Constants.isOfferclick is set, it looks for the offer whose key equals
 * Constants.mOffers_Clickedpos, posts a statistic for it to the server and opens the pager on it.
 * The filter icon opens PreferredLoc_Option and finishes the activity, and the tab icons set
 * shared tab fields before starting MainActivity.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.OfferStat_Request;
import com.calromex.s3dsoft.Response_Model.ListOfOffers_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.ToolsPage;
import com.calromex.s3dsoft.adapters.Offer_Pager_Adapter;
import com.calromex.s3dsoft.models.OfferList;
import com.calromex.s3dsoft.models.Server_Message_Response;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.OfferPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Current_offers extends Fragment implements IViews.Offer,View.OnClickListener{
    View mView;
    ViewPager mView_Pager;
    View mSnackbar_view;
    private PreferenceManager mPrefsMgr;
    /**
     * Replaced as a whole by the newly built list on every successful result.
     */
    ArrayList<OfferList> mOffer_list_array = new ArrayList<>();
    ImageView mNo_Records;
    IPresenters.IOfferPresenter mPresenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.offer_frag_page, container, false);
        return mView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    private void Variableinit() {
        // Clears any pending notification type each time this view is set up.
        Constants.mClickednotificationType = "";
        mPrefsMgr = PreferenceManager.getInstance();
        mPresenter = new OfferPresenter(this);
        mView_Pager = (ViewPager) mView.findViewById(R.id.view_pager);
        mNo_Records = mView.findViewById(R.id.txt_no_records_found);
        // The filter icon is looked up in the host activity's layout, not in this fragment's view.
        ImageView filter = getActivity().findViewById(R.id.filters);

        // The location filter is shown only when more than one location exists. A negative count
        // leaves its visibility unchanged.
        if (ToolsPage.mLocation_Count == 0 || ToolsPage.mLocation_Count == 1) {
            filter.setVisibility(View.GONE);
        } else if (ToolsPage.mLocation_Count > 1) {
            filter.setVisibility(View.VISIBLE);
        }

        // Tints the icon with the title colour when one is set; a malformed value still throws
        // here.
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            filter.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        }
        Glide.with(getActivity()).load(R.drawable.globe_solid).into(filter);

        filter.setOnClickListener(this);
        Load_Bottom_View();


    }

    private void Load_Bottom_View() {
        LinearLayout layout_top = mView.findViewById(R.id.layout_top);
        ImageView ic_home = mView.findViewById(R.id.home);
        ImageView ic_tools = mView.findViewById(R.id.tools);
        ImageView ic_vehicle = mView.findViewById(R.id.vehicle);
        ImageView ic_profile = mView.findViewById(R.id.profile);

        // Unlike the top bar colour below, the tab colours are parsed with no empty check, so
        // these LoginDetails values must hold valid colour strings.
        ic_home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        ic_tools.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        ic_vehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        ic_profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            layout_top.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            layout_top.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }

        ic_home.setOnClickListener((View v) -> {
            // The shared tab fields are set before MainActivity starts so they are in place when
            // it starts. Home uses position 0, vehicle 2 and profile 3.
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 0;
            Current_offers frag = new Current_offers();
            startActivity(new Intent(getActivity(), MainActivity.class));
            (getActivity()).getSupportFragmentManager().beginTransaction().remove(frag).commit();
        });
        ic_profile.setOnClickListener((View v) -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 3;
            Current_offers frag = new Current_offers();
            startActivity(new Intent(getActivity(), MainActivity.class));
            (getActivity()).getSupportFragmentManager().beginTransaction().remove(frag).commit();
        });
        ic_vehicle.setOnClickListener((View v) -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 2;
            Current_offers frag = new Current_offers();
            startActivity(new Intent(getActivity(), MainActivity.class));
            (getActivity()).getSupportFragmentManager().beginTransaction().remove(frag).commit();
        });
        // The tools tab is the current screen, so it only finishes the host activity.
        ic_tools.setOnClickListener((View v) -> getActivity().finish());
    }

    /**
     * There is no progress indicator, so showProcess and hideProcess do nothing.
     */
    @Override
    public void showProcess() {

    }

    @Override
    public void hideProcess() {

    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(getActivity(),message,true);
    }

    /**
     * This shows a plain short Toast, unlike showToast, which goes through AppUtils.
     */
    public void Show_Toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OfferResult(int from, Object data) {
        // Only result code 33 is handled; other codes are ignored.
        if (from == 33) {
            // The clicked offer key is read once before the loop, because the loop overwrites
            // Constants.mOffers_Clickedpos with a page index.
            int sk = Constants.mOffers_Clickedpos;
            ListOfOffers_Response mArray = (ListOfOffers_Response) data;
            ArrayList<OfferList> buffer=new ArrayList<>();
            for (int i = 0; i < mArray.getOffersList().size(); i++) {

                if (Constants.isOfferclick) {
                    String _sk = mArray.getOffersList().get(i).getOfferSK();
                    // Keys are compared as strings, ignoring case.
                    if (_sk.equalsIgnoreCase(String.valueOf(sk))) {
                        CheckOfferStat(_sk);
                        // Once a match is found, the shared field holds its page index and the
                        // flag is cleared, so later items neither match nor reset it. For example,
                        // with key 57 and offers keyed 12, 57 and 90: index 0 resets the field to
                        // 0, index 1 matches, posts the statistic and stores 1, and the pager
                        // opens on page 1.
                        Constants.mOffers_Clickedpos = i;
                        Constants.isOfferclick = false;
                    } else {
                        Constants.mOffers_Clickedpos = 0;
                    }
                }

                OfferList mOffer_List = new OfferList();

                mOffer_List.setOfferName(mArray.getOffersList().get(i).getOfferName());
                mOffer_List.setOfferDesc(mArray.getOffersList().get(i).getOfferDesc());

                String v_From = mArray.getOffersList().get(i).getValidFrom();
                String v_Till = mArray.getOffersList().get(i).getValidTill();
                mOffer_List.setValidFrom(v_From);
                mOffer_List.setValidTill(v_Till);



                mOffer_List.setImage(mArray.getOffersList().get(i).getImage());
                mOffer_List.setOfferCode(mArray.getOffersList().get(i).getOfferCode());
                mOffer_List.setOfferSiteURL(mArray.getOffersList().get(i).getOfferSiteURL());
                // Integer.parseInt throws NumberFormatException if the server sends a non-numeric
                // offer key.
                mOffer_List.setOfferSK(Integer.parseInt(mArray.getOffersList().get(i).getOfferSK()));
                mOffer_List.setShowOdometers(mArray.getOffersList().get(i).getShowOdometers());
                mOffer_List.setShowOffers(mArray.getOffersList().get(i).getShowOffers());
                mOffer_List.setShowTime(mArray.getOffersList().get(i).getShowTime());
                mOffer_List.setShowComment(mArray.getOffersList().get(i).getShowComment());
                mOffer_List.setShopSK(mArray.getOffersList().get(i).getShopSK());
                mOffer_List.setShopName(mArray.getOffersList().get(i).getShopName());
                mOffer_List.setDay(mArray.getOffersList().get(i).getDay());
                buffer.add(mOffer_List);
            }

            // The flag is also cleared when no offer matched, so a later result won't search
            // again.
            Constants.isOfferclick=false;
            mOffer_list_array = buffer;

            if (mOffer_list_array.size() > 0) {
                mNo_Records.setVisibility(View.GONE);
                mView_Pager.setAdapter(new Offer_Pager_Adapter(getActivity(), mOffer_list_array));
                // The pager opens on the matched offer's page, or on page 0 when nothing matched.
                mView_Pager.setCurrentItem(Constants.mOffers_Clickedpos);
            } else {
                mNo_Records.setVisibility(View.VISIBLE);
                // An empty list shows the no-records image, tinted with the subtitle colour.
                mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Posts a statistic for the offer and the customer. Both callbacks are empty, so the response
     * and any failure are ignored.
     */
    private void CheckOfferStat(String sk) {
        OfferStat_Request mReq = new OfferStat_Request();
        mReq.setOfferSK(sk);
        mReq.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));

        Call<Server_Message_Response> caller = CommonCheck.GetServicesUpgrade().CheckOfferStatistics(mReq);

        caller.enqueue(new Callback<Server_Message_Response>() {
            @Override
            public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
            }

            @Override
            public void onFailure(Call<Server_Message_Response> call, Throwable t) {

            }
        });
    }


    @Override
    public void Error(int from, String message) {
        hideProcess();
        // The message "failed" shows the no-records image and leaves any existing pages in place.
        // Other messages are shown as a toast.
        if(message.equals("failed")){
            mNo_Records.setVisibility(View.VISIBLE);
        }else{
            showToast(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed here, so each request needs it set again; a resume without it loads
        // nothing.
        if (Constants.mPreferred_ShopSelection) {
            Constants.mPreferred_ShopSelection = false;
            mPresenter.getOfferList(Constants.mPreferred_ShopSk,getActivity());
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.filters) {
            // The shared location-picker fields are set before PreferredLoc_Option starts, and the
            // host activity is then finished.
            Constants.aPosition_PrefLoc = 2;
            Constants.mIspreferredaskmymechanic = false;
            startActivity(new Intent(getActivity(), PreferredLoc_Option.class));
            getActivity().finish();
        }
    }
}
