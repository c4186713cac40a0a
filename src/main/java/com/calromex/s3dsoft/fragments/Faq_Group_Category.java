/*
 * Lists FAQ categories in a vertical RecyclerView and opens Faq_List_Activity for the category the
 * user picks. In onActivityCreated, Variableinit sets up the progress HUD and the list, then calls
 * Load_Faq_CategoryApi and Load_Bottom_View. On a successful response the whole response is saved
 * as JSON in preferences, its category list is copied into mFaq_List, and an adapter is built with
 * this fragment as its Faq_Cat_Onclick callback. onMethodCallback reads mFaq_List by position, so
 * it depends on a load having finished.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calromex.s3dsoft.Interface_Onclick.Faq_Cat_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.Faq_Category_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.activity.Faq_List_Activity;
import com.calromex.s3dsoft.adapters.Faq_Category_Adapter;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Faq_Group_Category extends Fragment implements Faq_Cat_Onclick {
    private View mView;
    private ImageView mNo_Faq_List;
    private KProgressHUD mProgress;
    private RecyclerView mFaq_Recyclerview;
    /**
     * Set only by a successful load; onMethodCallback indexes into it.
     */
    private List<Faq_Category_Response.FaqList> mFaq_List;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.faq_fragment_category, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity exists, and after onCreateView has set mView.
        Variableinit();

    }

    private void Variableinit() {
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mNo_Faq_List = mView.findViewById(R.id.ic_noquestions_ui);
        mFaq_Recyclerview = mView.findViewById(R.id.appointment_recycler);
        // false allows the RecyclerView to re-measure itself when the adapter contents change.
        mFaq_Recyclerview.setHasFixedSize(false);
        // Keeps up to 20 off-screen item views ready, so they can be reused without rebinding as
        // the user scrolls.
        mFaq_Recyclerview.setItemViewCacheSize(20);
        mFaq_Recyclerview.setDrawingCacheEnabled(true);
        mFaq_Recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Vertical, not reversed: categories run top to bottom in server order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFaq_Recyclerview.setLayoutManager(manager);
        // The request is queued before the bottom bar is styled; its callback only arrives later
        // on the main thread.
        Load_Faq_CategoryApi();
        Load_Bottom_View();
    }

    private void Load_Bottom_View() {
        LinearLayout mLayout = mView.findViewById(R.id.layout_top);
        ImageView mHome = mView.findViewById(R.id.home);
        ImageView mtoolImg = mView.findViewById(R.id.tools);
        ImageView mscanimg = mView.findViewById(R.id.vehicle);
        ImageView mprof = mView.findViewById(R.id.profile);
        // The tools icon gets the highlighted color, marking it as the current tab, and the other
        // three get the plain tab text color.
        mtoolImg.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mHome.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mscanimg.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mprof.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            mLayout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            // 0 is fully transparent when no status-bar color is set.
            mLayout.setBackgroundColor(0);
        }

        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.Dynamic_Tabclick = true;
                // Sets the static tab target (home 0, vehicle 2, profile 3) before it starts
                // MainActivity.
                Constants.DynamicTabPos = 0;
                Faq_Group_Category mFrag = new Faq_Group_Category();
                Intent timeClickintent = new Intent(getActivity(), MainActivity.class);
                startActivity(timeClickintent);
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFrag).commit();
            }
        });
        mprof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.Dynamic_Tabclick = true;
                Constants.DynamicTabPos = 3;
                Faq_Group_Category mFrag = new Faq_Group_Category();
                Intent timeClickintent = new Intent(getActivity(), MainActivity.class);
                startActivity(timeClickintent);
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFrag).commit();
            }
        });
        mscanimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.Dynamic_Tabclick = true;
                Constants.DynamicTabPos = 2;

                Faq_Group_Category mFrag = new Faq_Group_Category();
                Intent timeClickintent = new Intent(getActivity(), MainActivity.class);
                startActivity(timeClickintent);
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFrag).commit();

            }
        });
        mtoolImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current tab only finishes the host activity.
                getActivity().finish();
            }
        });
    }

    private void Load_Faq_CategoryApi() {
        mProgress.show();
        String mShop_customer_sk = String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK());
        // Same customer key and "Y" flag pattern as the FAQ list call, sent to the category
        // endpoint.
        CommonCheck.GetServicesUpgrade().Get_Faq_Category(mShop_customer_sk, "Y").enqueue(new Callback<Faq_Category_Response>() {
            @Override
            public void onResponse(Call<Faq_Category_Response> call, Response<Faq_Category_Response> response) {
                if (response.code() == 200) {
                    // Dismissed here and again after the branches; a second dismiss on a hidden
                    // HUD does nothing visible.
                    mProgress.dismiss();
                    Faq_Category_Response mFaq_Response = response.body();

                    if (mFaq_Response != null) {
                        // With an empty message, no branch below runs, and the views keep their
                        // state.
                        if (!TextUtils.isEmpty(mFaq_Response.getServerMsg().getMsg())) {

                            // The "SUCCESS" match ignores case.
                            if (mFaq_Response.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                if (mFaq_Response.getFaqList() != null) {

                                    PreferenceManager mPrefsMgr=PreferenceManager.getInstance();
                                     // Stores the full response under the "faqresponse" key as
                                     // Gson JSON, so it can be rebuilt later from preferences.
                                     mPrefsMgr.setString("faqresponse",new Gson().toJson(mFaq_Response));
                                    // Copying into a new ArrayList gives this fragment its own
                                    // list, separate from the one held by the response object.
                                    mFaq_List = new ArrayList<>(mFaq_Response.getFaqList());
                                    // Passing this fragment as the callback sends item clicks to
                                    // onMethodCallback with the item's adapter position.
                                    Faq_Category_Adapter mAdapter = new Faq_Category_Adapter(getActivity(), mFaq_List, Faq_Group_Category.this);
                                    mFaq_Recyclerview.setAdapter(mAdapter);
                                } else {
                                    mFaq_Recyclerview.setVisibility(View.GONE);
                                    mNo_Faq_List.setVisibility(View.VISIBLE);
                                    mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                            PorterDuff.Mode.SRC_IN);
                                }
                            } else {
                                mFaq_Recyclerview.setVisibility(View.GONE);
                                mNo_Faq_List.setVisibility(View.VISIBLE);
                                mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                        PorterDuff.Mode.SRC_IN);
                            }
                        }
                    } else {
                        mFaq_Recyclerview.setVisibility(View.GONE);
                        mNo_Faq_List.setVisibility(View.VISIBLE);
                        mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                PorterDuff.Mode.SRC_IN);
                    }
                    mProgress.dismiss();
                } else {
                    // A non-200 status or a network failure leaves the list visible and does not
                    // show the empty-state image.
                    mProgress.dismiss();
                    mFaq_Recyclerview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Faq_Category_Response> call, Throwable t) {
                mProgress.dismiss();
                mFaq_Recyclerview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMethodCallback(int pos) {
        Intent mIntent = new Intent(getActivity(), Faq_List_Activity.class);
        mIntent.putExtra("position",pos);
        mIntent.putExtra("catdesc",mFaq_List.get(pos).getCategory());
        startActivity(mIntent);
    }
}
