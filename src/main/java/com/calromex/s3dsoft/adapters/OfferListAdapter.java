/*
 * Binds a list of offers into RecyclerView rows, each showing an offer code and a description, and
 * passes row taps to an Offer_Onclick callback by adapter position. onBindViewHolder stores the
 * position in the row layout's tag, and the holder's click handler reads it back, so a row must be
 * bound before a tap on it can be reported.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.Offer_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.Offer_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.MyViewHolder> {


    Context mContext;
    /**
     * The constructor replaces this with the caller's list reference, so the row count and the
     * bound data follow whatever that list holds.
     */
    ArrayList<Offer_Response.OffersList> moffers = new ArrayList<>();
    Offer_Onclick mOffer_onclick;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView ccode, ccdesc;
        RelativeLayout mParent_layout;

        MyViewHolder(View view) {
            super(view);

            ccode = (TextView) view.findViewById(R.id.ccode);
            ccdesc = (TextView) view.findViewById(R.id.ccdesc);
            mParent_layout = (RelativeLayout) view.findViewById(R.id.parentlayout);
            mParent_layout.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // The tag is the Integer stored in onBindViewHolder; unboxing it to int relies on the
            // row having been bound first.
            int mPosition = (int) v.getTag();

            switch (v.getId()) {
                case R.id.parentlayout:
                    // With a null callback, taps do nothing.
                    if (mOffer_onclick != null) {
                        mOffer_onclick.onMethodOnclick(mPosition);
                    }
                    break;
            }
        }
    }

    public OfferListAdapter(Context mContext, ArrayList<Offer_Response.OffersList> moffers, Offer_Onclick mOffer_onclick) {
        this.moffers = moffers;
        this.mContext = mContext;
        this.mOffer_onclick = mOffer_onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_list_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (!TextUtils.isEmpty(moffers.get(position).getOfferCode())) {
            holder.ccode.setText(moffers.get(position).getOfferCode());
            // The sub-title colour from LoginDetails must be a string Color.parseColor accepts,
            // such as "#RRGGBB"; otherwise it throws IllegalArgumentException.
            holder.ccode.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        if (!TextUtils.isEmpty(moffers.get(position).getOfferDesc())) {
            holder.ccdesc.setText(moffers.get(position).getOfferDesc());
            holder.ccdesc.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        // The position is rewritten on every bind because holders are reused across rows, so
        // onClick always sees the row's current position.
        holder.mParent_layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return moffers.size();
    }
}
