package com.calromex.s3dsoft.PreferredLocation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.Prefer_Loc_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.PreferredLocation_Response;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

/**
 * Binds shop and branch rows; while Constants.mIspreferredaskmymechanic is set it shows unread
 * badges instead of the preferred-location mark.
 */
public class PreferredLoc_Option_Adapter extends RecyclerView.Adapter<PreferredLoc_Option_Adapter.MyViewHolder> {

    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mShopAndBranchList_Array;
    private Prefer_Loc_Onclick mVehicle_Visuals_Onclick;
    private Context mContext;

    /**
     * The list is held by reference, not copied, so callers that change it must notify this
     * adapter themselves.
     */
    public PreferredLoc_Option_Adapter(Context context, ArrayList<PreferredLocation_Response.ShopAndBranchList> shopAndBranchList, Prefer_Loc_Onclick mFirstRecyclerOnclick) {
        this.mContext = context;
        this.mShopAndBranchList_Array = shopAndBranchList;
        this.mVehicle_Visuals_Onclick = mFirstRecyclerOnclick;
    }

    /**
     * Rows report clicks by adapter position, which is read back from the tag that
     * onBindViewHolder stores on the parent layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView sname, sAddress, mBadgeCount;
        ImageView image;
        LinearLayout mParent_layout;

        MyViewHolder(View view) {
            super(view);
            sname = view.findViewById(R.id.ShopName);
            sAddress = view.findViewById(R.id.shopaddress);
            image = view.findViewById(R.id.image);
            mParent_layout = view.findViewById(R.id.parentlayout);
            mBadgeCount = view.findViewById(R.id.badge_notification);
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is only set at the end of onBindViewHolder, so a click before the first bind
            // would find no position.
            int position = (int) view.getTag();
            mVehicle_Visuals_Onclick.onMethodCallback(position);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.prefer_loc_data, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A non-empty sub-title colour from LoginDetails overrides the tdtext resource colour for
        // both text views.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.sname.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.sname.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }
        holder.sname.setText(mShopAndBranchList_Array.get(position).getShopName());
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.sAddress.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.sAddress.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }

        // An empty address stays null, so the address view is cleared rather than keeping text
        // from a recycled row.
        String add = null;
        if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getAddress())) {
            add = mShopAndBranchList_Array.get(position).getAddress();
        }

        // In badge mode the preferred mark is neither shown nor hidden here, and the badge is only
        // made visible, never hidden, so a recycled row can keep a badge from an earlier item.
        if(Constants.mIspreferredaskmymechanic){
            if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getUnReadAMM())) {
                // A count of "0" leaves the badge as it was; any other non-empty value is shown as
                // given.
                if(!mShopAndBranchList_Array.get(position).getUnReadAMM().equalsIgnoreCase("0")) {
                    holder.mBadgeCount.setVisibility(View.VISIBLE);
                    holder.mBadgeCount.setText(mShopAndBranchList_Array.get(position).getUnReadAMM());
                }
            }
        }else{
            holder.mBadgeCount.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getIsPreferredLocation())) {
                if (mShopAndBranchList_Array.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                    // Color.parseColor throws if the sub-title colour is empty, since this branch
                    // does not check it as the text colours do.
                    holder.image.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                    holder.image.setVisibility(View.VISIBLE);
                } else {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setVisibility(View.GONE);
            }
        }

        // Positions run from 0 to size - 1, so this never matches and the flag is not cleared
        // here.
        if(mShopAndBranchList_Array.size() == position){
            Constants.mIspreferredaskmymechanic = false;
        }
        holder.sAddress.setText(add);
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mShopAndBranchList_Array.size();
    }
}
