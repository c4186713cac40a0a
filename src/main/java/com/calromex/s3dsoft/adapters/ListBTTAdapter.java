/*
 * Lists completed business trips through an ArrayAdapter. Each row is inflated from the
 * completed-trip layout and filled with the vehicle, the trip reason, the creation date, the
 * distance followed by the user's length unit, and the plate number. The caller's list is passed
 * to ArrayAdapter for counting and also kept as deliveries, which getView reads.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.GetBusinessTripTrackerList;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

public class ListBTTAdapter extends ArrayAdapter<GetBusinessTripTrackerList.CompleteBusinessTripTracker> {

    Context context;

    ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> deliveries;
    String cat = "dg";
    int tyre = 1;
    int paint = 1;


    public ListBTTAdapter(Context context_, ArrayList<GetBusinessTripTrackerList.CompleteBusinessTripTracker> deliveries_) {
        super(context_, R.layout.list_item_completed_trips, deliveries_);
        context = context_;
        deliveries = deliveries_;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new row instead of recycling one.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = null;
        // Any exception while building the row is printed and swallowed; if it happens during
        // inflation the method returns null, otherwise it returns the partly filled row.
        try {
            rowView = inflater.inflate(R.layout.list_item_completed_trips, parent, false);

            TextView dTime = (TextView) rowView.findViewById(R.id.d_time);
            TextView distan = (TextView) rowView.findViewById(R.id.distan);
            TextView license = (TextView) rowView.findViewById(R.id.license);
            TextView txt_distance = (TextView) rowView.findViewById(R.id.txt_distance);
            TextView description = (TextView) rowView.findViewById(R.id.description);

            ImageView headerdesk = (ImageView) rowView.findViewById(R.id.headerdesc);

            // An empty reason hides both the description and its header icon; rows are never
            // reused, so nothing has to make them visible again.
            if (TextUtils.isEmpty(deliveries.get(position).BusinessTripReason)) {
                description.setVisibility(View.GONE);
                headerdesk.setVisibility(View.GONE);
            }

            // Parts are joined by plain string concatenation, so a null part prints as the word
            // null, for example a year, null make and model give "2019 null Civic".
            txt_distance.setText(deliveries.get(position).ModelYear + " " + deliveries.get(position).Make + " " + deliveries.get(position).ModelName);
            description.setText(" " + deliveries.get(position).BusinessTripReason);
            dTime.setText("" + deliveries.get(position).DateCreated);
            // String.valueOf gives the distance's text, which gets a leading space and the unit
            // text from LoginDetails.LengthUnit().
            distan.setText(" " + String.valueOf(deliveries.get(position).Distance) + " " + LoginDetails.LengthUnit());
            license.setText(" " + deliveries.get(position).LicencePlateNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
