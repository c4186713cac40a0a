/*
 * Shows completed business trips in a RecyclerView, using the same row layout and view ids as
 * ListBTTAdapter. Each row shows the vehicle, trip reason, creation date, distance with the user's
 * length unit, and plate number, and each of these has an icon tinted one fixed color. When one of
 * them has no value, both its text and its icon are hidden.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.GetBusinessTripTrackerList;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

public class List_Trip_Track_Adapter extends RecyclerView.Adapter<List_Trip_Track_Adapter.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list reference.
     */
    private ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mComplete_Trips = new ArrayList<>();

    public List_Trip_Track_Adapter(Context mContext, ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> mComplete_Trips) {
        this.mContext = mContext;
        this.mComplete_Trips = mComplete_Trips;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_completed_trips, parent, false);
        MyViewHolder holder = new MyViewHolder(viewitem);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind tints all five icons the same color; SRC_IN keeps each icon's shape and
        // replaces its colors with the tint.
        holder.aCalendar.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.aCar_model.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.aTripdesc.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.aShowDistance.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.aLicense.setColorFilter(Color.parseColor("#325BA0"), android.graphics.PorterDuff.Mode.SRC_IN);
        // The vehicle text is built from its non-empty parts only: year "2019", empty make and
        // model "Civic" give "2019 Civic", while an empty year with make "Ford" gives " Ford" with
        // a leading space.
        String carModel = "";
        if (!TextUtils.isEmpty(mComplete_Trips.get(position).ModelYear)) {
            carModel = mComplete_Trips.get(position).ModelYear;
        }
        if (!TextUtils.isEmpty(mComplete_Trips.get(position).Make)) {
            carModel += " " + mComplete_Trips.get(position).Make;
        }
        if (!TextUtils.isEmpty(mComplete_Trips.get(position).ModelName)) {
            carModel += " " + mComplete_Trips.get(position).ModelName;
        }

        // The vehicle text goes into txt_distance, whose id comes from the shared layout even
        // though it shows no distance.
        if (!TextUtils.isEmpty(carModel)) {
            holder.txt_distance.setText(carModel);
        } else {
            holder.txt_distance.setVisibility(View.GONE);
            holder.aCar_model.setVisibility(View.GONE);
        }

        // The reason, date and plate number each get a leading space and are hidden together with
        // their icon when empty.
        if (!TextUtils.isEmpty(mComplete_Trips.get(position).BusinessTripReason)) {
            holder.description.setText(" " + mComplete_Trips.get(position).BusinessTripReason);
        } else {
            holder.description.setVisibility(View.GONE);
            holder.aTripdesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).DateCreated)) {
            holder.date.setText(" " + mComplete_Trips.get(position).DateCreated);
        } else {
            holder.date.setVisibility(View.GONE);
            holder.aCalendar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(String.valueOf(mComplete_Trips.get(position).Distance))) {
            // The distance text is followed by a space and the unit from
            // LoginDetails.LengthUnit().
            holder.distan.setText(" " + String.valueOf(mComplete_Trips.get(position).Distance) + " " + LoginDetails.LengthUnit());
        } else {
            holder.distan.setVisibility(View.GONE);
            holder.aShowDistance.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mComplete_Trips.get(position).LicencePlateNo)) {
            holder.license.setText(" " + mComplete_Trips.get(position).LicencePlateNo);
        } else {
            holder.license.setVisibility(View.GONE);
            holder.aLicense.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mComplete_Trips.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each text view pairs with the icon of the same field, and both are hidden together when
         * the field is empty.
         */
        TextView date, distan, license, txt_distance, description;
        ImageView aCalendar, aShowDistance, aLicense, aCar_model, aTripdesc;

        MyViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.d_time);
            distan = (TextView) itemView.findViewById(R.id.distan);
            license = (TextView) itemView.findViewById(R.id.license);
            txt_distance = (TextView) itemView.findViewById(R.id.txt_distance);
            description = (TextView) itemView.findViewById(R.id.description);
            aCalendar = (ImageView) itemView.findViewById(R.id.calendar);
            aShowDistance = (ImageView) itemView.findViewById(R.id.showdistance);
            aLicense = (ImageView) itemView.findViewById(R.id.imglice);
            aCar_model = (ImageView) itemView.findViewById(R.id.ic_carmodel);
            aTripdesc = (ImageView) itemView.findViewById(R.id.headerdesc);
        }
    }
}
