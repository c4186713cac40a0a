/*
 * Binds a list of shop entries (Child) into RecyclerView rows that show a name, an address, a logo
 * and a star for preferred locations, and reports taps through a ShopsClick callback.
 * onBindViewHolder writes each row's position into the parent layout's tag, and
 * MyViewHolder.onClick reads that tag to learn which entry was tapped. The list is kept by
 * reference, so the caller's later changes appear once the adapter is notified.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.inertfaces.ShopsClick;
import com.calromex.s3dsoft.models.Child;

import java.util.ArrayList;

public class Shoplist_view_adapter extends RecyclerView.Adapter<Shoplist_view_adapter.MyViewHolder> {

    /**
     * The empty list is replaced by the constructor argument. That argument must not be null,
     * because getItemCount calls size() on it.
     */
    private ArrayList<Child> mChildModel = new ArrayList<Child>();
    private Context mContext;
    private ShopsClick mShopclick_Interface;

    public Shoplist_view_adapter(Context context, ArrayList<Child> childModel, ShopsClick shopclick_interface) {
        this.mShopclick_Interface = shopclick_interface;
        this.mChildModel = childModel;
        this.mContext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView header_title, address;
        ImageView logo, mStar_Icon;
        RelativeLayout mparent;

        public MyViewHolder(View view) {
            super(view);
            header_title = (TextView) view.findViewById(R.id.title);
            address = (TextView) view.findViewById(R.id.address);
            logo = (ImageView) view.findViewById(R.id.logo);
            mparent = (RelativeLayout) view.findViewById(R.id.parentlayout);
            mStar_Icon = (ImageView) view.findViewById(R.id.image);
            mparent.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The tag holds the Integer stored during binding. The cast unboxes it to the position
            // this row had at its last bind.
            int pos = (int) v.getTag();
            // With no callback set, taps are ignored.
            if (mShopclick_Interface != null) {
                mShopclick_Interface.onMethodCallback_Shops(pos);
            }

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_child_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Each field is written only when its value is non-empty. An empty address, name or image
        // leaves whatever the view already shows.
        if (!TextUtils.isEmpty(mChildModel.get(position).getAddress())) {
            // All commas are removed, so "Main St, Springfield" is shown as "Main St Springfield".
            holder.address.setText(mChildModel.get(position).getAddress().replace(",", ""));
        }

        if (!TextUtils.isEmpty(mChildModel.get(position).getName())) {
            holder.header_title.setText(mChildModel.get(position).getName().toLowerCase());
        }

        if (!TextUtils.isEmpty(mChildModel.get(position).getImage())) {
            // Glide loads the image string asynchronously into the logo view.
            Glide.with(mContext).load(mChildModel.get(position).getImage()).into(holder.logo);
        }



        // The star shows for any non-empty flag other than "0", so both "1" and "yes" show it. An
        // empty or null flag hides it.
        if(!TextUtils.isEmpty(mChildModel.get(position).getIsPreferredLocation())){
            if(mChildModel.get(position).getIsPreferredLocation().equalsIgnoreCase("0")){
                holder.mStar_Icon.setVisibility(View.GONE);
            }else {
                holder.mStar_Icon.setVisibility(View.VISIBLE);
            }

        }else {
            holder.mStar_Icon.setVisibility(View.GONE);
        }
        // onClick reads this tag to report the tapped position.
        holder.mparent.setTag(position);

    }

    /**
     * Decodes a Base64 string into a Bitmap. Any exception while decoding is printed and null is
     * returned. BitmapFactory also returns null for bytes that are not an image.
     */
    private Bitmap LogoBitmap(String image_str) {
        byte[] imageAsBytes;
        Bitmap bitmap = null;
        try {
            imageAsBytes = Base64.decode(image_str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return mChildModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView then recycles a
        // holder only into the same position it was created for.
        return position;
    }

}
