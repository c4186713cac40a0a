/*
 * Lists notification messages in a RecyclerView. Each row shows the message and its creation date,
 * turned from a day-month-year form into a short month-name form, and colors both in a configured
 * subtitle color or a fallback color resource. The clipboard icon holds the row position as a tag;
 * tapping it copies that row's message to the system clipboard as plain text and shows a short
 * toast.
 */
package com.calromex.s3dsoft.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.GetNotificationList;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<GetNotificationList.Notification_List> mNotify_List;

    public NotificationAdapter(Context mContext, ArrayList<GetNotificationList.Notification_List> mNotify_List) {
        this.mContext = mContext;
        this.mNotify_List = mNotify_List;
    }

    /**
     * Parses with "dd-MM-yyyy" and formats with "MMM dd, yyyy", so an input like 05-03-YYYY
     * becomes Mar 05, YYYY, with the month name from the default locale. If parsing fails, the
     * exception is printed and null is returned.
     */
    public String ChangeDate(String date) {
        SimpleDateFormat dt1 = null;
        String finalDay = null;
        try {
            Date convert_date = new SimpleDateFormat("dd-MM-yyyy").parse(date); //parsing the date passed as params
            dt1 = new SimpleDateFormat("MMM dd, yyyy"); //new date formatter for the required format
            finalDay = dt1.format(convert_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_listitem, parent, false);
        MyViewHolder holder = new MyViewHolder(viewItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Message and date are set only when non-empty; otherwise the view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(mNotify_List.get(position).Message)) {
            holder.mMsg_Data.setText(mNotify_List.get(position).Message);
        }

        if (!TextUtils.isEmpty(mNotify_List.get(position).DateCreated)) {
            holder.mDate.setText(ChangeDate(mNotify_List.get(position).DateCreated));
        }

        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot read.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.mMsg_Data.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            holder.mDate.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            holder.mMsg_Data.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }

        // The bind-time position stored here is what onClick uses to find the message.
        holder.mClipboard_Icon.setTag(position);
        holder.mClipboard_Icon.setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    @Override
    public int getItemCount() {
        return mNotify_List.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mMsg_Data;
        private TextView mDate;
        ImageView mClipboard_Icon, mBackground_Icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            mMsg_Data = (TextView) itemView.findViewById(R.id.notification);
            mDate = (TextView) itemView.findViewById(R.id.date);
            mClipboard_Icon = (ImageView) itemView.findViewById(R.id.copyclipboard);

            mClipboard_Icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The message is read from the list at click time, so the copy holds whatever is at
            // that index when the icon is tapped.
            int pos = (Integer) view.getTag();
            String mInformation = mNotify_List.get(pos).Message;
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is the clip's label, and the same words appear in the toast.
            ClipData clip = ClipData.newPlainText("Message Copied to Clipboard", mInformation);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mContext, "Message Copied to Clipboard", Toast.LENGTH_SHORT).show();
        }
    }
}
