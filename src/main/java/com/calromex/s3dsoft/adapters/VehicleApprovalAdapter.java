/*
 * Lists vehicles awaiting approval, each row showing a picture, make, model, year, plate and shop
 * name, plus a status label with the localized "Approve" text. Tapping the status label sends the
 * row's layout position to the onApproveVehicle callback. That position comes from the holder
 * itself, not from a view tag. The shop label's and plate's colours come from LoginDetails.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.onApproveVehicle;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.ApproveVehicles;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.List;

public class VehicleApprovalAdapter extends RecyclerView.Adapter<VehicleApprovalAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; the caller must notify the adapter after changing it.
     */
    private List<ApproveVehicles.Approval_Appointments> mCustomer_List;
    private onApproveVehicle approveVehicle;

    public VehicleApprovalAdapter(Context mContext, List<ApproveVehicles.Approval_Appointments> mCustomer_List, onApproveVehicle approveVehicle) {
        this.mContext = mContext;
        this.mCustomer_List = mCustomer_List;
        this.approveVehicle = approveVehicle;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView car_year, car_make, car_modal, car_no_plate, status, name;
        RelativeLayout mLayout_parent;
        ImageView mvehicle_logo;


        ViewHolder(View itemView) {
            super(itemView);
            car_year = (TextView) itemView.findViewById(R.id.car_year);
            car_make = (TextView) itemView.findViewById(R.id.car_make);
            car_modal = (TextView) itemView.findViewById(R.id.car_modal);
            car_no_plate = (TextView) itemView.findViewById(R.id.car_no_plate);
            status = (TextView) itemView.findViewById(R.id.status);
            name = (TextView) itemView.findViewById(R.id.name);
            mvehicle_logo = (ImageView) itemView.findViewById(R.id.img_car);
            // Only the status label listens for clicks, so taps elsewhere in the row do nothing.
            status.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.status) {
                // getLayoutPosition gives the row's position as currently laid out. It can lag the
                // adapter's data while updates are still pending.
                int pos = getLayoutPosition();
                if (approveVehicle != null) {
                    approveVehicle.Approve(pos);

                }

            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_vehicle_approval, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // When there is no picture, a fixed sample image is loaded instead, so a recycled row
        // never keeps the previous vehicle's picture.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getVehiclePicture())) {
            Glide.with(mContext).load(mCustomer_List.get(position).getVehiclePicture()).into(holder.mvehicle_logo);
        } else {
            Glide.with(mContext).load("https://images.example/Cust_vehicle_images/samplecar.png").into(holder.mvehicle_logo);
        }
        // Empty text fields are cleared, so a recycled row does not keep the previous vehicle's values.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getMake())) {
            holder.car_make.setText(mCustomer_List.get(position).getMake());
        } else {
            holder.car_make.setText("");
        }

        if (!TextUtils.isEmpty(mCustomer_List.get(position).getModelName())) {
            holder.car_modal.setText(mCustomer_List.get(position).getModelName());
        } else {
            holder.car_modal.setText("");
        }

        if (!TextUtils.isEmpty(mCustomer_List.get(position).getModelYear())) {
            holder.car_year.setText(mCustomer_List.get(position).getModelYear());
        } else {
            holder.car_year.setText("");
        }

        // The shop label is styled only when a shop name exists; otherwise its text and
        // background are cleared.
        if(!TextUtils.isEmpty(mCustomer_List.get(position).getShopName())){
            holder.name.setText(mCustomer_List.get(position).getShopName());
            GradientDrawable border1 = new GradientDrawable();
            border1.setShape(GradientDrawable.RECTANGLE);
            // The fill colour comes from the login settings. A string Color.parseColor cannot read
            // throws and aborts the bind.
            border1.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));

            //1 - Top Left
            //2 - Top Right
            //3 - Bottom Right
            //4 - Bottom Left
            border1.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
            // The radii pairs round the top-left and top-right corners by 20 px and leave the
            // bottom two square, giving the label a tab shape.
            holder.name.setBackground(border1);
            holder.name.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else {
            holder.name.setText("");
            // Removing the background stops a recycled row from keeping the previous shop's styled
            // label.
            holder.name.setBackground(null);
        }

        if (!TextUtils.isEmpty(mCustomer_List.get(position).getLicencePlateNo())) {
            holder.car_no_plate.setText(mCustomer_List.get(position).getLicencePlateNo());
            // The colour is set only when a plate exists. The else branch clears the text but
            // leaves the colour as it was.
            holder.car_no_plate.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.car_no_plate.setText("");
        }


        // The status text is looked up on every bind, with a single space as the fallback when the
        // key is missing.
        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
        holder.status.setText(mPrefsMgr.getString("Approve", " "));
    }

    @Override
    public int getItemCount() {
        return mCustomer_List.size();
    }
}
