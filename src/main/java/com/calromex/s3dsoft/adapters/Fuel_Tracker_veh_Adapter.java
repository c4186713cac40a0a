/*
 * Lists vehicles as tappable rows that show a plate, a picture and a year/make/model line, and
 * reports the tapped row's index to a callback. Binding stores each row's position as the tag of
 * its clickable layout. The holder's click handler reads that tag back and forwards it, or does
 * nothing when no callback was given.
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
import com.calromex.s3dsoft.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Custom_Imgs;
import com.calromex.s3dsoft.models.ListOfVehicles;

import java.util.ArrayList;

public class Fuel_Tracker_veh_Adapter extends RecyclerView.Adapter<Fuel_Tracker_veh_Adapter.MyViewHolder> {
    private Context context;
    private ArrayList<ListOfVehicles> mChild_array;
/**
 * May be null, in which case row taps are ignored.
 */
private Fuel_tracker_vehicle_Onclick mFuel_onclick;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Custom_Imgs aVehicle_logo;
        TextView aLicense_no, aYear_make_model;
        LinearLayout  mParent_Child;
        MyViewHolder(View itemView) {
            super(itemView);
            aVehicle_logo = (Custom_Imgs) itemView.findViewById(R.id.imv_vs_car);
            aLicense_no = (TextView) itemView.findViewById(R.id.licenseno);
            aYear_make_model = (TextView) itemView.findViewById(R.id.year_make_model);
            mParent_Child=(LinearLayout)itemView.findViewById(R.id.parent_child);
            mParent_Child.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the Integer set in onBindViewHolder, unboxed here, so it holds the
            // position from the row's most recent bind.
            int pos = (int) view.getTag();
            if(mFuel_onclick!=null)
            {
                mFuel_onclick.onMethodCallback(pos);
            }
        }


    }

    public Fuel_Tracker_veh_Adapter(Context context, ArrayList<ListOfVehicles> mChild_array,Fuel_tracker_vehicle_Onclick mFuel_Onclick) {
        this.context = context;
        this.mChild_array = mChild_array;
        this.mFuel_onclick=mFuel_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_vehicle_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


            // An empty plate clears the text so that a recycled row does not keep another
            // vehicle's plate.
            if (!TextUtils.isEmpty(mChild_array.get(position).getLicencePlateNo())) {
                holder.aLicense_no.setText(mChild_array.get(position).getLicencePlateNo());
            } else {
                holder.aLicense_no.setText("");
            }

            // An empty picture, or one whose path contains samplecar.png, is replaced by the
            // bundled logo with 20 pixels of padding on each side. Glide loads any other value as
            // given.
            if (!TextUtils.isEmpty(mChild_array.get(position).getVehiclePicture())) {
                if (mChild_array.get(position).getVehiclePicture().contains("samplecar.png")) {
                    Glide.with(context).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);
                    holder.aVehicle_logo.setPadding(20, 20, 20, 20);
                } else {
                    Glide.with(context).load(mChild_array.get(position).getVehiclePicture()).into(holder.aVehicle_logo);
                }
            } else {
                Glide.with(context).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);
                holder.aVehicle_logo.setPadding(20, 20, 20, 20);
            }
            // Fields are joined with two spaces. With all three present the line is year, make and
            // model, except that a year equal to dont_know in any case drops the year. The later
            // branches test for empty year, then make, then model in that order, so with year and
            // make both empty the year branch runs and yields two spaces followed by the model.
            if (!TextUtils.isEmpty(mChild_array.get(position).getModelYear()) && !TextUtils.isEmpty(mChild_array.get(position).getMake()) && !TextUtils.isEmpty(mChild_array.get(position).getModelName())) {
                String aModelYear;
                if (mChild_array.get(position).getModelYear().equalsIgnoreCase("dont_know")) {
                    aModelYear = mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();
                } else {
                    aModelYear = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();
                }
                if (!TextUtils.isEmpty(aModelYear)) {
                    holder.aYear_make_model.setText(aModelYear);
                }
            } else if (TextUtils.isEmpty(mChild_array.get(position).getModelYear()) && TextUtils.isEmpty(mChild_array.get(position).getMake()) && TextUtils.isEmpty(mChild_array.get(position).getModelName())) {
                // All three fields empty clears the line.
                holder.aYear_make_model.setText("");
            } else if (TextUtils.isEmpty(mChild_array.get(position).getModelYear())) {
                String aModelYear = mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();

                if (!TextUtils.isEmpty(aModelYear)) {
                    holder.aYear_make_model.setText(aModelYear);
                }
            } else if (TextUtils.isEmpty(mChild_array.get(position).getMake())) {
                String aModelYear;
                if (mChild_array.get(position).getModelYear().equalsIgnoreCase("dont_know")) {
                    // Make is empty here, so the dont_know case yields two spaces followed by the
                    // model.
                    aModelYear = mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();
                } else {
                    aModelYear = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getModelName();
                }
                if (!TextUtils.isEmpty(aModelYear)) {
                    holder.aYear_make_model.setText(aModelYear);
                }
            } else if (TextUtils.isEmpty(mChild_array.get(position).getModelName())) {
                String aModelYear;
                // Only the model is empty here: with year A and make B the line reads A, two
                // spaces, B, and the dont_know case yields the make followed by two spaces.
                if (mChild_array.get(position).getModelYear().equalsIgnoreCase("dont_know")) {
                    aModelYear = mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();
                } else {
                    aModelYear = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getMake();

                }
                if (!TextUtils.isEmpty(aModelYear)) {
                    holder.aYear_make_model.setText(aModelYear);
                }
            }

            // Saved as the tag that MyViewHolder.onClick reads.
            holder.mParent_Child.setTag(position);

    }

    @Override
    public int getItemCount() {return mChild_array.size();}


}
