/*
 * Lists customer shops with name, address, logo and a masked mobile number, and forwards a tap on
 * a row to a Shop_Location_Onclick callback with that row's position. Binding tags the row's
 * parent layout with its position, and the holder's click listener reads the tag back. Each field
 * is set or cleared on every bind, so a recycled holder carries nothing over from its previous
 * row.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Shop_Location_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.LoginOutput;

import java.util.ArrayList;

public class Shop_List_Adapter extends RecyclerView.Adapter<Shop_List_Adapter.MyviewHolder> {
    ArrayList<LoginOutput.CustomerList> mCustomer_List = new ArrayList<>();
    Context mContext;
    Shop_Location_Onclick mShop_Location_Onclick;

    public Shop_List_Adapter(Context mContext, ArrayList<LoginOutput.CustomerList> customer_Lists, Shop_Location_Onclick locationOnclick) {
        this.mContext = mContext;
        // Keeps the caller's list by reference; getItemCount and each bind read it directly.
        this.mCustomer_List = customer_Lists;
        this.mShop_Location_Onclick = locationOnclick;
    }


    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new MyviewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getShopName())) {
            holder.mShop_title.setText(mCustomer_List.get(position).getShopName());
        } else {
            holder.mShop_title.setText("");
        }
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getAddress())) {
            holder.mShop_Location.setText(mCustomer_List.get(position).getAddress());
        } else {
            holder.mShop_Location.setText("");
        }
        // Glide loads the logo URL into the image view; an empty URL clears the image so a reused
        // holder does not show another shop's logo.
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getLogo())) {
            Glide.with(mContext).load(mCustomer_List.get(position).getLogo()).into(holder.mShop_Logo);
        } else {
            holder.mShop_Logo.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(mCustomer_List.get(position).getMobileNo())) {
            String lastFour ;
            // Numbers of ten or more characters keep only their last four, so 0123456789 is shown
            // as Mobile No: XXX-XXX-6789. A shorter number such as 12345 is shown whole after the
            // same prefix.
            if ((mCustomer_List.get(position).getMobileNo()).length() >= 10)
                lastFour = mCustomer_List.get(position).getMobileNo().substring(mCustomer_List.get(position).getMobileNo().length() - 4);
            else if ((mCustomer_List.get(position).getMobileNo()).length() > 5 && (mCustomer_List.get(position).getMobileNo()).length() < 6)
                lastFour = mCustomer_List.get(position).getMobileNo().substring(mCustomer_List.get(position).getMobileNo().length() - 4);
            else
                lastFour = mCustomer_List.get(position).getMobileNo();
            holder.mMobile.setText("Mobile No: XXX-XXX-" + lastFour);
        } else {
            holder.mMobile.setText("");
        }
        // Rewritten on every bind so a click on a recycled holder reports its current position.
        holder.mParent_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCustomer_List.size();
    }

    class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mShop_Logo;
        private TextView mShop_title, mShop_Location, mMobile;
        private LinearLayout mParent_Layout;

        public MyviewHolder(View itemView) {
            super(itemView);
            mShop_Logo = itemView.findViewById(R.id.shoplogo);
            mShop_title = itemView.findViewById(R.id.shoptitle);
            mShop_Location = itemView.findViewById(R.id.shoptitlelocation);
            mMobile = itemView.findViewById(R.id.mobile);
            mParent_Layout = itemView.findViewById(R.id.parentlayout);
            // Only the parent layout gets this listener, so onClick receives that layout and its
            // tag.
            mParent_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position comes from the tag set in onBindViewHolder; the switch then matches the
            // parent layout's id before calling the callback.
            int pos = (int) view.getTag();

            switch (view.getId()) {
                case R.id.parentlayout:
                    mShop_Location_Onclick.onMethodCallback(pos);
                    break;
            }
        }
    }
}
