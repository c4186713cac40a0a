/*
 * Supplies spinner rows for a list of time strings. Each row is inflated from spinner_view, with
 * its radio button hidden so only the text shows. getItem returns the string itself, and getItemId
 * returns its index.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Time_Adapter extends BaseAdapter {
    Context mContext;
    /**
     * Not set in the constructor; getView assigns it on each call.
     */
    LayoutInflater mInflater;
    ArrayList<String> mTimingList;


    public Time_Adapter(Context context, ArrayList<String> mTimingList) {
        this.mContext = context;
        this.mTimingList = mTimingList;
    }

    @Override
    public int getCount() {
        return mTimingList.size();
    }

    @Override
    public Object getItem(int i) {
        return mTimingList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        PreferenceManager.getInstance();

        // A new row is inflated on every call, and the recycled view is ignored. If any step
        // throws, the trace is printed and the method returns whatever view it holds at that
        // point, which is the passed-in view if inflation failed.
        try {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.spinner_view, null, false);

            TextView mTitle = (TextView) view.findViewById(R.id.spin_values);
            RadioButton mcolorbutton = (RadioButton) view.findViewById(R.id.colorradio);
            // The shared spinner_view layout has a radio button, which this list hides.
            mcolorbutton.setVisibility(View.GONE);
            mTitle.setText(mTimingList.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
