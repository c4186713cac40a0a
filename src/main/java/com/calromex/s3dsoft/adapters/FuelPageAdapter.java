/*
 * Fills a list with fuel fill-up records, one row per entry. Each row shows a tank-full or partial
 * icon, the fill time text, the quantity, the odometer reading with digit grouping, and the volume
 * unit from LoginDetails. getView builds each row from the entry at its position in the
 * constructor's list, which the ArrayAdapter base also holds. A static helper reformats timestamps
 * from a numeric month-day-year pattern to one with an abbreviated month name.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.Fuel_List_Output;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FuelPageAdapter extends ArrayAdapter<Fuel_List_Output.ListOfFuelTracker> {
    public int RESULT_LOAD_IMAGE = 1;
    private Context context;
    private ArrayList<Fuel_List_Output.ListOfFuelTracker> fuelTrackers = new ArrayList<>();
    private TextView name, datee, chatText;
    private ImageView attach;

    public FuelPageAdapter(Context context, ArrayList<Fuel_List_Output.ListOfFuelTracker> fuelTrackers) {
        super(context, R.layout.list_complete_businesstracker, fuelTrackers);
        this.context = context;
        this.fuelTrackers = fuelTrackers;
    }

    /**
     * Parsing and formatting both use the default locale, so only the month changes from a number
     * to its short name. Input that fails to parse is returned unchanged after its stack trace is
     * printed.
     */
    public static String getApiFormattedDate(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault());
        Date date;
        try {
            date = sdf.parse(inputDate);
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            cal.setTime(date);
            SimpleDateFormat newSdf = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.getDefault());
            String finalDate = newSdf.format(cal.getTime());
            return finalDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates its own row, using the parent's layout params without adding the row
        // to the parent.
        View rowView = inflater.inflate(R.layout.list_complete_businesstracker, parent, false);
        TextView type = (TextView) rowView.findViewById(R.id.d_time);
        TextView tv_fuel_fill = (TextView) rowView.findViewById(R.id.distan);
        ImageView img_fuel_fill = (ImageView) rowView.findViewById(R.id.img_fuel_fill);
        TextView tv_odo = (TextView) rowView.findViewById(R.id.license);

        // Only "Y", in either case, counts as a full tank; any other value shows the partial icon.
        if (fuelTrackers.get(position).IsTankFilled.equalsIgnoreCase("Y"))
            img_fuel_fill.setImageResource(R.drawable.ic_vs_tank_full_gr);
        else
            img_fuel_fill.setImageResource(R.drawable.ic_vs_tank_partial);

        type.setText(fuelTrackers.get(position).FuelFilledOn + "");
        tv_fuel_fill.setText("" + String.valueOf(fuelTrackers.get(position).FuelQuantity));

        PreferenceManager.getInstance();
        // The pattern groups digits by threes and keeps no decimals. Under a locale with comma
        // separators, an OdometerReading of "12345.6" becomes "12,346". The reading must be a
        // numeric string for parseDouble.
        DecimalFormat formatter = new DecimalFormat("####,###");
        String outputodo = formatter.format(Double.parseDouble(fuelTrackers.get(position).OdometerReading));
        tv_odo.setText(outputodo);
        TextView km = (TextView) rowView.findViewById(R.id.km);
        km.setText(LoginDetails.VolumeUnit());

        return rowView;
    }

}
