/*
 * Shows each appointment job entry as a row holding its job name and job type, reading from the
 * list passed to the constructor. The adapter keeps that list by reference, so the row count and
 * contents follow whatever the list holds when RecyclerView asks for them. Each bind writes the
 * texts, then sets both to grey and the name to the default typeface.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.AppointDataResponse;

import java.util.ArrayList;

public class RatingAppointlstAdapter extends RecyclerView.Adapter<RatingAppointlstAdapter.MyViewHolder> {
    private ArrayList<AppointDataResponse.AppJobEntry> mJoblist_Package = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the caller's list itself, not a copy, so the empty list from the field initializer is
     * replaced.
     */
    public RatingAppointlstAdapter(Context context, ArrayList<AppointDataResponse.AppJobEntry> joblist_package) {
        this.mJoblist_Package = joblist_package;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_appoint_list_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Name and type are written only when non-empty; an empty value leaves whatever text the
        // holder's views already had.
        if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobName())) {
            holder.mJobname.setText(mJoblist_Package.get(position).getJobName());
        }
        if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobType())) {
            holder.mJob_Type.setText(mJoblist_Package.get(position).getJobType());
        }
        // Color and typeface are set on every bind, so any styling a holder carried before is
        // replaced by this grey, regular look.
        holder.mJobname.setTextColor(Color.parseColor("#898989"));
        holder.mJob_Type.setTextColor(Color.parseColor("#898989"));
        holder.mJobname.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public int getItemCount() {
        return mJoblist_Package.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes whenever rows shift.
        return (long) i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mJobname, mJob_Type;

        MyViewHolder(View itemView) {
            super(itemView);
            mJobname = itemView.findViewById(R.id.job_name);
            mJob_Type = itemView.findViewById(R.id.jobtype);
        }
    }
}
