/*
 * Shows a list of VehicleVideoList items as rows of title and icon, with the icon loaded through
 * Glide, and turns a tap on a row into a Vehicle_Visuals_Onclick callback. onBindViewHolder stores
 * the bound position as the row view's tag, and the holder's onClick reads that tag back, so the
 * reported index is always the one last bound to the tapped row.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Vehicle_Visuals_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Custom_Imgs;
import com.calromex.s3dsoft.models.VehicleVideoList;

import java.util.ArrayList;

/**
 * The vehicle-visuals systems (or the search hits among all videos): icon and title per row. A tap
 * reports the row's position, an index into the list this adapter was given.
 */
public class VisualVideoListAdapter extends RecyclerView.Adapter<VisualVideoListAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<VehicleVideoList> mVideos;
    private Vehicle_Visuals_Onclick mOnclick;

    public VisualVideoListAdapter(Context context, ArrayList<VehicleVideoList> videos, Vehicle_Visuals_Onclick onclick) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 and no row is bound instead
        // of failing on size().
        this.mVideos = videos != null ? videos : new ArrayList<VehicleVideoList>();
        this.mOnclick = onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params come from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visual_video_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VehicleVideoList video = mVideos.get(position);
        holder.mTitle.setText(TextUtils.isEmpty(video.getTitle()) ? "" : video.getTitle());
        if (!TextUtils.isEmpty(video.getIconImage())) {
            Glide.with(mContext).load(video.getIconImage()).into(holder.mIcon);
        } else {
            // Clearing the image stops a recycled row from still showing the icon of the item it
            // showed before.
            holder.mIcon.setImageDrawable(null);
        }
        // The position is boxed to an Integer here and cast back in onClick; it is rewritten on
        // each bind because rows are reused.
        holder.mRow.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout mRow;
        Custom_Imgs mIcon;
        TextView mTitle;

        MyViewHolder(View itemView) {
            super(itemView);
            mRow = (LinearLayout) itemView.findViewById(R.id.video_row);
            mIcon = (Custom_Imgs) itemView.findViewById(R.id.video_icon);
            mTitle = (TextView) itemView.findViewById(R.id.video_title);
            mRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap with no callback, or on a row not yet bound, does nothing.
            if (mOnclick != null && view.getTag() != null) {
                mOnclick.onMethodCallback((Integer) view.getTag());
            }
        }
    }
}
