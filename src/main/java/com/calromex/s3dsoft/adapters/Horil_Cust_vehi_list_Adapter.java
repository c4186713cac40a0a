/*
 * Lists a customer's vehicles as cards, marks one card with a selection tick, and reports taps to
 * a Hori_Onclick callback by position. Binding reads shared static flags in Constants.
 * mEdit_Appointment selects an edit path that matches cards against an appointment passed as JSON
 * in the Intent. Otherwise the list size picks one of three layouts, and a series of one-shot
 * flags plus a saved entry in mList_hash can force the tick on. Several flags are cleared inside
 * onBindViewHolder, so the order in which cards are bound decides which card gets the tick.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calromex.s3dsoft.Interface_Onclick.Hori_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.models.CustVehiclelist;
import com.calromex.s3dsoft.models.VehicleAppointmentList;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Horil_Cust_vehi_list_Adapter extends RecyclerView.Adapter<Horil_Cust_vehi_list_Adapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<CustVehiclelist> mVehicle_list;
    private Hori_Onclick mOnclick_listener;
    /**
     * Position of the card whose tick shows in the two-item and three-or-more paths; -1 means no
     * card yet. Taps write it, and binding a regular card in the edit and two-item paths also
     * overwrites it.
     */
    private int mClickable_Status = -1;
    /**
     * Read only on the edit path, where its "apparray" extra supplies the appointment JSON.
     */
    private Intent mIntent;


    public Horil_Cust_vehi_list_Adapter(Context mContext, ArrayList<CustVehiclelist> mVehicle_list, Hori_Onclick mOnclick_listener, Intent mIntent) {

        this.mVehicle_list = mVehicle_list;
        this.mContext = mContext;
        this.mOnclick_listener = mOnclick_listener;
        this.mIntent = mIntent;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_list_cust_view, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Edit path, taken while the static flag is set; it stays set until the card for the
        // appointment's vehicle is bound.
        if (Constants.mEdit_Appointment) {
            // A card whose plate equals "Testinglast", ignoring case, hides the vehicle details
            // and shows the tick image instead. getLicencePlateNo is dereferenced here, so each
            // entry needs a non-null plate.
            if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                holder.mFirstlayout.setVisibility(View.GONE);
                holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
            } else {
                mClickable_Status = position;
                holder.mFirstlayout.setVisibility(View.VISIBLE);
                holder.mSelect_Vehicle.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(mVehicle_list.get(position).getLicencePlateNo()))
                holder.mLicense.setText(mVehicle_list.get(position).getLicencePlateNo());
            if (!TextUtils.isEmpty(mVehicle_list.get(position).getModelName()))
                holder.mModel.setText(mVehicle_list.get(position).getModelName());

            if (!TextUtils.isEmpty(mVehicle_list.get(position).getVehiclePicture())) {

                // CenterCrop runs before RoundedCorners, so the 22-pixel corner radius is cut from
                // the already cropped image.
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(22));

                Glide.with(mContext)
                        .load(mVehicle_list.get(position).getVehiclePicture())
                        .apply(options)
                        .into(holder.mCar_logo);
            } else {
                try {
                    Glide.with(mContext)
                            .load(R.drawable.ic_vehicle_logo_ui)
                            .into(holder.mCar_logo);
                    // The bundled logo gets 50 pixels of padding on every side, so it sits smaller
                    // in the image view than a vehicle photo.
                    holder.mCar_logo.setPadding(50, 50, 50, 50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The appointment is parsed from the Intent on each bind. Its customer vehicle key is
            // a string, so the card's key goes through String.valueOf before the case-insensitive
            // compare; for example, key 57 becomes "57".
            VehicleAppointmentList list = new Gson().fromJson(mIntent.getExtras().getString("apparray"), VehicleAppointmentList.class);
            String custveh = String.valueOf(mVehicle_list.get(position).getCustomerVehicleSK());
            if (list.getCustomerVehicleSK().equalsIgnoreCase(custveh)) {
                holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                // Clearing the flag sends every later bind down the non-edit path, so this match
                // happens once each time the flag is set.
                Constants.mEdit_Appointment = false;
            }

            holder.mLayout_Card.setTag(position);
            holder.mSecond_layout.setTag(position);

            holder.mLayout_Card.setOnClickListener(view -> {

                int pos = (int) view.getTag();
                // notifyDataSetChanged only requests a rebind on a later layout pass, so the
                // status written next is what the redraw reads when it places the tick.
                notifyDataSetChanged();
                mClickable_Status = pos;
                if (mOnclick_listener != null)
                    mOnclick_listener.onMethodCallback(pos);
            });

        } else {


            // Non-edit path: the list size picks the layout, with separate handling for one entry,
            // two entries, and three or more.
            if (mVehicle_list.size() == 1) {


                // With a single entry, only the "Testinglast" card's second layout is switched on.
                // No plate, model or image is bound, and a tap on that layout passes the position
                // to the listener.
                if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                    holder.mSecond_layout.setVisibility(View.VISIBLE);
                    holder.mFirstlayout.setVisibility(View.GONE);

                }
                holder.mSecond_layout.setTag(position);

                holder.mSecond_layout.setOnClickListener(view -> {
                    int pos = (int) view.getTag();
                    mOnclick_listener.onMethodCallback(pos);
                });

            } else if (mVehicle_list.size() == 2) {

                if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                    holder.mFirstlayout.setVisibility(View.GONE);
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    mClickable_Status = position;
                    holder.mFirstlayout.setVisibility(View.VISIBLE);
                    holder.mSelect_Vehicle.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getLicencePlateNo()))
                    holder.mLicense.setText(mVehicle_list.get(position).getLicencePlateNo());
                if (!TextUtils.isEmpty(mVehicle_list.get(position).getModelName()))
                    holder.mModel.setText(mVehicle_list.get(position).getModelName());

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getVehiclePicture())) {
                    Glide.with(mContext).load(mVehicle_list.get(position).getVehiclePicture()).into(holder.mCar_logo);
                } else {
                    try {
                        Glide.with(mContext)
                                .load(R.drawable.ic_vehicle_logo_ui)
                                .into(holder.mCar_logo);
                        holder.mCar_logo.setPadding(50, 50, 50, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                holder.mLayout_Card.setTag(position);

                holder.mSecond_layout.setTag(position);

                holder.mLayout_Card.setOnClickListener(view -> {

                    int pos = (int) view.getTag();
                    notifyDataSetChanged();
                    mClickable_Status = pos;
                    if (mOnclick_listener != null)
                        mOnclick_listener.onMethodCallback(pos);
                });

                holder.mSelect_Vehicle.setVisibility(View.INVISIBLE);
                // Worked case for a list [car, "Testinglast"]: binding 0 sets mClickable_Status to
                // 0, so the car shows the tick. Binding 1 leaves the status at 0, so the tick this
                // branch made visible above is hidden again.
                if (mClickable_Status == position) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    holder.mSelect_Vehicle.setVisibility(View.GONE);
                }

                if (mVehicle_list.size() == 1)
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);

                holder.mSecond_layout.setOnClickListener(view -> {
                    int pos = (int) view.getTag();
                    mOnclick_listener.onMethodCallback(pos);
                });


            } else {

                // Unlike the two-item path, binding here never writes mClickable_Status. With
                // three or more cards the tick comes only from a tap or from the overrides below.
                if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                    holder.mFirstlayout.setVisibility(View.GONE);
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    holder.mFirstlayout.setVisibility(View.VISIBLE);
                    holder.mSelect_Vehicle.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getLicencePlateNo()))
                    holder.mLicense.setText(mVehicle_list.get(position).getLicencePlateNo());
                if (!TextUtils.isEmpty(mVehicle_list.get(position).getModelName()))
                    holder.mModel.setText(mVehicle_list.get(position).getModelName());

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getVehiclePicture())) {
                    Glide.with(mContext).load(mVehicle_list.get(position).getVehiclePicture()).into(holder.mCar_logo);
                } else {
                    try {
                        Glide.with(mContext)
                                .load(R.drawable.ic_vehicle_logo_ui)
                                .into(holder.mCar_logo);

                        holder.mCar_logo.setPadding(50, 50, 50, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                holder.mLayout_Card.setTag(position);

                holder.mSecond_layout.setTag(position);

                holder.mLayout_Card.setOnClickListener(view -> {

                    int pos = (int) view.getTag();
                    notifyDataSetChanged();
                    mClickable_Status = pos;
                    if (mOnclick_listener != null)
                        mOnclick_listener.onMethodCallback(pos);
                });

                holder.mSelect_Vehicle.setVisibility(View.INVISIBLE);
                if (mClickable_Status == position) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    holder.mSelect_Vehicle.setVisibility(View.GONE);
                }

                // Taps on the second layout report the position without changing mClickable_Status
                // or redrawing.
                holder.mSecond_layout.setOnClickListener(view -> {
                    int pos = (int) view.getTag();
                    mOnclick_listener.onMethodCallback(pos);
                });

            }

            // The overrides from here on run after the branch code, so each can turn on a tick the
            // branch just hid. The index is the second-to-last card; for example, 5 cards give
            // index 3.
            int mPosition = mVehicle_list.size() - 2;

            // The first bind that lands on that index clears Autoselect, so this forced tick is
            // applied once.
            if (position == mPosition && Constants.Autoselect) {

                Constants.Autoselect = false;
                if (position == mPosition) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                }

            }

            // Position 0 gets the tick and clears the flag. Any other card bound while the flag is
            // still set has its tick made invisible.
            if (Constants.mFirst_Appointment) {
                if (position == 0) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                    Constants.mFirst_Appointment = false;
                } else {
                    holder.mSelect_Vehicle.setVisibility(View.INVISIBLE);

                }

            }

            // Only the first saved map is read. Its "pos" value must parse as an integer, or
            // parseInt throws, and its "custvehsk" must match the card's key ignoring case. The
            // map is not removed, so this tick is reapplied on every rebind of that position.
            if (Constants.mList_hash.size() > 0) {
                String mCustomer_Veh_SK = Constants.mList_hash.get(0).get("custvehsk");
                int mPos = Integer.parseInt(Constants.mList_hash.get(0).get("pos"));
                if (mPos == position) {
                    if (mCustomer_Veh_SK.equalsIgnoreCase(String.valueOf(mVehicle_list.get(position).getCustomerVehicleSK())))
                        holder.mSelect_Vehicle.setVisibility(View.VISIBLE);

                }

            }

            // Same second-to-last index as above; when mAdd_vehicles_stat is 2, the card there
            // gets the tick and the stat resets to 0, so this happens once.
            int mVehicle_ArrayLength = mVehicle_list.size() - 2;
            // add_vehicles_Stat for Auto Selected card after Add Vehicle Completes.
            if (Constants.mAdd_vehicles_stat == 2) {
                if (position == mVehicle_ArrayLength) {
                    Constants.mAdd_vehicles_stat = 0;
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);

                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mVehicle_list.size();
    }

    /**
     * The holder only looks up views. Click listeners are attached during binding, and each bind
     * replaces them with ones for the current path.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mModel, mLicense;
        ImageView mCar_logo, mSelect_Vehicle;
        LinearLayout mCard_select, mFirstlayout, mSecond_layout;
        RelativeLayout mLayout_Card;


        MyViewHolder(View view) {
            super(view);
            mLayout_Card = view.findViewById(R.id.relativeLayout2);
            mCard_select = view.findViewById(R.id.cardselect);
            mModel = view.findViewById(R.id.car_model);
            mLicense = view.findViewById(R.id.lic_name);
            mCar_logo = view.findViewById(R.id.image);
            mSelect_Vehicle = view.findViewById(R.id.img_row_select);
            mFirstlayout = view.findViewById(R.id.Firstlayout);
            mSecond_layout = view.findViewById(R.id.secondlayout);
        }

    }
}
