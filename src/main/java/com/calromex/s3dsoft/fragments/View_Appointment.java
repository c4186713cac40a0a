/*
 * Shows one vehicle appointment read-only: onViewCreated calls Variableinit, which decodes the
 * appointment JSON from the host activity's intent extra "apparray" into a VehicleAppointmentList.
 * It then colors the card and icons from the LoginDetails theme values and fills the date, time,
 * shop, vehicle, status and job views. Status labels and the "Jobs" heading are looked up in
 * PreferenceManager, with the status code or key used as the preference name. The last-modified
 * timestamp goes through Changedatetime_Format, which reformats it with a pattern also held in
 * preferences. Both fields are set once in Variableinit, and nothing is reloaded after the view is
 * built.
 */
package com.calromex.s3dsoft.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.adapters.View_AppointmentJobs;
import com.calromex.s3dsoft.models.VehicleAppointmentList;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class View_Appointment extends Fragment {
    /**
     * Set once in Variableinit from the intent JSON; every view that Variableinit fills reads from
     * it.
     */
    private VehicleAppointmentList mAppointmentDetails;
    /**
     * Assigned at the top of Variableinit, before any lookup; Changedatetime_Format relies on it
     * already being set when it is called near the end of Variableinit.
     */
    private PreferenceManager mPref_mgr;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView has inflated view_appointment, so every
        // findViewById in Variableinit resolves against that layout.
        Variableinit(view);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into the pattern stored under "And_DateTimeFormat",
     * lowercased so "PM" reads "pm". It returns null when parsing fails. The "HH" field is
     * 24-hour, so an input such as "2019-03-04 15:30:00" parses directly.
     */
    private String Changedatetime_Format(String inputdatetime){
        String newDateStr = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(inputdatetime);
            // The output pattern comes from preferences; if nothing is stored, the default " "
            // pattern formats every date as a single space.
            sdf = new SimpleDateFormat(mPref_mgr.getString("And_DateTimeFormat", " "));
            newDateStr = sdf.format(date).toLowerCase();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDateStr;
    }

    private void Variableinit(View view){
        mPref_mgr=PreferenceManager.getInstance();
        // The host activity must have put the appointment JSON under "apparray"; the fragment
        // reads the activity's intent, not its own arguments.
        String appoinmentarray= getActivity().getIntent().getExtras().getString("apparray");
        Gson gson = new Gson();

        mAppointmentDetails = gson.fromJson(appoinmentarray, VehicleAppointmentList.class);
        ImageView shopicons=(ImageView)view.findViewById(R.id.shopicons);
        ImageView caricons=(ImageView)view.findViewById(R.id.caricon);
        TextView selecteddate=(TextView)view.findViewById(R.id.selecteddate);
        TextView selecttime=(TextView)view.findViewById(R.id.selecttime);
        TextView shownamestxt=(TextView)view.findViewById(R.id.shopnames);
        TextView vehicleyear=(TextView)view.findViewById(R.id.vehicleyear);
        TextView makename_tv=(TextView)view.findViewById(R.id.makename);
        TextView modelname=(TextView)view.findViewById(R.id.modelname);
        TextView modifiername_tv=(TextView)view.findViewById(R.id.modifiername);
        TextView modifierdate=(TextView)view.findViewById(R.id.modifierdate);
        TextView statusdescription=(TextView)view.findViewById(R.id.statusdescription);
        TextView jobtitle=(TextView)view.findViewById(R.id.jobtitle);
        RecyclerView joblist=(RecyclerView)view.findViewById(R.id.joblist);


        // Treating the list size as fixed avoids relayout of the RecyclerView on item changes, and
        // up to 20 off-screen item views are kept for reuse before recycling.
        joblist.setHasFixedSize(true);
        joblist.setItemViewCacheSize(20);
        joblist.setDrawingCacheEnabled(true);
        joblist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // LinearLayoutManager defaults to a vertical list.
        joblist.setLayoutManager(new LinearLayoutManager(getActivity()));

        LinearLayout cardinnerlayout=(LinearLayout)view.findViewById(R.id.cardinnerlayout);
        // LoginDetails colors must be parseable strings such as "#RRGGBB" or "#AARRGGBB", since
        // Color.parseColor throws IllegalArgumentException otherwise.
        cardinnerlayout.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        // The rounded drawable in the same theme color, set as background below, replaces the flat
        // color set just above.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        gd.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        // The eight values are x and y radii for the corners, going clockwise from top-left, so
        // every corner is rounded by 20 px.
        gd.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
        cardinnerlayout.setBackground(gd);

        // All card text and both icons take the theme's button text color so they stand out on the
        // button-colored card.
        selecteddate.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        selecttime.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        shownamestxt.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        vehicleyear.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        makename_tv.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        modelname.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        modifiername_tv.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        modifierdate.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // SRC_IN keeps the icon's alpha shape and replaces its colors with the tint.
        shopicons.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
        caricons.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);

        // The date and time icons are tinted, then set as left compound drawables at their
        // intrinsic size.
        Drawable datewatch = getContext().getResources().getDrawable(R.drawable.ic_appdate_ui);
        Drawable timewatch = getContext().getResources().getDrawable(R.drawable.ic_access_time);
        if(datewatch!=null){
            datewatch.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            selecteddate.setCompoundDrawablesWithIntrinsicBounds(datewatch, null, null, null);

        }
        if(timewatch!=null){
            timewatch.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
            selecttime.setCompoundDrawablesWithIntrinsicBounds(timewatch, null, null, null);

        }


        // Each field is written only when it is non-empty; otherwise the layout's own text stays.
        if(!TextUtils.isEmpty(mAppointmentDetails.getAppointmentDate())){
            selecteddate.setText(mAppointmentDetails.getAppointmentDate());
        }

        // A ShowTime of "0" makes the time row GONE, so it takes no space; any other value shows
        // it.
        if(mAppointmentDetails.getShowTime().equalsIgnoreCase("0")){
            selecttime.setVisibility(View.GONE);
        }else {
            selecttime.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mAppointmentDetails.getAppointmentTime())){
                // Only one marker is lowercased: "10:30 AM" becomes "10:30 am", and "PM" is
                // checked only when no "AM" is present.
                if(mAppointmentDetails.getAppointmentTime().contains("AM")){
                    selecttime.setText(mAppointmentDetails.getAppointmentTime().replace("AM","am"));
                }else if(mAppointmentDetails.getAppointmentTime().contains("PM")){
                    selecttime.setText(mAppointmentDetails.getAppointmentTime().replace("PM", "pm"));
                }else {
                    selecttime.setText(mAppointmentDetails.getAppointmentTime());
                }
            }
        }


        if(!TextUtils.isEmpty(mAppointmentDetails.getShop())){
            shownamestxt.setText(mAppointmentDetails.getShop());
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getShop())){
            shownamestxt.setText(mAppointmentDetails.getShop());
        }


        if(!TextUtils.isEmpty(mAppointmentDetails.getStatusCode())){
            // The status code itself is the preference key for the displayed label; a missing key
            // yields " ".
            statusdescription.setText(mPref_mgr.getString(mAppointmentDetails.getStatusCode()," "));

            // Short labels get wider side padding: a 9-character label gets 140 px on each side,
            // and an 11-character label gets 40 px.
            if(mPref_mgr.getString(mAppointmentDetails.getStatusCode()," ").length()<11){
                statusdescription.setPadding(140, 0, 140, 0);
            }else {
                statusdescription.setPadding(40, 0, 40, 0);
            }
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getAppointmentColor())){
            // A white badge, matched in any letter case, gets a 2 px outline in the status text
            // color; that text color must then also be parseable.
            if(mAppointmentDetails.getAppointmentColor().equalsIgnoreCase("#FFFFFF")){
                GradientDrawable statusgd = new GradientDrawable();
                statusgd.setShape(GradientDrawable.RECTANGLE);
                statusgd.setColor(Color.parseColor(mAppointmentDetails.getAppointmentColor()));
                statusgd.setStroke(2, Color.parseColor(mAppointmentDetails.getAppointmentTextColor()));
                statusgd.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
                statusdescription.setBackground(statusgd);
            }else {
                GradientDrawable statusgd = new GradientDrawable();
                statusgd.setShape(GradientDrawable.RECTANGLE);
                statusgd.setColor(Color.parseColor(mAppointmentDetails.getAppointmentColor()));
                // Stroke color 0 is fully transparent, so the width matches the white case but no
                // outline shows.
                statusgd.setStroke(2, 0);
                statusgd.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
                statusdescription.setBackground(statusgd);
            }
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getAppointmentTextColor())){
            statusdescription.setTextColor(Color.parseColor(mAppointmentDetails.getAppointmentTextColor()));
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getStatusModifierName())){
            modifiername_tv.setText(mAppointmentDetails.getStatusModifierName());
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getModelYear())) {
            vehicleyear.setText(mAppointmentDetails.getModelYear());
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getModelName())) {
            modelname.setText(mAppointmentDetails.getModelName());
        }

        if(!TextUtils.isEmpty(mAppointmentDetails.getMake())) {
            makename_tv.setText(mAppointmentDetails.getMake());
        }

        // The heading text is the label stored in preferences under the key "Jobs".
        jobtitle.setText(mPref_mgr.getString("Jobs", " "));
        if(!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())){
            jobtitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        // The adapter is attached only for a non-empty job list; for a null or empty list the
        // heading is hidden and the RecyclerView gets no adapter.
        if(mAppointmentDetails.getAppJobEntry()!=null){
            if(mAppointmentDetails.getAppJobEntry().size()>0) {
                View_AppointmentJobs avjjobs = new View_AppointmentJobs(getActivity(), mAppointmentDetails.getAppJobEntry());
                joblist.setAdapter(avjjobs);
            }else {
                jobtitle.setVisibility(View.GONE);
            }
        }else {
            jobtitle.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mAppointmentDetails.getStatusModifiedDate())){
            // Changedatetime_Format returns null on a bad timestamp, which TextView shows as empty
            // text.
            modifierdate.setText(Changedatetime_Format(mAppointmentDetails.getStatusModifiedDate()));
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_appointment,container,false);
    }
}
