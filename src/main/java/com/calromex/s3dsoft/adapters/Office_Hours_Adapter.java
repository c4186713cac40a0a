/*
 * Fills RecyclerView rows with a shop's opening hours, one row per list entry, showing a day name
 * passed through CommonCheck.GetLanguageObject, a time text or a closed label, and an optional
 * remark. The time text is built from the from and to times, and a localised placeholder is used
 * when both are missing. All three text views take the LoginDetails sub-title colour, or a default
 * resource colour when that colour is empty. Labels come from PreferenceManager strings looked up
 * by key, with a single space as the fallback.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.models.ShopOpeningTimeListOutput;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Office_Hours_Adapter extends RecyclerView.Adapter<Office_Hours_Adapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference, and its size is the row count.
     */
    ArrayList<ShopOpeningTimeListOutput.ShopOpeningHoursList> mShop_Timing_List_Array;
    Context mContext;
    private PreferenceManager mPrefsMgr;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mShopdayname, mShopTiming, mRemarks;


        MyViewHolder(View view) {
            super(view);

            mShopdayname = (TextView) view.findViewById(R.id.shopdayname);
            mShopTiming = (TextView) view.findViewById(R.id.timings);
            mRemarks = (TextView) view.findViewById(R.id.remarks);

        }
    }

    public Office_Hours_Adapter(Context mContext, ArrayList<ShopOpeningTimeListOutput.ShopOpeningHoursList> mShop_Timing_List_Array) {
        this.mShop_Timing_List_Array = mShop_Timing_List_Array;
        this.mContext = mContext;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_hours_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // An empty or null day skips setting the day text.
        if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getDay())) {
            holder.mShopdayname.setText(CommonCheck.GetLanguageObject(mShop_Timing_List_Array.get(position).getDay()));
        }

        // The three cases are: IsClosed of "Y" in any case shows the Closed label; any other
        // non-empty value shows the time text; an empty or null value also shows the time text, by
        // the same rules.
        if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getIsClosed())) {
            if (mShop_Timing_List_Array.get(position).getIsClosed().equalsIgnoreCase("Y")) {
                // A closed day shows only the Closed label, and any from and to times are ignored.
                holder.mShopTiming.setText(mPrefsMgr.getString("Closed", " "));

                if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getRemark1())) {
                    holder.mRemarks.setText(mShop_Timing_List_Array.get(position).getRemark1());
                    holder.mRemarks.setVisibility(View.VISIBLE);
                } else {
                    // The remarks view is set to GONE here. Rows that have a remark make it
                    // visible again when bound, so a reused holder still shows their remark.
                    holder.mRemarks.setVisibility(View.GONE);
                }


            } else {

                // When both times are set the text is "from - to", so "09:00" and "18:00" give
                // "09:00 - 18:00"; when only one is set, that one is shown alone; when neither is
                // set, the Shoptime_Unavail label is shown. The four branches cover every
                // combination, so the time text is rewritten on every bind.
                if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())
                        && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                    holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime() + " - " + mShop_Timing_List_Array.get(position).getToTime());
                } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())
                        && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                    holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getToTime());
                } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())
                        && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())) {
                    holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime());
                } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())
                        && TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                    holder.mShopTiming.setText(mPrefsMgr.getString("Shoptime_Unavail", " "));
                }

                if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getRemark1())) {

                    holder.mRemarks.setText(mShop_Timing_List_Array.get(position).getRemark1());
                    holder.mRemarks.setVisibility(View.VISIBLE);
                } else {
                    holder.mRemarks.setVisibility(View.GONE);
                }

            }
        } else {

            // These are the same time-text and remark rules as the open-day branch above, applied
            // when the closed flag is missing.
            if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())
                    && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime() + " - " + mShop_Timing_List_Array.get(position).getToTime());
            } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())
                    && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getToTime());
            } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())
                    && !TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())) {
                holder.mShopTiming.setText(mShop_Timing_List_Array.get(position).getFromTime());
            } else if (TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getFromTime())
                    && TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getToTime())) {
                holder.mShopTiming.setText(mPrefsMgr.getString("Shoptime_Unavail", " "));
            }

            if (!TextUtils.isEmpty(mShop_Timing_List_Array.get(position).getRemark1())) {

                holder.mRemarks.setText(mShop_Timing_List_Array.get(position).getRemark1());
                holder.mRemarks.setVisibility(View.VISIBLE);
            } else {
                holder.mRemarks.setVisibility(View.GONE);
            }
        }


        // Colours are set on every bind in both branches, so reused holders take the current
        // theme; a non-empty colour must parse, or Color.parseColor throws.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.mShopTiming.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mShopdayname.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mRemarks.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.mShopTiming.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mShopdayname.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mRemarks.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }


    }

    @Override
    public int getItemCount() {
        return mShop_Timing_List_Array.size();
    }
}
