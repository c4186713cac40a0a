package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.calromex.s3dsoft.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.CancelReasons;

import java.util.ArrayList;

/**
 * Lists the cancel reasons of the cancel-appointment dialog as radio rows. A tap reports the row
 * position through Grid_Lights_Onclick; the caller keeps the choice single and refreshes the list.
 */
public class CancelReason_Adapter extends RecyclerView.Adapter<CancelReason_Adapter.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor always replaces this initial list with the caller's one.
     */
    private ArrayList<CancelReasons> mCancel_Reasons = new ArrayList<>();
    private Grid_Lights_Onclick mReason_Onclick;

    public CancelReason_Adapter(Context mContext, ArrayList<CancelReasons> mCancel_Reasons, Grid_Lights_Onclick mReason_Onclick) {
        this.mContext = mContext;
        // The list is shared, not copied. Caller changes show after a notify.
        this.mCancel_Reasons = mCancel_Reasons;
        this.mReason_Onclick = mReason_Onclick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cancel_reason_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.mReason.setText(mCancel_Reasons.get(position).getmReasonname());
        // The checked state comes only from the model's reasonStatus. A tap does not persist until
        // the caller updates the flags and refreshes.
        holder.mReason.setChecked(mCancel_Reasons.get(position).isReasonStatus());
        // The position is read back from the tag in onClick, so it follows the recycled holder.
        holder.mReason.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCancel_Reasons.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioButton mReason;

        MyViewHolder(View view) {
            super(view);
            mReason = view.findViewById(R.id.reasonradio);
            mReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the Integer set in onBindViewHolder and is unboxed here.
            int pos = (int) view.getTag();
            // With no callback, taps are ignored.
            if (mReason_Onclick != null)
                mReason_Onclick.onMethodCallback(pos);
        }
    }
}
