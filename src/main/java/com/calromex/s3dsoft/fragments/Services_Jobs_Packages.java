/*
 * Lists the jobs and packages a shop offers for the current make, fetched with Retrofit, and lets
 * the user filter them by job type and then confirm or cancel. Setup in onViewCreated themes the
 * toolbar and buttons from LoginDetails and requests the saved type. A type chosen in
 * Job_Package_bottom_sheet arrives through onChooseReason and repeats the request. Each successful
 * reply replaces the list's adapter and appends its jobs to the static mWorkDescription. The
 * static mJobPac_Click and Constants.mResume_Appointment record whether the user left with OK.
 */
package com.calromex.s3dsoft.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.adapters.Job_package_Adapter;
import com.calromex.s3dsoft.inertfaces.JobWebCalls;
import com.calromex.s3dsoft.models.JobList;
import com.calromex.s3dsoft.models.JobListOutput;
import com.calromex.s3dsoft.models.jobPackage;
import com.calromex.s3dsoft.models.workDesc;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Services_Jobs_Packages extends Fragment implements View.OnClickListener, Job_Package_bottom_sheet.OnChooseReason_Listener {

    View mView;
    private PreferenceManager mPrefsMgr;
    RecyclerView mJobs_packages;
    private LinearLayout mBottom_views;
    private KProgressHUD mProgress;
    /**
     * Public static, so it outlives this fragment; OK sets it true and every other button sets it
     * false.
     */
    public static boolean mJobPac_Click = false;
    /**
     * Static and shared. Each successful load appends one entry per job, with selected set to
     * false, and nothing here clears the list, so entries from earlier loads and filter changes
     * remain.
     */
    public static ArrayList<workDesc> mWorkDescription = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_services__jobs__packages, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 0;

        RelativeLayout mToppanel = (RelativeLayout) mView.findViewById(R.id.toplayout);
        // Theme colors are hex strings. An empty one falls back to transparent here, while
        // Color.parseColor throws IllegalArgumentException for a malformed value.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mToppanel.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mToppanel.setBackgroundColor(Color.TRANSPARENT);
        }

        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        TextView mTooltitle = (TextView) mView.findViewById(R.id.tooltitle);
        ImageView mBackbutton = (ImageView) mView.findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(this);
        mTooltitle.setText(mPrefsMgr.getString("Jobs", " "));

        // The arrow is tinted white first. Only when a title color exists is it retinted and set
        // on the button, so without a title color the button keeps the image from its layout.
        Drawable mBackDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.backbutton_arrow);
        if (mBackDrawable != null) {
            mBackDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTooltitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBackDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mBackDrawable);
            }
        }
        mBottom_views = (LinearLayout) mView.findViewById(R.id.bottomviews);
        TextView Cancel = (TextView) mView.findViewById(R.id.cancel);
        TextView OK = (TextView) mView.findViewById(R.id.ok);

        Cancel.setText(mPrefsMgr.getString("Cancel", " "));
        OK.setText(mPrefsMgr.getString("Ok", " "));

        final ImageView filters = (ImageView) mView.findViewById(R.id.filters);
        filters.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);
        mJobs_packages = (RecyclerView) mView.findViewById(R.id.jobspackages);
        mJobs_packages.setHasFixedSize(true);
        mJobs_packages.setItemViewCacheSize(20);
        mJobs_packages.setDrawingCacheEnabled(true);
        mJobs_packages.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mJobs_packages.setLayoutManager(layoutManager);

        filters.setOnClickListener(this);
        Cancel.setOnClickListener(this);
        OK.setOnClickListener(this);

        // The first load asks for the saved filter, or the default "JOB" type when none is saved.
        Job_Package_Api(Constants.mJob_Package_list);

        // Buttons and the bottom bar are themed only when a button background color is set; the
        // button text color is then parsed as well.
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            OK.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            Cancel.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            OK.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            Cancel.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
            mBottom_views.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        }
    }

    /**
     * Sends one job-list request for the given type and fills the list from the reply; a null or
     * empty type becomes "JOB". The shop key is parsed from the static
     * Add_Appointment_Fragment.mShopsk, so a non-numeric value throws before the request is sent.
     */
    private void Job_Package_Api(String reasontype) {
        mProgress.show();
        reasontype = TextUtils.isEmpty(reasontype) ? "JOB" : reasontype;
        // A new RestAdapter is built on each call, with its endpoint passed through
        // Constants.host.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Constants.host("https://service-portal.example/mobileapp/api/"))
                .build();
        JobWebCalls Calls = restAdapter.create(JobWebCalls.class);
        jobPackage Jobs = new jobPackage();
        Jobs.setShopSK(Integer.parseInt(Add_Appointment_Fragment.mShopsk));
        Jobs.setMake(Constants.mMakeJobs);
        Jobs.setJobType(reasontype);
        Jobs.setNeedLangaugeLabel("Y");

        // Retrofit 1 runs the request off the main thread and, on Android, delivers success and
        // failure on the main thread, so the callbacks can update views directly.
        Calls.getJobList(Jobs, new Callback<JobListOutput>() {
            @Override
            public void success(JobListOutput jobListOutput, Response response) {
                // A screen closed before the reply arrived has nothing left to show it on.
                if (getActivity() == null) return;
                // Only status 200 is processed; any other status just dismisses the spinner. When
                // the body, its server message or the message text is null, the spinner is
                // dismissed and the list is left as it was.
                if (response.getStatus() == 200) {
                    mProgress.dismiss();
                    if (jobListOutput != null && jobListOutput.getServerMsg() != null && jobListOutput.getServerMsg().getMsg() != null) {
                        // The match is case-insensitive. Any other message shows the no_data toast
                        // and installs an empty adapter.
                        if (jobListOutput.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {

                            if (jobListOutput.getJobAndPackDetails() != null) {
                                for (int i = 0; i < jobListOutput.getJobAndPackDetails().size(); i++) {
                                    workDesc mWorkdescript = new workDesc();
                                    mWorkdescript.setId("" + jobListOutput.getJobAndPackDetails().get(i).getJobSK());
                                    mWorkdescript.setName("" + jobListOutput.getJobAndPackDetails().get(i).getJobName());
                                    mWorkdescript.setJobType("" + jobListOutput.getJobAndPackDetails().get(i).getJobType());
                                    mWorkdescript.setSelceted(false);
                                    mWorkDescription.add(mWorkdescript);
                                }
                            }
                            if (jobListOutput != null) {
                                if (jobListOutput.getJobAndPackDetails() != null) {
                                    // The list replaces the previous adapter even when empty, so
                                    // a filter type without items shows none of the old type.
                                    Job_package_Adapter mAdapter = new Job_package_Adapter(getActivity(), jobListOutput.getJobAndPackDetails());
                                    mJobs_packages.setAdapter(mAdapter);
                                } else {
                                    ArrayList<JobList> Jobdetails = new ArrayList<>();
                                    Job_package_Adapter mAdapter = new Job_package_Adapter(getActivity(), Jobdetails);
                                    mJobs_packages.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), mPrefsMgr.getString("no_data", " "), Toast.LENGTH_LONG).show();
                            ArrayList<JobList> Jobdetails = new ArrayList<>();
                            Job_package_Adapter mAdapter = new Job_package_Adapter(getActivity(), Jobdetails);
                            mJobs_packages.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // isNetworkError separates connection problems, shown with the verifyint toast,
                // from all other Retrofit errors, shown with the validationfailed toast.
                if (getActivity() == null) return;
                mProgress.dismiss();
                if (error.isNetworkError()) {
                    Toast.makeText(getActivity(), mPrefsMgr.getString("verifyint", " "), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), mPrefsMgr.getString("validationfailed", " "), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // finish only schedules the activity to close, so the statements after it in the same case
        // still run, as with the back button's flag reset.
        switch (view.getId()) {
            case R.id.backbutton:
                getActivity().finish();
                mJobPac_Click = false;
                break;
            case R.id.filters:
                mJobPac_Click = false;
                // A new sheet is shown on each click through the child fragment manager; this
                // fragment implements the sheet's OnChooseReason_Listener.
                Job_Package_bottom_sheet mJobPackage_BottomSheet = new Job_Package_bottom_sheet();
                mJobPackage_BottomSheet.show(getChildFragmentManager(), mJobPackage_BottomSheet.getTag());
                break;
            case R.id.cancel:
                mJobPac_Click = false;
                getActivity().finish();
                break;
            case R.id.ok:
                // OK is the only path that sets Constants.mResume_Appointment and sets
                // mJobPac_Click to true.
                Constants.mResume_Appointment = true;
                mJobPac_Click = true;
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onChooseReason(String mSearch_type) {
        // A null type is ignored. Otherwise the request runs again with that type, and each
        // successful rerun appends to mWorkDescription again.
        if (mSearch_type != null) {
            mProgress.show();
            Job_Package_Api(mSearch_type);
        }
    }
}
