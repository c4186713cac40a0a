/*
 * Supplies rows for a color chooser built from vehicle color entries. Each row shows a label and a
 * radio button tinted with the entry's color. Position 0 is treated apart: it shows only its label
 * and hides the radio button. Every other row shows its label and, when the color code has the
 * expected form, tints and selects the radio button. getItem and getItemId expose the entry and
 * its index.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.NotificationCount_Response;

import java.util.ArrayList;

public class Color_Code_Adapter extends BaseAdapter {
    LayoutInflater inflter;
    ArrayList<NotificationCount_Response.VehicleColors> mVehilce_Colors= new ArrayList<>();
    Context mContext;

    public Color_Code_Adapter(Context gridActivity,ArrayList<NotificationCount_Response.VehicleColors> mArray) {
        mContext = gridActivity;
        mVehilce_Colors = mArray;
        inflter = (LayoutInflater.from(mContext));
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row without a parent, so nothing from an earlier row carries
        // over.
        view = inflter.inflate(R.layout.spinner_view, null, false);
        TextView textView= (TextView) view.findViewById(R.id.spin_values);
        RadioButton roundCheckBox = (RadioButton) view.findViewById(R.id.colorradio);
        if (i==0) {
            if (!TextUtils.isEmpty(mVehilce_Colors.get(i).getColor_label())) {
                textView.setText(mVehilce_Colors.get(i).getColor_label());
            }
            roundCheckBox.setVisibility(View.INVISIBLE);
        }else {
            if (!TextUtils.isEmpty((mVehilce_Colors.get(i).getColor_label()))){
                textView.setText(mVehilce_Colors.get(i).getColor_label());
                if (!TextUtils.isEmpty(mVehilce_Colors.get(i).getColor_code())) {
                    // Only seven-character codes that contain '#' are parsed. For example,
                    // "#1E88E5" becomes an opaque color through Color.parseColor. Other codes
                    // leave the button untinted and unselected.
                    if (mVehilce_Colors.get(i).getColor_code().length()==7 && mVehilce_Colors.get(i).getColor_code().contains("#")) {
                        roundCheckBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(mVehilce_Colors.get(i).getColor_code())));
                        roundCheckBox.setSelected(true);
                    }
                }
                // The index is tagged only on rows whose label is non-empty.
                textView.setTag(i);
            }
        }
        return view;
    }
    @Override
    public int getCount() {
        return mVehilce_Colors.size();
    }
    @Override
    public Object getItem(int i) {
        return mVehilce_Colors.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
}
