/*
 * Binds a vehicle list passed in by the caller. Each bind stores the row position as a tag on the
 * row container, and the holder's click listener reads it back to report the tap. The picture, its
 * padding and the description line are all decided in onBindViewHolder, each branch setting every
 * property so recycled rows show no stale values.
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
import com.calromex.s3dsoft.Interface_Onclick.Business_Track_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Custom_Imgs;
import com.calromex.s3dsoft.models.ListOfVehicles;

import java.util.ArrayList;

/**
 * The customer's vehicles to pick one from (business trip, find my car): picture, licence plate
 * and year / make / model. A tap reports the row's position to the callback.
 */
public class Choose_Bueiness_Trip_Adapter extends RecyclerView.Adapter<Choose_Bueiness_Trip_Adapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ListOfVehicles> mVehicles;
    private Business_Track_Onclick mOnclick;

    public Choose_Bueiness_Trip_Adapter(Context context, ArrayList<ListOfVehicles> vehicles, Business_Track_Onclick onclick) {
        this.mContext = context;
        this.mVehicles = vehicles;
        this.mOnclick = onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_vehicle_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListOfVehicles vehicle = mVehicles.get(position);
        // A missing plate is shown as an empty string, which also clears text left over from a
        // recycled row.
        holder.aLicense_no.setText(TextUtils.isEmpty(vehicle.getLicencePlateNo()) ? "" : vehicle.getLicencePlateNo());
        // No picture, or the sample-car placeholder, shows the bundled vehicle logo.
        if (TextUtils.isEmpty(vehicle.getVehiclePicture()) || vehicle.getVehiclePicture().contains("samplecar.png")) {
            Glide.with(mContext).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);
            // Padding is in pixels. The bundled logo gets 20 on each side so it sits inside the
            // frame, and a real picture resets it to 0 because holders are recycled.
            holder.aVehicle_logo.setPadding(20, 20, 20, 20);
        } else {
            Glide.with(mContext).load(vehicle.getVehiclePicture()).into(holder.aVehicle_logo);
            holder.aVehicle_logo.setPadding(0, 0, 0, 0);
        }
        // Year, make and model joined by two spaces; empty parts and a "dont_know" year are left out.
        StringBuilder model = new StringBuilder();
        // Example: year "2019", make "Honda" and model "Civic" give "2019  Honda  Civic". A year
        // of "dont_know" with an empty model gives just "Honda". The separator is added only when
        // text is already present, so there is never a leading or trailing one.
        for (String part : new String[]{vehicle.getModelYear(), vehicle.getMake(), vehicle.getModelName()}) {
            if (!TextUtils.isEmpty(part) && !part.equalsIgnoreCase("dont_know")) {
                if (model.length() > 0) {
                    model.append("  ");
                }
                model.append(part);
            }
        }
        holder.aYear_make_model.setText(model.toString());
        // Read back in onClick. The tag is refreshed on every bind, so it follows the recycled
        // holder.
        holder.mParent_Child.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mVehicles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Custom_Imgs aVehicle_logo;
        TextView aLicense_no, aYear_make_model;
        LinearLayout mParent_Child;

        MyViewHolder(View itemView) {
            super(itemView);
            aVehicle_logo = (Custom_Imgs) itemView.findViewById(R.id.imv_vs_car);
            aLicense_no = (TextView) itemView.findViewById(R.id.licenseno);
            aYear_make_model = (TextView) itemView.findViewById(R.id.year_make_model);
            mParent_Child = (LinearLayout) itemView.findViewById(R.id.parent_child);
            mParent_Child.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null tag means the row was never bound, and such taps are ignored. The tag holds
            // the position at bind time, not a live adapter position.
            if (mOnclick != null && view.getTag() != null) {
                mOnclick.onMethodCallback((Integer) view.getTag());
            }
        }
    }
}
