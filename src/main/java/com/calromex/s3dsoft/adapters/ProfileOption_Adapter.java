/*
 * Shows profile options in RecyclerView rows. A row whose option code is LOGOUT becomes a bottom
 * block with a rounded black logout button and an app version label, and every other row shows a
 * localised title with a grey-tinted icon. Taps on either kind of row go to the same
 * ProfileListPermitOnClick callback with the holder's layout position, so the receiver tells
 * options apart by index. Load_App_Update requests version data through Retrofit and stores the
 * live version in mLive_ver.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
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

import com.calromex.s3dsoft.Interface_Onclick.ProfileListPermitOnClick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.App_Versions;
import com.calromex.s3dsoft.Response_Model.GetProfileOption_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileOption_Adapter extends RecyclerView.Adapter<ProfileOption_Adapter.myViewHolder> {

    private Context mContext;
    private ArrayList<GetProfileOption_Response.ProfileOptions> mProfile_List_Array;
    private ProfileListPermitOnClick profileListPermitOnClick;
    PreferenceManager mPref_manager;
    /**
     * This is written only from a successful version response in Load_App_Update.
     */
    private String mLive_ver;


    public class myViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout mparent_Layout;
        private TextView mTitleName;
        private ImageView mRight_Icon;
        private LinearLayout mBottom_Layout;
        private TextView mProfile_Logout, mAppVersion_Label;

        public myViewHolder(View view) {
            super(view);
            mparent_Layout = (RelativeLayout) view.findViewById(R.id.profile_list_layout);
            mTitleName = (TextView) view.findViewById(R.id.titlename);
            mRight_Icon = (ImageView) view.findViewById(R.id.righticon);
            mBottom_Layout = (LinearLayout) view.findViewById(R.id.layout_logout);
            mProfile_Logout = (TextView) view.findViewById(R.id.btn_logout);
            mAppVersion_Label = (TextView) view.findViewById(R.id.app_version);
            mparent_Layout.setOnClickListener(this);
            mProfile_Logout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Both click targets report the same layout position; binding makes exactly one of the
            // two layouts visible in each row.
            switch (view.getId()) {
                case R.id.profile_list_layout:
                    profileListPermitOnClick.permitOnClick(getLayoutPosition());
                    break;

                case R.id.btn_logout:
                    profileListPermitOnClick.permitOnClick(getLayoutPosition());
                    break;
            }
        }
    }

    public ProfileOption_Adapter(Context context, ArrayList<GetProfileOption_Response.ProfileOptions> mProfile_array, ProfileListPermitOnClick listPermitOnClick) {
        this.mContext = context;
        this.mProfile_List_Array = mProfile_array;
        this.profileListPermitOnClick = listPermitOnClick;

        mPref_manager = PreferenceManager.getInstance();
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.permission_policy_list_data, parent, false);

        return new myViewHolder(view);
    }


    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        // getOptCode must be non-null here, and the comparison ignores case, so "logout" also
        // matches.
        if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("LOGOUT")) {

            holder.mBottom_Layout.setVisibility(View.VISIBLE);
            // The other branch resets both layouts' visibility for ordinary rows.
            holder.mparent_Layout.setVisibility(View.GONE);
            holder.mProfile_Logout.setText(mPref_manager.getString("Logout", " "));


            // Joins the Version label and the option value's current version with a space, so
            // "Version" and "2.3" give "Version 2.3"; getValue() must be non-null for this row.
            String label = mPref_manager.getString("Version", " ") + " " +
                    mProfile_List_Array.get(position).getValue().getAppCurrentVersion();

            holder.mAppVersion_Label.setText(label);


            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);

            shape.setColor(Color.BLACK);
            // The eight values are the x and y radii of the four corners, all 20 pixels.
            shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});

            holder.mProfile_Logout.setBackground(shape);
            holder.mProfile_Logout.setTextColor(Color.WHITE);


        } else {

            holder.mBottom_Layout.setVisibility(View.GONE);
            holder.mparent_Layout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mProfile_List_Array.get(position).getTitle())) {

                // The title is used as a preference key, so the shown text is the string stored
                // under that key, or a single space when there is none.
                holder.mTitleName.setText(mPref_manager.getString(mProfile_List_Array.get(position).getTitle(), " "));
            }


            // SRC_IN keeps the icon's shape and alpha but paints each visible pixel the grey
            // #83868A.
            holder.mRight_Icon.setColorFilter(Color.parseColor("#83868A"), PorterDuff.Mode.SRC_IN);
            holder.mparent_Layout.setTag(position);
        }

    }

    private String Load_App_Update() {
        // Requests versions with the arguments "Tdsoft" and "Y"; enqueue runs the call in the
        // background and delivers the callbacks on Android's main thread.
        Call<App_Versions> mCall = CommonCheck.GetServicesUpgrade().Get_AppVersion("Tdsoft", "Y");

        mCall.enqueue(new Callback<App_Versions>() {
            @Override
            public void onResponse(Call<App_Versions> call, Response<App_Versions> response) {
                if (response.code() == 200) {
                    App_Versions mVesion = response.body();

                    // Only an HTTP 200 with a non-null body whose server message equals SUCCESS,
                    // ignoring case, updates mLive_ver; every other response leaves it unchanged.
                    if (mVesion != null && !mVesion.getServerMsg().getMsg().isEmpty()
                            && mVesion.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                        mLive_ver = mVesion.getAppVersion().getTdsoftVersion();
                    }
                }
            }

            @Override
            public void onFailure(Call<App_Versions> call, Throwable t) {
                // A network or conversion failure shows the validationfailed text as a short
                // toast.
                Toast.makeText(mContext, mPref_manager.getString("validationfailed", " "), Toast.LENGTH_SHORT).show();
            }
        });

        // Returns the field as it stands at this moment; the callback above writes it later, when
        // the response arrives.
        return mLive_ver;
    }

    @Override
    public int getItemCount() {
        return mProfile_List_Array.size();
    }
}
