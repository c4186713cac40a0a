/*
 * Lists customers from a ForgotPassword_Response in a RecyclerView, each row showing a capitalized
 * customer name, address, shop name and profile image, or a bundled placeholder image. Binding
 * stores the row's position as a tag on its parent layout. A tap reads that tag back and passes
 * the position to the ForgotOnclick callback, which maps it onto the list the caller supplied.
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
import com.calromex.s3dsoft.Interface_Onclick.ForgotOnclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.ForgotPassword_Response;
import com.jackandphantom.circularimageview.CircleImage;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ListForgotCustomer_Adapter extends RecyclerView.Adapter<ListForgotCustomer_Adapter.MyviewHolder> {

    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's own list reference, so later
     * edits to that list show up once the adapter is notified.
     */
    ArrayList<ForgotPassword_Response.CustomerList> mForgotCustomers = new ArrayList<>();
    ForgotOnclick mForgotOnclick;

    public ListForgotCustomer_Adapter(Context context, ArrayList<ForgotPassword_Response.CustomerList> mCustomers, ForgotOnclick forgotOnclick) {
        this.mContext = context;
        this.mForgotCustomers = mCustomers;
        this.mForgotOnclick = forgotOnclick;
    }

    @Override
    public MyviewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so its layout parameters
        // come from the RecyclerView.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.forgotcustomers, parent, false);
        MyviewHolder holder = new MyviewHolder(itemview);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyviewHolder holder, int position) {
        // Each field is set only when non-empty. An empty field is cleared so a recycled holder
        // shows no text left over from an earlier row.
        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getCustomerName())) {
            // WordUtils.capitalize uppercases the first letter of each whitespace-separated word
            // and leaves the other letters as they are, so "john smith" becomes "John Smith".
            holder.mCustomerName.setText(WordUtils.capitalize(mForgotCustomers.get(position).getCustomerName()));
        } else {
            holder.mCustomerName.setText("");
        }

        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getAddress())) {
            holder.mShop_Location.setText(mForgotCustomers.get(position).getAddress());
        } else {
            holder.mShop_Location.setText("");
        }
        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getShopName())) {
            holder.mShopname.setText(mForgotCustomers.get(position).getShopName());
        } else {
            holder.mShopname.setText("");
        }

        // Glide is always given either the URL or the placeholder drawable, so a recycled image
        // view never keeps an earlier row's picture.
        if (!TextUtils.isEmpty(mForgotCustomers.get(position).getProfileImage())) {
            Glide.with(mContext).load(mForgotCustomers.get(position).getProfileImage()).into(holder.mCustomerlogo);
        }else {
            Glide.with(mContext).load(R.drawable.profilenewone).into(holder.mCustomerlogo);
        }

        // The position is captured at bind time; the click handler trusts this tag instead of
        // asking the holder for its current adapter position.
        holder.mParent_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mForgotCustomers.size();
    }

    class MyviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImage mCustomerlogo;
        private TextView mCustomerName;
        private TextView mShopname;
        private TextView mShop_Location;
        private LinearLayout mParent_Layout;

        public MyviewHolder(View itemView) {
            super(itemView);

            mCustomerlogo = (CircleImage) itemView.findViewById(R.id.customerlogo);
            mCustomerName = (TextView) itemView.findViewById(R.id.customername);
            mShop_Location = (TextView) itemView.findViewById(R.id.address);
            mShopname = (TextView) itemView.findViewById(R.id.shopname);
            mParent_Layout = (LinearLayout) itemView.findViewById(R.id.parentlayout);
            mParent_Layout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The tag is unboxed from the Integer set in onBindViewHolder.
            int position = (Integer) view.getTag();
            // Only the parent layout registers this listener, so the switch has a single case.
            switch (view.getId()) {
                case R.id.parentlayout:
                    mForgotOnclick.ForgotOnclick(position);
                    break;
            }
        }
    }
}
