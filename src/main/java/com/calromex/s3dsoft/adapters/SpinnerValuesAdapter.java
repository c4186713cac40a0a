/*
 * Shows a list of strings in a spinner. Each row is inflated from spinner_values_row_item, and the
 * string is written into its spin_values text. getView inflates a fresh row on every call rather
 * than reusing convertView. getDropDownView is not overridden, so dropdown rows are built by
 * ArrayAdapter itself.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calromex.s3dsoft.R;

import java.util.ArrayList;

public class SpinnerValuesAdapter extends ArrayAdapter<String> {

    Context context;
    /**
     * This is the same list passed to the superclass; getView reads from it by position.
     */
    ArrayList<String> deliveries;
    public SpinnerValuesAdapter(Context context, ArrayList<String> deliveries) {
        super(context, R.layout.spinner_values_row_item, deliveries);
        this.context = context;
        this.deliveries = deliveries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View singleRow = layoutInflater.inflate(R.layout.spinner_values_row_item, parent, false);
        TextView title = (TextView) singleRow.findViewById(R.id.spin_values);
        title.setText(deliveries.get(position));
        return singleRow;
    }
}
