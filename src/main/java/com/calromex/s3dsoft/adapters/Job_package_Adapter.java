/*
 * Keeps two stores in step: the static map Constants.mChecked_Position and the selected flags of
 * the workDesc entries in Services_Jobs_Packages.mWorkDescription, matched by JobSK against the
 * work id. The constructor copies checks from the map into the work list, binding reads check
 * state from the map, and a checkbox click writes to both. mWorkDescription has to be loaded
 * before this adapter is built, or the constructor's sync has nothing to mark.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.fragments.Services_Jobs_Packages;
import com.calromex.s3dsoft.models.JobList;
import com.calromex.s3dsoft.models.workDesc;

import java.util.ArrayList;

/**
 * Check list of the jobs and packages offered for the booking. The checked jobs are kept in
 * Constants.mChecked_Position (JobSK to "JobType#true") and marked selected in
 * Services_Jobs_Packages.mWorkDescription, which the booking sends as its Workdescription.
 */
public class Job_package_Adapter extends RecyclerView.Adapter<Job_package_Adapter.MyViewHolder> {
    private ArrayList<JobList> mJoblist_Package = new ArrayList<>();
    private Context mContext;

    public Job_package_Adapter(Context context, ArrayList<JobList> joblist_package) {
        this.mJoblist_Package = joblist_package;
        this.mContext = context;
        // Jobs checked earlier (a previous visit to this screen, or the appointment being edited)
        // stay chosen in the freshly loaded work list.
        for (int i = 0; i < mJoblist_Package.size(); i++) {
            if (isChecked(mJoblist_Package.get(i))) {
                setSelected(mJoblist_Package.get(i), true);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_package_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.mJobname.setText(mJoblist_Package.get(position).getJobName());
        holder.mJob_Type.setText(mJoblist_Package.get(position).getJobType());
        holder.mJob_Check.setChecked(isChecked(mJoblist_Package.get(position)));
        holder.mJob_Check.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mJoblist_Package.size();
    }

    private boolean isChecked(JobList job) {
        // A job counts as checked only when its value ends in "#true". For example, a job of type
        // "Package" is stored as "Package#true". A missing key means unchecked.
        String value = Constants.mChecked_Position.get(job.getJobSK());
        return value != null && value.endsWith("#" + true);
    }

    private void setSelected(JobList job, boolean selected) {
        for (workDesc work : Services_Jobs_Packages.mWorkDescription) {
            // The JobSK is compared as text with the work id. Every matching entry is updated, and
            // a job with no matching entry changes nothing there.
            if (String.valueOf(job.getJobSK()).equals(work.getId())) {
                work.setSelceted(selected);
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mJobname, mJob_Type;
        private CheckBox mJob_Check;

        MyViewHolder(View itemView) {
            super(itemView);
            mJobname = itemView.findViewById(R.id.job_name);
            mJob_Type = itemView.findViewById(R.id.jobtype);
            mJob_Check = itemView.findViewById(R.id.jobcheck);
            mJob_Check.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            JobList job = mJoblist_Package.get((int) view.getTag());
            // CheckBox has already toggled by the time its click listener runs, so this is the new
            // state.
            boolean checked = mJob_Check.isChecked();
            if (checked) {
                Constants.mChecked_Position.put(job.getJobSK(), job.getJobType() + "#" + true);
            } else {
                // Unchecking removes the key instead of storing a false value, so isChecked treats
                // it as absent.
                Constants.mChecked_Position.remove(job.getJobSK());
            }
            setSelected(job, checked);
        }
    }
}
