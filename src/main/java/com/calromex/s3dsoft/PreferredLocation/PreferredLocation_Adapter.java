/*
 * Binds a list of shop and branch entries to RecyclerView rows, each showing a name, an address
 * and an icon. The icon appears only when the entry's preferred-location flag is "1". Text and
 * icon tint use the sub-title colour from LoginDetails when it is non-empty, and the tdtext colour
 * resource otherwise. onBindViewHolder stores each row's position as a tag on the row's parent
 * layout. The holder's click listener reads that tag back and hands it to the Prefer_Loc_Onclick
 * callback, so a click relies on a bind having run for that row first.
 */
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
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

public class PreferredLocation_Adapter extends RecyclerView.Adapter<PreferredLocation_Adapter.MyViewHolder> {

    /**
     * Kept by reference from the constructor, not copied. getItemCount and every bind read it
     * directly, so it must not be null.
     */
    private ArrayList<PreferredLocation_Response.ShopAndBranchList> mShopAndBranchList_Array;
    /**
     * Receives the adapter position of the row that was tapped.
     */
    private Prefer_Loc_Onclick mVehicle_Visuals_Onclick;
    private Context mContext;

    public PreferredLocation_Adapter(Context context, ArrayList<PreferredLocation_Response.ShopAndBranchList> shopAndBranchList, Prefer_Loc_Onclick mFirstRecyclerOnclick) {
        this.mContext = context;
        this.mShopAndBranchList_Array = shopAndBranchList;
        this.mVehicle_Visuals_Onclick = mFirstRecyclerOnclick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView sname, sAddress;
        ImageView image;
        LinearLayout mParent_layout;

        MyViewHolder(View view) {
            super(view);
            sname = view.findViewById(R.id.ShopName);
            sAddress = view.findViewById(R.id.shopaddress);
            image = view.findViewById(R.id.image);
            mParent_layout = view.findViewById(R.id.parentlayout);
            // Only the parent layout listens, so onClick always gets that layout as its view, and
            // that layout is where the position tag is stored.
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Relies on onBindViewHolder having set an Integer tag on this layout. A null tag
            // would fail the unboxing cast.
            int position = (int) view.getTag();
            mVehicle_Visuals_Onclick.onMethodCallback(position);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the inflated row to the
        // parent.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.prefer_loc_data, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Color.parseColor accepts forms such as "#RRGGBB". A non-empty value it cannot parse
        // throws IllegalArgumentException.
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

        // Stays null for a null or empty address, so setText clears any address left over from a
        // recycled row.
        String add = null;
        if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getAddress())) {
            add = mShopAndBranchList_Array.get(position).getAddress();
        }

        holder.sAddress.setText(add);

        // The icon shows only when the flag equals "1", ignoring case. A null, empty or other
        // value hides it, and both hiding branches keep a recycled row from keeping a visible
        // icon.
        if (!TextUtils.isEmpty(mShopAndBranchList_Array.get(position).getIsPreferredLocation())) {
            if (mShopAndBranchList_Array.get(position).getIsPreferredLocation().equalsIgnoreCase("1")) {
                // The tint falls back to the default text colour when no sub-title colour is set.
                if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
                    // SRC_IN keeps the icon's shape but fills it entirely with the tint colour.
                    holder.image.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.image.setColorFilter(mContext.getResources().getColor(R.color.tdtext), PorterDuff.Mode.SRC_IN);
                }
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // Written on every bind, so a recycled layout carries its current position rather than the
        // position of its earlier row.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mShopAndBranchList_Array.size();
    }
}
