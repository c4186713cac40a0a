/*
 * Shows notification log entries in a RecyclerView. The row body comes from
 * CommonCheck.GetLanguageObject, and for ASKM and OFFPRO types every "XXXX" in it is replaced with
 * the entry's replace text. Each row also gets a localized title, a date converted from a UTC
 * timestamp through patterns stored in PreferenceManager, a description, and an icon tinted with
 * the entry's color. Date conversion takes two steps: ConvertDate turns the UTC text into
 * device-local date-time text, then ChangeDate narrows it to the date pattern. A tap on the card
 * passes the bind-time position to NotificationLog_Onclick.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.NotificationLog_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.models.NotificationLog_Response;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class NotificationLog_Adapter extends RecyclerView.Adapter<NotificationLog_Adapter.MyViewHolder> {

    private Context mContext;
    private PreferenceManager mPref_Mgr;
    private ArrayList<NotificationLog_Response.ListOfNotificationLogs> mNotify_ListArray;
    private NotificationLog_Onclick mNotification_Onclick;

    public NotificationLog_Adapter(Context context, ArrayList<NotificationLog_Response.ListOfNotificationLogs> mListOfNotificationLogs,
                                   NotificationLog_Onclick notificationLog_Onclick) {
        this.mContext = context;
        this.mNotify_ListArray = mListOfNotificationLogs;
        this.mNotification_Onclick = notificationLog_Onclick;
        // The preference singleton is fetched once, but the date patterns are read from it on
        // every conversion call.
        mPref_Mgr = PreferenceManager.getInstance();
    }

    private String ConvertDate(String UTC) {
        SimpleDateFormat formatter = null;
        String date = null;
        try {
            // The parser is set to UTC so the input is read as UTC time, while the output
            // formatter keeps the default time zone, so the result is in device local time; each
            // pattern defaults to a single space when the preference is missing.
            formatter = new SimpleDateFormat(mPref_Mgr.getString("And_DateTimeUTCFormat", " "));
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date value = formatter.parse(UTC);
            SimpleDateFormat formatters = new SimpleDateFormat(mPref_Mgr.getString("And_DateTimeFormat", " "));

            date = formatters.format(value);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when parsing fails, which onBindViewHolder checks before calling
        // ChangeDate.
        return date;
    }

    /**
     * Parsing and formatting share the And_DateFormat pattern. DateFormat.parse(String) reads from
     * the start and need not consume the whole input, so text from ConvertDate that goes past the
     * date pattern is dropped. Returns null on a ParseException.
     */
    public String ChangeDate(String date) {
        SimpleDateFormat dt1 = null;
        String finalDay = null;
        try {
            Date convert_date = new SimpleDateFormat(mPref_Mgr.getString("And_DateFormat", " ")).parse(date); //parsing the date passed as params
            dt1 = new SimpleDateFormat(mPref_Mgr.getString("And_DateFormat", " ")); //new date formatter for the required format
            finalDay = dt1.format(convert_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(viewItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Requires a non-null notification type; the comparison ignores case, and both special
        // types get the same replacement.
        if (mNotify_ListArray.get(position).getNotificationType().equalsIgnoreCase("ASKM")) {
            String getMessageFrom = CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getInformation()).replace("XXXX", mNotify_ListArray.get(position).getReplaceText());
            holder.mMessageFrom.setText(getMessageFrom);
        } else if (mNotify_ListArray.get(position).getNotificationType().equalsIgnoreCase("OFFPRO")) {
            String getMessageFrom = CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getInformation()).replace("XXXX", mNotify_ListArray.get(position).getReplaceText());
            holder.mMessageFrom.setText(getMessageFrom);
        } else {
            holder.mMessageFrom.setText(CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getInformation()));
        }

        if (!TextUtils.isEmpty(mNotify_ListArray.get(position).getTitle())) {
            holder.mMessage_Type.setText(CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getTitle()));
        }

        // When either conversion fails, the date view is set to null text and so shows nothing.
        if (!TextUtils.isEmpty(mNotify_ListArray.get(position).getUTCDate())) {
            String date = ConvertDate(mNotify_ListArray.get(position).getUTCDate());
            String Changedate = date != null ? ChangeDate(date) : null;
            holder.mMessageDate.setText(Changedate);
        }

        if (!TextUtils.isEmpty(mNotify_ListArray.get(position).getDescription())) {
            holder.mMessage_Content.setText(mNotify_ListArray.get(position).getDescription());

        }

        // The entry's color string goes through Color.parseColor, which throws on text it cannot
        // read.
        if (!TextUtils.isEmpty(mNotify_ListArray.get(position).getColor())) {
            holder.mRect_Icon.setColorFilter(Color.parseColor(mNotify_ListArray.get(position).getColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The card's tag holds the bind-time position, which onClick passes to the callback.
        holder.mParentCard_Layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mNotify_ListArray.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mRect_Icon;
        private TextView mMessage_Type;
        private TextView mMessageFrom;
        private TextView mMessageDate;
        private TextView mMessage_Content;
        private CardView mParentCard_Layout;

        public MyViewHolder(View itemView) {
            super(itemView);

            mParentCard_Layout = (CardView) itemView.findViewById(R.id.parentcardlayout);

            mRect_Icon = (ImageView) itemView.findViewById(R.id.rectdrawable);
            mMessage_Type = (TextView) itemView.findViewById(R.id.messagetype);
            mMessageDate = (TextView) itemView.findViewById(R.id.messagedate);
            mMessage_Content = (TextView) itemView.findViewById(R.id.messagecontent);
            mMessageFrom = (TextView) itemView.findViewById(R.id.messagefrom);

            mParentCard_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The Integer tag set at bind time is unboxed back to an int.
            int pos = (int) view.getTag();
            switch (view.getId()) {
                case R.id.parentcardlayout:
                    mNotification_Onclick.onMethodNotification_Callback(pos);
                    break;
            }
        }
    }
}
