/*
 * Spinner adapter for service advisors. getView inflates a spinner_view row, hides its radio
 * button and picks the label by the entry's RecId. The item id is the position, and getItem
 * returns the ServiceAdvisor at that position from the list held by reference.
 */
package com.calromex.s3dsoft.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.ServiceAdvisor;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class ServiceAdvisor_Adapter extends BaseAdapter {
    LayoutInflater mInflater;
    ArrayList<ServiceAdvisor> mServiceAdvisor_Array;
    Context mContext;

    public ServiceAdvisor_Adapter(Context mContext, ArrayList<ServiceAdvisor> mServiceAdvisor_Array) {
        this.mContext = mContext;
        this.mServiceAdvisor_Array = mServiceAdvisor_Array;
    }

    @Override
    public int getCount() {
        return mServiceAdvisor_Array.size();
    }

    @Override
    public Object getItem(int i) {
        return mServiceAdvisor_Array.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The singleton is needed only for the RecId 0 case, where the label is looked up by key.
        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
        try {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated without a parent on every call, replacing any recycled view
            // passed in.
            convertView = mInflater.inflate(R.layout.spinner_view, null, false);
            TextView mTitle = convertView.findViewById(R.id.spin_values);
            RadioButton mRadiobtn = convertView.findViewById(R.id.colorradio);
            mRadiobtn.setVisibility(View.GONE);
            // RecId -1 shows the receiving name as is. RecId 0 treats that name as a preference
            // key and shows the stored text, or a single space when the key is absent. Any other
            // non-empty id shows the name when it has one. An empty id leaves the title as the
            // layout defines it.
            if (!TextUtils.isEmpty(mServiceAdvisor_Array.get(position).getRecId())) {
                if (mServiceAdvisor_Array.get(position).getRecId().equalsIgnoreCase("-1")) {
                    mTitle.setText(mServiceAdvisor_Array.get(position).getReceivingName());
                } else if (mServiceAdvisor_Array.get(position).getRecId().equalsIgnoreCase("0")) {
                    mTitle.setText(mPrefsMgr.getString(mServiceAdvisor_Array.get(position).getReceivingName(), " "));
                } else {
                    if (!TextUtils.isEmpty(mServiceAdvisor_Array.get(position).getReceivingName())) {
                        mTitle.setText(mServiceAdvisor_Array.get(position).getReceivingName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
