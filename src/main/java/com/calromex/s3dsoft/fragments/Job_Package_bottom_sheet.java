/*
 * Bottom sheet that lets the user choose whether a list shows jobs, packages or both. Its labels
 * come from preference strings, and it pre-checks the choice stored in the static
 * Constants.mJob_Package_list. When the user picks a button, it clears the shared selection state,
 * stores the new code ("BOTH", "JOB" or "JPK"), tells the parent fragment through
 * OnChooseReason_Listener, and dismisses itself. The sheet must be shown as a child of a fragment
 * that implements that interface.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class Job_Package_bottom_sheet extends BottomSheetDialogFragment {
    View mView;
    OnChooseReason_Listener mChooselistener;
    private PreferenceManager mPrefsMgr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.jobpack_bsheet_view, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPrefsMgr = PreferenceManager.getInstance();

        super.onViewCreated(view, savedInstanceState);
        // Casts the parent fragment with no catch, so a parent that does not implement
        // OnChooseReason_Listener throws ClassCastException here.
        mChooselistener = (OnChooseReason_Listener) getParentFragment();
        TextView tooltitle = mView.findViewById(R.id.tooltitle);
        // The label comes from the "Jobs_Packages" preference, or a single space when the key is
        // missing.
        tooltitle.setText(mPrefsMgr.getString("Jobs_Packages", " "));
        tooltitle.setTypeface(null, Typeface.BOLD);

        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            tooltitle.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            tooltitle.setBackgroundColor(0);
        }

        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            tooltitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        } else {
            // With no title color configured, the text falls back to black.
            tooltitle.setTextColor(getResources().getColor(R.color.black));
        }
        RadioGroup mChooseRadiogv = mView.findViewById(R.id.rggroup);
        RadioButton mBoth = mView.findViewById(R.id.rbutton1);
        RadioButton mJob = mView.findViewById(R.id.rbutton2);
        RadioButton mPackage = mView.findViewById(R.id.rbutton3);
        mBoth.setText(mPrefsMgr.getString("Jobs_Packages", " "));
        mJob.setText(mPrefsMgr.getString("Jobs", " "));
        mPackage.setText(mPrefsMgr.getString("Packages", " "));
        // Pre-checks the saved choice. An unknown non-empty value leaves no button checked, while
        // an empty value defaults to JOB, the type the list loads when none is saved.
        if (!TextUtils.isEmpty(Constants.mJob_Package_list)) {
            if (Constants.mJob_Package_list.equalsIgnoreCase("BOTH")) {
                mBoth.setChecked(true);
            } else if (Constants.mJob_Package_list.equalsIgnoreCase("JOB")) {
                mJob.setChecked(true);
            } else if (Constants.mJob_Package_list.equalsIgnoreCase("JPK")) {
                mPackage.setChecked(true);
            }
        } else {
            mJob.setChecked(true);
        }
        mBoth.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mJob.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mPackage.setTextColor(getActivity().getResources().getColor(R.color.tdtext));

        // The listener is attached after the pre-check above, so the initial setChecked call does
        // not fire it and close the sheet at once.
        mChooseRadiogv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stays null if the checked id matches none of the three buttons.
                String list = null;
                if (checkedId == R.id.rbutton1) {
                    list = "BOTH";
                } else if (checkedId == R.id.rbutton2) {
                    list = "JOB";
                } else if (checkedId == R.id.rbutton3) {
                    list = "JPK";
                }
                // Clears the earlier work descriptions and checked positions, since they belong to
                // the list type being replaced.
                Services_Jobs_Packages.mWorkDescription.clear();
                Constants.mChecked_Position.clear();
                Constants.mJob_Package_list = list;
                // The parent is notified before dismiss, with the same code just stored in
                // Constants.
                mChooselistener.onChooseReason(list);
                dismiss();
            }
        });

    }

    public interface OnChooseReason_Listener {
        void onChooseReason(String mList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Resolves the listener early and ignores a failed cast; onViewCreated assigns it
            // again.
            mChooselistener = (OnChooseReason_Listener) getParentFragment();
        } catch (Exception e) {

        }


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialog.dismiss();
    }


}
