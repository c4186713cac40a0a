/*
 * Shows a grid of warning-light icons in a RecyclerView and reports which cell was tapped. Each
 * bind stores the item's position as a tag on the cell's root layout. The holder's click listener
 * reads that tag back and hands it to the Grid_Lights_Onclick callback.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.WarningLightsResponse;
import com.calromex.s3dsoft.new_.extra.GridViewItem;

import java.util.ArrayList;

public class Grid_warning_lights extends RecyclerView.Adapter<Grid_warning_lights.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor stores the caller's list reference rather than a copy, so the item count and
     * each lookup follow whatever the caller later puts in that list.
     */
    private ArrayList<WarningLightsResponse> mList_Hash = new ArrayList<>();
    private Grid_Lights_Onclick mGrid_Onclick;


    public Grid_warning_lights(Context mContext, ArrayList<WarningLightsResponse> mList_Hash, Grid_Lights_Onclick mGrid_Onclick) {

        this.mList_Hash = mList_Hash;
        this.mContext = mContext;
        this.mGrid_Onclick = mGrid_Onclick;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_view_warning_lights, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Glide loads only when the icon string is non-empty; TextUtils.isEmpty also treats null
        // as empty, so a null icon skips the load.
        if (!TextUtils.isEmpty(mList_Hash.get(position).getIcon())) {
            Glide.with(mContext).load(mList_Hash.get(position).getIcon()).into(holder.mGrid_Logo);
        }

        // The tag is rewritten on every bind, so a recycled holder reports the position it now
        // shows rather than the one it was first bound to.
        holder.mParent_layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList_Hash.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        GridViewItem mGrid_Logo;
        RelativeLayout mParent_layout;


        MyViewHolder(View view) {
            super(view);
            mGrid_Logo = view.findViewById(R.id.grid_image);
            mParent_layout = view.findViewById(R.id.parent_layout);
            // The holder registers itself once as the listener, so the click path depends only on
            // the tag set during binding.
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The tag holds the Integer position boxed at bind time; the cast unboxes it before it
            // is passed to the callback.
            int pos = (int) view.getTag();
            if (mGrid_Onclick != null)
                mGrid_Onclick.onMethodCallback(pos);


        }
    }
}
