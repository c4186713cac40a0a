/*
 * Lists related animations, each row showing a banner image and a title, and reports taps back
 * through a Related_Anims_Onclick callback. Binding stores the row's position as a tag on the
 * row's root layout. The holder's click handler reads that tag and passes the index to the
 * callback.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Related_Anims_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Custom_Imgs;
import com.calromex.s3dsoft.models.WarningLightsResponse;

import java.util.ArrayList;

public class Related_Anims_Adapter extends RecyclerView.Adapter<Related_Anims_Adapter.MyViewHolder> {
    private ArrayList<WarningLightsResponse.Related_Animations> mRelated_Anims = new ArrayList<>();
    private Context mContext;
    private Related_Anims_Onclick mRelated_Onclick;

    public Related_Anims_Adapter(Context context, ArrayList<WarningLightsResponse.Related_Animations> related_animations, Related_Anims_Onclick anims_onclick) {
        this.mContext = context;
        // The list is kept by reference, so the row count follows its current size.
        this.mRelated_Anims = related_animations;
        this.mRelated_Onclick = anims_onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_anim_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (!TextUtils.isEmpty(mRelated_Anims.get(position).getBanner_image())) {
            // Glide fetches the banner URL into the image view without blocking binding; with an
            // empty URL nothing is loaded, and a reused holder keeps the image it had.
            Glide.with(mContext).load(mRelated_Anims.get(position).getBanner_image()).into(holder.mCar_logo);
        }
        if (!TextUtils.isEmpty(mRelated_Anims.get(position).getLang())) {
            // The title text comes from getLang; an empty value leaves the previous text in place.
            holder.mTitle.setText(mRelated_Anims.get(position).getLang());
        }
        // The tag is rewritten on every bind, so a recycled holder reports its new position rather
        // than the one it was first bound to.
        holder.mParent_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mRelated_Anims.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTitle;
        Custom_Imgs mCar_logo;
        RelativeLayout mParent_layout;

        MyViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mCar_logo = itemView.findViewById(R.id.anim_logo);
            mParent_layout = itemView.findViewById(R.id.parent);
            // Only the root layout listens, so a tap anywhere in the row lands in onClick with
            // that layout as the view.
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads back the position stored at bind time; the callback is skipped when the
            // adapter was built without a listener.
            int mPos = (Integer) view.getTag();
            if (mRelated_Onclick != null) {
                mRelated_Onclick.onMethodCallback(mPos);
            }
        }
    }
}
