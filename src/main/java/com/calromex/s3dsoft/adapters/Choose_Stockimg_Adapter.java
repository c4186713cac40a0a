/*
 * Shows a list of image location strings as a grid in a RecyclerView and reports taps back as list
 * positions. Glide loads each string into a GridViewItem. Binding stores the row's position as a
 * tag on the row's parent layout. The holder's click listener reads that tag and passes it to the
 * Grid_Lights_Onclick callback given at construction. The list passed in is kept by reference, so
 * its current size drives getItemCount.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.new_.extra.GridViewItem;

import java.util.ArrayList;

public class Choose_Stockimg_Adapter extends RecyclerView.Adapter<Choose_Stockimg_Adapter.MyViewHolder>{

    /**
     * The constructor replaces this with the caller's list by plain assignment, so later changes
     * to that list show up here.
     */
    private ArrayList<String> mList_Images = new ArrayList<>();
    private Context mContext;
    private Grid_Lights_Onclick mGrid_Onclick;

    public Choose_Stockimg_Adapter(Context context,ArrayList<String> mlist,Grid_Lights_Onclick mGrid_Onclick) {
        this.mList_Images = mlist;
        this.mContext = context;
        this.mGrid_Onclick = mGrid_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_warning_lights, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Empty or null strings skip the Glide load, so no request is made for that position.
        if (!TextUtils.isEmpty(mList_Images.get(position))) {
            Glide.with(mContext).load(mList_Images.get(position)).into(holder.mGrid_Logo);
        }
        // The tag is rewritten on every bind, so a recycled holder reports its current position
        // rather than the one it was created for.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList_Images.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        GridViewItem mGrid_Logo;
        ProgressBar mProgressBar;
        RelativeLayout mParent_layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            mGrid_Logo = (GridViewItem)itemView.findViewById(R.id.grid_image);
            mParent_layout = (RelativeLayout)itemView.findViewById(R.id.parent_layout);
            mProgressBar = (ProgressBar)itemView.findViewById(R.id.progressbarlayout);
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set during binding. When no callback was supplied, the tap is
            // ignored.
            int position = (int) v.getTag();
            if (mGrid_Onclick != null){
                mGrid_Onclick.onMethodCallback(position);
            }
        }
    }
}
