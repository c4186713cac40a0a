/*
 * Shows specification entries as two-line rows, with the top text from getTop and the bottom text
 * from getBottom of each SpecificationPOJO. Rows have no click handling. The list is kept by
 * reference and read by position on every bind, so the caller must notify the adapter after
 * changing it.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;

import java.util.ArrayList;

public class Vehicle_Spec_Adapter extends RecyclerView.Adapter<Vehicle_Spec_Adapter.MyViewHolder> {

    private ArrayList<SpecificationPOJO> mList_Spec_Array = new ArrayList<>();
    private Context mContext;

    public Vehicle_Spec_Adapter(Context mContext, ArrayList<SpecificationPOJO> mList_Spec_Array) {
        this.mContext = mContext;
        this.mList_Spec_Array = mList_Spec_Array;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle_Top, mTitle_bottom;

        MyViewHolder(View view) {
            super(view);
            mTitle_Top = (TextView) view.findViewById(R.id.txt_top);
            mTitle_bottom = (TextView) view.findViewById(R.id.txt_bottom);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.specification_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Both texts are written on every bind, so a recycled row always shows the current entry.
        // A null value shows as empty text.
        holder.mTitle_Top.setText(mList_Spec_Array.get(position).getTop());
        holder.mTitle_bottom.setText(mList_Spec_Array.get(position).getBottom());
    }

    @Override
    public int getItemCount() {
        return mList_Spec_Array.size();
    }
}
