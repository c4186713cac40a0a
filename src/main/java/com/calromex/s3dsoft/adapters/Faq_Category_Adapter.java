/*
 * Lists FAQ categories in a RecyclerView and forwards a tap on a category row to a Faq_Cat_Onclick
 * callback as the row's position. Each bind tags the row layout with its position. It then sets
 * the category text after passing it through CommonCheck.GetLanguageObject. The text color follows
 * LoginDetails.getSubTitleTextColor when that value is non-empty, so the stored color must be a
 * string Color.parseColor accepts.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calromex.s3dsoft.Interface_Onclick.Faq_Cat_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.Faq_Category_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.List;

public class Faq_Category_Adapter extends RecyclerView.Adapter<Faq_Category_Adapter.ViewHolder>{

    /**
     * Held by reference. Its size is the item count, and each adapter position indexes it
     * directly.
     */
    private List<Faq_Category_Response.FaqList> mFaq_Category_Response;
    private Context mContext;
    private Faq_Cat_Onclick mChat_Onclick;

    public Faq_Category_Adapter(Context context,List<Faq_Category_Response.FaqList> mArrayList,Faq_Cat_Onclick c_Onclick) {
        this.mContext = context;
        this.mFaq_Category_Response = mArrayList;
        this.mChat_Onclick = c_Onclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_catgory, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is set on every bind, so the click handler finds the current position even on
        // recycled holders.
        holder.mLayout_parent.setTag(position);
        // Empty or null categories skip setText entirely.
        if (!TextUtils.isEmpty(mFaq_Category_Response.get(position).getCategory())) {
            holder.mCategoryCode.setText(CommonCheck.GetLanguageObject(mFaq_Category_Response.get(position).getCategory()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            holder.mCategoryCode.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
    }

    @Override
    public int getItemCount() {
        return mFaq_Category_Response.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView mCategoryCode;
        RelativeLayout mLayout_parent;
        ImageView mArrrow_Right;

        public ViewHolder(View itemView) {
            super(itemView);
            mCategoryCode=(TextView)itemView.findViewById(R.id.catcode);
            mLayout_parent = (RelativeLayout)itemView.findViewById(R.id.layoutparent);
            mArrrow_Right = (ImageView)itemView.findViewById(R.id.arrowright);

            mLayout_parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row layout has this listener, so the id check passes for category taps. The
            // tag is the Integer position from binding, and a null callback drops the tap.
            if (v.getId() == R.id.layoutparent) {
                int position = (int) v.getTag();
                if (mChat_Onclick != null) {
                    mChat_Onclick.onMethodCallback(position);
                }
            }
        }
    }
}
