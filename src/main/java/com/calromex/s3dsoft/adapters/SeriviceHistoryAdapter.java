/*
 * Builds appointment history rows for a list view. Each call inflates a fresh row, tints its three
 * icons, and fills the date, time and shop name from the AppoinmentList at that position. Dates
 * arrive as yyyy-MM-dd text and are rewritten through getApiFormattedDate as a short month name,
 * day and year in the default locale.
 */
package com.calromex.s3dsoft.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.AppoinmentList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SeriviceHistoryAdapter extends ArrayAdapter<AppoinmentList> {
    private Context context;
    private ArrayList<AppoinmentList> deliveries;

    SeriviceHistoryAdapter(Context context, ArrayList<AppoinmentList> ed) {
        // The layout given to the superclass is not the one getView inflates; getView builds every
        // row itself, so only the context and list given here shape the rows.
        super(context, R.layout.appoinment_list_item, ed);
        this.context = context;
        this.deliveries = ed;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so every call inflates servicehistory_item anew and finds its
        // views again.
        rowView = inflater.inflate(R.layout.servicehistory_item, parent, false);
        ImageView imvDate = rowView.findViewById(R.id.imv_calendar);
        ImageView imvTime = rowView.findViewById(R.id.imv_appoint_time);
        ImageView imvHome = rowView.findViewById(R.id.imv_home);
        // All three icons get the same tint; SRC_IN keeps each icon's shape and replaces its
        // color.
        imvDate.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        imvTime.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        imvHome.setColorFilter(Color.parseColor("#325BA0"), PorterDuff.Mode.SRC_IN);
        TextView txtdate = rowView.findViewById(R.id.txt_Date);
        TextView txttime = rowView.findViewById(R.id.txt_time);
        TextView txtCus = rowView.findViewById(R.id.txt_vehicle_home);

        txtdate.setText(getApiFormattedDate(deliveries.get(position).getAppointmentDate()));

        // Concatenating with an empty string turns the time value into text, whatever its type.
        txttime.setText("" + deliveries.get(position).getAppointmentTime());

        if (!TextUtils.isEmpty(deliveries.get(position).getShopName())) {
            txtCus.setText(deliveries.get(position).getShopName());
        } else {
            txtCus.setText("");
            // Without a shop name the text is cleared and the home icon hidden, so the row shows
            // only date and time.
            imvHome.setVisibility(View.GONE);
        }
        return rowView;
    }

    @SuppressLint("SimpleDateFormat")
    private String getApiFormattedDate(String inputFormattedDate) {
        try {
            // Parsing and formatting both use the default locale, so month names follow the device
            // language. The Calendar step carries the parsed instant unchanged to the formatter.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(inputFormattedDate);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            return simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            // Text that does not parse as yyyy-MM-dd drops through to the final return and is
            // shown exactly as received.
            e.printStackTrace();
        }
        return inputFormattedDate;
    }

    /**
     * Performs the same yyyy-MM-dd to MMM dd, yyyy conversion as getApiFormattedDate, but a parse
     * failure returns null instead of the input.
     */
    private String ConvertDateFormat(String inputFormattedDate) {
        String finaldate = null;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(inputFormattedDate);
            SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd, yyyy");
            finaldate = postFormater.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finaldate;
    }
}
