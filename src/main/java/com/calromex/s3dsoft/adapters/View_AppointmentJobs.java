/*
 * Binds a job list passed in by the caller, reusing the rating list's row layout. There are no
 * click handlers, so the rows only display.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.VehicleAppointmentList;

import java.util.ArrayList;

/**
 * Read-only list of the jobs booked on one appointment (name and type per row), shown by
 * View_Appointment.
 */
public class View_AppointmentJobs extends RecyclerView.Adapter<View_AppointmentJobs.MyViewHolder> {
    private ArrayList<VehicleAppointmentList.AppJobEntry> mAppointment_Jobs = new ArrayList<>();
    private Context mContext;

    public View_AppointmentJobs(Context context, ArrayList<VehicleAppointmentList.AppJobEntry> appointment_Jobs) {
        this.mAppointment_Jobs = appointment_Jobs;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The rating_appoint_list_data layout supplies the job_name and jobtype views that the
        // holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_appoint_list_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.mJobname.setText(mAppointment_Jobs.get(position).getJobName());
        holder.mJob_Type.setText(mAppointment_Jobs.get(position).getJobType());
        // Both lines get the fixed grey #898989 on every bind, whatever colour the shared layout
        // defines.
        holder.mJobname.setTextColor(Color.parseColor("#898989"));
        holder.mJob_Type.setTextColor(Color.parseColor("#898989"));
    }

    @Override
    public int getItemCount() {
        return mAppointment_Jobs.size();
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
