/*
 * Shows the shop's FAQ as an expandable list of questions, each with its answer as the only child.
 * Once the view exists, Variableinit sets shared tab flags, finds the views, then calls Load_Faq
 * for the data and Load_Bottom_View for the tab bar. Load_Faq runs an asynchronous Retrofit call,
 * turns active rows into Faq_Group entries, drops those without a question, and either sets the
 * adapter or shows the empty-state image. The progress HUD is shown before the call and dismissed
 * in every callback path. The bottom-bar handlers write the static Constants tab fields before
 * starting MainActivity.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.adapters.Faq_Expandable_Adapter;
import com.calromex.s3dsoft.models.FAQListOutput;
import com.calromex.s3dsoft.models.Faq_Child;
import com.calromex.s3dsoft.models.Faq_Group;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Faq_Fragment extends Fragment {
    View mView;
    ExpandableListView mFaq_list;
    /**
     * Child list for the group being built; each loop pass gives it a fresh list.
     */
    ArrayList<Faq_Child> ch_list = new ArrayList<>();
    /**
     * Groups passed to the adapter; the reference is final, but its contents are cleared and
     * rebuilt on every successful load.
     */
    final ArrayList<Faq_Group> list = new ArrayList<>();
    private KProgressHUD mProgress;
    ImageView mNo_Faq_List;
    private PreferenceManager mPrefsMgr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.faq_fragment_view, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here so that mView, set in onCreateView, is ready before any findViewById call.
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Writes shared static tab state, marking position 1 as the active tab while this screen
        // is shown.
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 1;
        mNo_Faq_List = mView.findViewById(R.id.ic_noquestions_ui);
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mFaq_list=mView.findViewById(R.id.faq_list);
        // Load_Faq also calls show, so the HUD is raised before the request is queued.
        mProgress.show();
        Load_Faq();
        Load_Bottom_View();
    }

    private void Load_Faq() {
        mProgress.show();
        // Sends the logged-in customer key as a string plus the flag "Y"; on Android, Retrofit
        // delivers both callbacks on the main thread, so views can be changed directly inside
        // them.
        CommonCheck.GetServicesUpgrade().GetFaqList_Api(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()),"Y").enqueue(new Callback<FAQListOutput>() {
            @Override
            public void onResponse(Call<FAQListOutput> call, Response<FAQListOutput> response) {
                // Any status other than 200 only dismisses the HUD and leaves the views as they
                // were.
                if (response.code()==200)
                {
                    FAQListOutput mFaq_Response=response.body();
                    // If the body is null or its message is empty, no view changes, and control
                    // falls through to the dismiss after this block.
                    if (mFaq_Response!=null && !TextUtils.isEmpty(mFaq_Response.getServerMsg().getMsg())) {
                        {
                            // The "Success" match ignores case; any other message hides the list
                            // and shows the tinted empty-state image.
                            if (mFaq_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                if (mFaq_Response!=null) {
                                    if (mFaq_Response.getShopFAQList() != null ) {
                                        if (mFaq_Response.getShopFAQList().size()>0)
                                        {
                                            ch_list.clear();
                                        list.clear();
                                        // One group is built per server row, active or not, so at
                                        // this point list.size() equals the row count.
                                        for (int i = 0; i < mFaq_Response.getShopFAQList().size(); i++) {
                                            Faq_Group grp = new Faq_Group();
                                            Faq_Child child_det = new Faq_Child();
                                            // A new list on each pass keeps groups from sharing
                                            // one child list, which would give every question all
                                            // the answers.
                                            ch_list=new ArrayList<>();
                                            // Only rows whose isActive is "Y", in any case, get a
                                            // question and an answer; any other row leaves a group
                                            // with no question and an empty child list, which the
                                            // loop below removes.
                                            if (!TextUtils.isEmpty(mFaq_Response.getShopFAQList().get(i).getIsActive()) &&  mFaq_Response.getShopFAQList().get(i).getIsActive().equalsIgnoreCase("Y"))
                                            {
                                            grp.setQuestion(mFaq_Response.getShopFAQList().get(i).getQuestion());
                                            child_det.setAnswer(mFaq_Response.getShopFAQList().get(i).getAnswer());
                                            ch_list.add(child_det);
                                            }
                                            grp.setmChild(ch_list);
                                            list.add(grp);
                                        }

                                            // Walk backwards so removals don't skip neighbouring entries
                                            for (int i=list.size()-1;i>=0;i--)
                                            {
                                                // Null and "" both count as empty. For example, rows
                                                // marked Y, N, Y give three groups; the middle one
                                                // has no question and is removed, leaving two.
                                                if (TextUtils.isEmpty(list.get(i).getQuestion()))
                                                {
                                                    list.remove(i);
                                                }
                                            }
                                            // Inactive rows can still empty the list, so the count
                                            // is checked again after filtering.
                                            if (list.size()>0) {
                                                mFaq_list.setAdapter(new Faq_Expandable_Adapter(getActivity(), list));
                                                mNo_Faq_List.setVisibility(View.GONE);
                                            }
                                            else
                                            {
                                                mFaq_list.setVisibility(View.GONE);
                                                mNo_Faq_List.setVisibility(View.VISIBLE);
                                                // Tints the empty-state icon with the subtitle color
                                                // string (such as "#RRGGBB"); SRC_IN keeps the
                                                // icon's alpha and replaces its colors.
                                                mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                                        PorterDuff.Mode.SRC_IN );
                                            }
                                            }
                                        else
                                        {
                                            // The server answered with an empty FAQ list.
                                            mFaq_list.setVisibility(View.GONE);
                                            mNo_Faq_List.setVisibility(View.VISIBLE);
                                            mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                                    PorterDuff.Mode.SRC_IN );
                                        }
                                        }
                                    else
                                        {
                                            mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                                    PorterDuff.Mode.SRC_IN );
                                        }
                                    }
                                    else
                                    {
                                        mFaq_list.setVisibility(View.GONE);
                                        mNo_Faq_List.setVisibility(View.VISIBLE);
                                        mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                                PorterDuff.Mode.SRC_IN );
                                    }
                                }
                                else
                                {
                                    mFaq_list.setVisibility(View.GONE);
                                    mNo_Faq_List.setVisibility(View.VISIBLE);
                                    mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()),
                                            PorterDuff.Mode.SRC_IN );
                                }
                            }
                        }
                    // Reached on every 200 response, whichever branch ran above.
                    mProgress.dismiss();
                }
                else
                {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<FAQListOutput> call, Throwable t) {
            mProgress.dismiss();
            }
        });
    }

    private void Load_Bottom_View() {
        LinearLayout mLayout = mView.findViewById(R.id.layout_top);
        ImageView mHome = mView.findViewById(R.id.home);
        ImageView mtoolImg = mView.findViewById(R.id.tools);
        ImageView mscanimg = mView.findViewById(R.id.vehicle);
        ImageView mprof = mView.findViewById(R.id.profile);
        // Only the tools icon gets the highlighted color, which marks this screen's tab; the other
        // icons get the normal tab text color.
        mHome.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mtoolImg.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        mscanimg.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        mprof.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            mLayout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            // 0 is a fully transparent color, so the bar shows whatever lies behind it when no
            // status-bar color is set.
            mLayout.setBackgroundColor(0);
        }

        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.Dynamic_Tabclick = true;
                // Each handler stores its target tab index (home 0, vehicle 2, profile 3) in the
                // static Constants fields before it starts MainActivity.
                Constants.DynamicTabPos = 0;
                Faq_Fragment mFrag = new Faq_Fragment();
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
                Faq_Fragment mFrag = new Faq_Fragment();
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

                Faq_Fragment mFrag = new Faq_Fragment();
                Intent timeClickintent = new Intent(getActivity(), MainActivity.class);
                startActivity(timeClickintent);
                getActivity().getSupportFragmentManager().beginTransaction().remove(mFrag).commit();

            }
        });
        mtoolImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tools tab, already the current one, only finishes the host activity.
                getActivity().finish();
            }
        });
    }



    /**
     * Shows a short Toast.
     */
    public void Show_Toast(String text) {
        // Uses the host activity as the Toast context.
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(getActivity(), text, duration);
        toast.show();
    }
}
