/*
 * Adapts a list of language entries for a spinner-style widget, inflating one row per position
 * that shows the entry's name and loads its flag image through Glide. getDropDownView returns
 * getView's row, so the closed and the opened list look the same, and item ids are simply
 * positions.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Language_Preference.ListLanguage_Response;
import com.calromex.s3dsoft.R;

import java.util.ArrayList;

public class LanguageLocale extends BaseAdapter {
    ArrayList<ListLanguage_Response.Language> mList;
    Context mContext;
    LayoutInflater mLayout_Infalter;

    public LanguageLocale(Context context, ArrayList<ListLanguage_Response.Language> mList) {
        this.mList = mList;
        this.mContext = context;
        mLayout_Infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no row is reused;
        // with a null parent the layout root's own layout parameters are not applied.
        View convertViews = mLayout_Infalter.inflate(R.layout.language_locale, null);

        ImageView img = (ImageView) convertViews.findViewById(R.id.us_lan);
        AppCompatTextView txt = (AppCompatTextView) convertViews.findViewById(R.id.uschecone);

        // Name and flag are set only when non-empty; a blank name leaves the layout's own text and
        // a blank flag leaves the image as inflated, which is enough because every row is new.
        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            txt.setText(mList.get(position).getName());
        }

        if (!TextUtils.isEmpty(mList.get(position).getFlag())) {
            Glide.with(mContext).load(mList.get(position).getFlag()).into(img);
        }
        return convertViews;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
