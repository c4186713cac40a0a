/*
 * A bottom-sheet dialog that lets the user pick one of four appointment status filters and reports
 * the choice to the fragment that hosts it. When the view is created, it recolours the host
 * activity's status bar and the sheet title from LoginDetails colour strings. It labels the title
 * and radio buttons from PreferenceManager strings and pre-checks the button that matches the code
 * stored in Constants.mBottom_Sheet_App_list. Picking a button writes the new code back to that
 * shared field, calls onChooseReason on the parent fragment and dismisses the sheet.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

public class Bottom_Sheet_Fragment extends BottomSheetDialogFragment {

    View mView;

    /**
     * Status code sent to the listener; it is only reported after the user changes the checked
     * button.
     */
    private String status = "ACTV";
    OnChooseReason_Listener mChooselistener;
    private PreferenceManager mPrefsMgr;
    /**
     * Index of the chosen button in button order (0 Active to 3 Missed), set together with status.
     */
    int chk_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.bottom_sheet_view, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Status bar styling runs only above API 21. Color.parseColor throws
        // IllegalArgumentException if a non-empty colour string is malformed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }

            if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View decoractivityView = getActivity().getWindow().getDecorView();
                // Dark status bar icons are requested only when the configured value is exactly
                // "#000000", ignoring case. setSystemUiVisibility replaces the decor view's whole
                // flag set.
                if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    decoractivityView.setSystemUiVisibility
                            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        super.onViewCreated(view, savedInstanceState);
        mPrefsMgr = PreferenceManager.getInstance();
        // The parent fragment is expected to implement OnChooseReason_Listener. It is read again
        // here, after onAttach.
        mChooselistener = (OnChooseReason_Listener) getParentFragment();
        TextView tool_header_title = mView.findViewById(R.id.tooltitle);
        // The default " " leaves a blank title when the preference key is absent.
        tool_header_title.setText(mPrefsMgr.getString("Appointment_status", " "));
        tool_header_title.setTypeface(null, Typeface.BOLD);

        if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            tool_header_title.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            tool_header_title.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            tool_header_title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
        } else {
            tool_header_title.setTextColor(getResources().getColor(R.color.black));
        }


        RadioGroup mRadioGroup = mView.findViewById(R.id.rggroup);
        RadioButton mActiveBtn = mView.findViewById(R.id.rbutton1);
        RadioButton mDeliveredBtn = mView.findViewById(R.id.rbutton2);
        RadioButton mCancelledBtn = mView.findViewById(R.id.rbutton3);
        RadioButton mMissedBtn = mView.findViewById(R.id.rbutton4);


        mActiveBtn.setText(mPrefsMgr.getString("Active", " "));
        mDeliveredBtn.setText(mPrefsMgr.getString("Delivered", " "));
        mCancelledBtn.setText(mPrefsMgr.getString("Cancelled", " "));
        mMissedBtn.setText(mPrefsMgr.getString("missed_appt", " "));

        // The stored code picks the initial button, ignoring case. For example, "dlvd" checks
        // Delivered, while an unknown non-empty code checks nothing.
        if (!TextUtils.isEmpty(Constants.mBottom_Sheet_App_list)) {
            if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("ACTV")) {
                mActiveBtn.setChecked(true);
            } else if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("DLVD")) {
                mDeliveredBtn.setChecked(true);
            } else if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("CNLD")) {
                mCancelledBtn.setChecked(true);
            } else if (Constants.mBottom_Sheet_App_list.equalsIgnoreCase("missed")) {
                mMissedBtn.setChecked(true);
            }
        } else {
            // With no stored code (null or empty), Active is the default, which matches the
            // initial status value.
            mActiveBtn.setChecked(true);
        }

        mActiveBtn.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mDeliveredBtn.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mCancelledBtn.setTextColor(getActivity().getResources().getColor(R.color.tdtext));
        mMissedBtn.setTextColor(getActivity().getResources().getColor(R.color.tdtext));

        // The listener is attached after the pre-check so that the setChecked calls above don't
        // report a choice and dismiss the sheet at once.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbutton1) {
                chk_item = 0;
                status = "ACTV";
            } else if (checkedId == R.id.rbutton2) {
                chk_item = 1;
                status = "DLVD";
            } else if (checkedId == R.id.rbutton3) {
                chk_item = 2;
                status = "CNLD";
            } else if (checkedId == R.id.rbutton4) {
                chk_item = 3;
                status = "MISSED";
            }
            // The code is kept in a shared static field so the next sheet opens with this choice
            // checked. "MISSED" still matches the "missed" check above because that comparison
            // ignores case.
            Constants.mBottom_Sheet_App_list = status;
            mChooselistener.onChooseReason(status);
            dismiss();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any cast failure is swallowed here; onViewCreated assigns the listener again.
            mChooselistener = (OnChooseReason_Listener) getParentFragment();

        } catch (Exception e) {

        }
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialog.dismiss();
    }

    /**
     * Callback for the host fragment. It receives "ACTV", "DLVD", "CNLD" or "MISSED".
     */
    public interface OnChooseReason_Listener {
        void onChooseReason(String status);
    }
}
