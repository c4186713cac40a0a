/*
 * Shows tool menu tiles in a RecyclerView, turning each code string in the list (such as "WARLGT"
 * or "FAQ") into an icon and a localized title read from PreferenceManager. The icon tint, title
 * colour and tile background all come from LoginDetails and are parsed with Color.parseColor on
 * every bind. Each tile's position is stored in its tag during binding. It is passed to the
 * AllOnclick callback when the tile is tapped.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.AllOnclick;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Tools_Tab_Adapter extends RecyclerView.Adapter<Tools_Tab_Adapter.MyViewHolder> {

    /**
     * Holds tool codes, which onBindViewHolder matches without regard to case.
     */
    private ArrayList<String> mList;
    private Context mContext;
    private AllOnclick mOnclick;
    /**
     * Fetched once in the constructor and used to look up every tile title.
     */
    private PreferenceManager mPrefsMgr;

    public Tools_Tab_Adapter(Context context, ArrayList<String> mlist, AllOnclick onclick) {

        this.mList = mlist;
        this.mContext = context;
        this.mOnclick = onclick;
        mPrefsMgr = PreferenceManager.getInstance();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView aLogo;
        TextView aTitle;
        RelativeLayout mTools_Layout;

        public MyViewHolder(View view) {
            super(view);
            aLogo = (ImageView) view.findViewById(R.id.iconsask);
            aTitle = (TextView) view.findViewById(R.id.titles);
            mTools_Layout = (RelativeLayout) view.findViewById(R.id.toolsview);
            mTools_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unboxes the Integer position that onBindViewHolder stored in this layout's tag.
            int pos = (int) view.getTag();
            // The callback is optional; when it is null, taps do nothing.
            if (mOnclick != null) {
                mOnclick.onMethodCallback(pos);
            }


        }
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tools_menu_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each branch picks a drawable, sets the title from its preference key and tints the icon
        // with the configured icon colour. A single space is the fallback title when the key is
        // absent. Matching ignores case, so "offers" and "Offers" both select the offers tile. A
        // code that matches no branch sets no icon or title; only the text colour and background
        // below are applied.
        if (mList.get(position).equalsIgnoreCase("WARLGT")){
            holder.aLogo.setImageResource(R.drawable.ic_warning_tools);
            holder.aTitle.setText(mPrefsMgr.getString("Warning_Lights", " "));
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. For any other string it
            // throws IllegalArgumentException, which aborts the bind.
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }else if (mList.get(position).equalsIgnoreCase("BUSTRK")){
            holder.aLogo.setImageResource(R.drawable.ic_business_mile_tools);
            holder.aTitle.setText(mPrefsMgr.getString("Business_Miles_Tracker", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));

        }else if (mList.get(position).equalsIgnoreCase("RECALL")){
            holder.aLogo.setImageResource(R.drawable.ic_vc_recall);
            holder.aTitle.setText(mPrefsMgr.getString("Recalls", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }else if (mList.get(position).equalsIgnoreCase("Offers")){
            holder.aLogo.setImageResource(R.drawable.ic_offers_tools);
            holder.aTitle.setText(mPrefsMgr.getString("Current_offers", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }else if (mList.get(position).equalsIgnoreCase("FNDCAR")){
            holder.aLogo.setImageResource(R.drawable.ic_findcar_tools);
            holder.aTitle.setText(mPrefsMgr.getString("Find_My_Car", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }else if (mList.get(position).equalsIgnoreCase("FAQ")){
            holder.aLogo.setImageResource(R.drawable.ic_faq_tools);
            holder.aTitle.setText(mPrefsMgr.getString("FAQ", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));

        }else if (mList.get(position).equalsIgnoreCase("HRSLoc")){
            holder.aLogo.setImageResource(R.drawable.ic_hours_tools_ui);
            holder.aTitle.setText(mPrefsMgr.getString("Opening_Hours", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }else if (mList.get(position).equalsIgnoreCase("VEHVIS")){
            holder.aLogo.setImageResource(R.drawable.ic_vehiclevisuals_tools);
            holder.aTitle.setText(mPrefsMgr.getString("Vehicle_Visuals", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }else if (mList.get(position).equalsIgnoreCase("FELTRK")){
            holder.aLogo.setImageResource(R.drawable.vs_fuel);
            holder.aTitle.setText(mPrefsMgr.getString("Fuel_Tracker", " "));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getIconColor()));
        }

        // The text colour is applied to every tile, whatever its code.
        holder.aTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // A new drawable is built on every bind, so tiles never share one mutable background.
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));

        //1 - Top Left
        //2 - Top Right
        //3 - Bottom Right
        //4 - Bottom Left
        border.setCornerRadii(new float[]{15, 15, 15, 15, 15, 15, 15,15});
        // The radii array holds one x,y pair per corner, in the corner order listed above. With
        // all eight values at 15, every corner is rounded by 15 px.
        holder.mTools_Layout.setBackground(border);


        // onClick reads this tag to report the tapped position.
        holder.mTools_Layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }




}
