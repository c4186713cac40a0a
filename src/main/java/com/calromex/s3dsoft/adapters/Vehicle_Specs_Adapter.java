/*
 * Shows vehicle specification values from GetVehicleListByCatagoryItem in clickable rows. On a tap
 * it reports both the item's find type and its position to the Vehicle_Spec_Onclick callback. The
 * position travels through the parent layout's tag, which onBindViewHolder sets and onClick reads.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.Vehicle_Spec_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.GetVehicleListByCatagoryItem;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Vehicle_Specs_Adapter extends RecyclerView.Adapter<Vehicle_Specs_Adapter.MyViewHolder> {

    private ArrayList<GetVehicleListByCatagoryItem> mVehicleSpecsArray = new ArrayList<>();
    private Context mContext;
    /**
     * onClick calls this without a null check, so it must be supplied whenever rows can be tapped.
     */
    private Vehicle_Spec_Onclick mVehicle_Spec_Onclick;

    public Vehicle_Specs_Adapter(Context mContext, ArrayList<GetVehicleListByCatagoryItem> mVehicleSpecsArray, Vehicle_Spec_Onclick mVehicle_Spec_Onclick) {
        this.mContext = mContext;
        this.mVehicleSpecsArray = mVehicleSpecsArray;
        this.mVehicle_Spec_Onclick = mVehicle_Spec_Onclick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mContentTitle;
        private LinearLayout mParent_Layout;

        MyViewHolder(View view) {
            super(view);
            mContentTitle = (TextView) view.findViewById(R.id.txt_bottom);
            mParent_Layout = (LinearLayout) view.findViewById(R.id.parentlayout);
            mParent_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the unboxed position from the last bind. Only the parent layout has
            // this listener, so the id check below always matches.
            int pos = (int) v.getTag();
            if (v.getId() == R.id.parentlayout){
                // The find type is read from the list at click time, so it reflects the list's
                // current contents at that index.
                mVehicle_Spec_Onclick.onMethodCallback(mVehicleSpecsArray.get(pos).getFindType(),pos);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehiclespecrow, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Empty values clear the recycled row's text.
        if(!TextUtils.isEmpty(mVehicleSpecsArray.get(position).getFindValue())){
            holder.mContentTitle.setText(mVehicleSpecsArray.get(position).getFindValue());
            // The colour is set only for non-empty values. The else branch clears the text and
            // leaves the colour unchanged.
            holder.mContentTitle.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.mContentTitle.setText("");
        }
        // onClick reads this tag to find the tapped item.
        holder.mParent_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mVehicleSpecsArray.size();
    }
}
