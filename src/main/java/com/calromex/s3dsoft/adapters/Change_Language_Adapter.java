/*
 * Binds each row from the caller's language list and reads the selected language from
 * Preference_Lang at bind time. After a language change, the caller must refresh the adapter for
 * the bold mark to move. Clicks are taken on the row container and turned into the holder's
 * current adapter position.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.Language_Preference.ListLanguage_Response;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

/**
 * Lists the languages the shop offers, each with its flag and name; the language in use is shown
 * in bold. A tap reports the row's position to the callback.
 */
public class Change_Language_Adapter extends RecyclerView.Adapter<Change_Language_Adapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ListLanguage_Response.Language> mLanguage_Array;
    private Grid_Lights_Onclick mOnclick;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mFlag;
        TextView mName;
        LinearLayout mParent;

        MyViewHolder(View itemView) {
            super(itemView);
            mFlag = (ImageView) itemView.findViewById(R.id.language_flag);
            mName = (TextView) itemView.findViewById(R.id.language_name);
            mParent = (LinearLayout) itemView.findViewById(R.id.language_row);
            mParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // NO_POSITION is returned while the holder is being removed or its data awaits a new
            // layout, and such taps are dropped.
            if (pos != RecyclerView.NO_POSITION && mOnclick != null) {
                mOnclick.onMethodCallback(pos);
            }
        }
    }

    public Change_Language_Adapter(Context context, ArrayList<ListLanguage_Response.Language> languages, Grid_Lights_Onclick onclick) {
        this.mContext = context;
        this.mLanguage_Array = languages;
        this.mOnclick = onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.change_language_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ListLanguage_Response.Language language = mLanguage_Array.get(position);
        // Falls back to the code when the name is empty. For example, a language with code "fr"
        // and no name shows "fr".
        holder.mName.setText(TextUtils.isEmpty(language.getName()) ? language.getCode() : language.getName());
        // Applied only when a subtitle colour is set. Every row then uses the same colour, so
        // recycled rows stay consistent.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.mName.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
        // A null or empty code is never bold, and the match ignores case.
        boolean mSelected = !TextUtils.isEmpty(language.getCode()) && language.getCode().equalsIgnoreCase(Preference_Lang.GetSelectedLanguage());
        holder.mName.setTypeface(mSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (!TextUtils.isEmpty(language.getFlag())) {
            holder.mFlag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(language.getFlag()).into(holder.mFlag);
        } else {
            // INVISIBLE keeps the flag's space, unlike GONE, so names stay aligned whether or not
            // a row has a flag. Visibility is set in both branches because holders are recycled.
            holder.mFlag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mLanguage_Array.size();
    }
}
