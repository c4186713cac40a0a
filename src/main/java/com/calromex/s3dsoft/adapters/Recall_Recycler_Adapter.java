/*
 * Binds recall records to rows that pair section labels with detail values. The labels come from
 * PreferenceManager under fixed keys and are the same for every row. The details come from the
 * RecallList at the bound position. The list passed in is held by reference, and the item count is
 * its size.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.models.RecallList;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Recall_Recycler_Adapter extends RecyclerView.Adapter<Recall_Recycler_Adapter.MyViewHolder> {
    private Context mContext;
    /**
     * Fetched once in the constructor and read on every bind for the label texts.
     */
    private PreferenceManager mPrefsMgr;
    private ArrayList<RecallList> mRecall_List_Array = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, replacing the field's initial empty list;
     * a null list would make getItemCount throw on size().
     */
    public Recall_Recycler_Adapter(Context mContext, ArrayList<RecallList> mRecall_List_Array) {
        this.mRecall_List_Array = mRecall_List_Array;
        this.mContext = mContext;
        mPrefsMgr = PreferenceManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recall_list_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each label reads a fixed key such as Summary or Year from preferences; a missing key
        // yields a single space, not empty text. These reads repeat on each bind, so a changed
        // preference shows up as rows are rebound.
        holder.mSummary_Title.setText(mPrefsMgr.getString("Summary", " "));
        holder.mConsequence_Title.setText(mPrefsMgr.getString("Consequence", " "));
        holder.mRemedy_Title.setText(mPrefsMgr.getString("Remedy", " "));
        holder.mNotes_Title.setText(mPrefsMgr.getString("Notes", " "));
        holder.mYear_Title.setText(mPrefsMgr.getString("Year", " "));
        holder.mMake_Title.setText(mPrefsMgr.getString("Make", " "));
        holder.mModel_Title.setText(mPrefsMgr.getString("Model", " "));
        // Each detail is set when it is non-empty. A field this entry leaves empty is cleared so a
        // recycled holder does not keep the previous row's text.
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getManufacturer())) {
            holder.mManufacturer.setText(mRecall_List_Array.get(position).getManufacturer());
        } else {
            holder.mManufacturer.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getComponent())) {
            holder.mComponent.setText(mRecall_List_Array.get(position).getComponent());
        } else {
            holder.mComponent.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getModelYear())) {
            holder.mYear_Detail.setText(mRecall_List_Array.get(position).getModelYear());
        } else {
            holder.mYear_Detail.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getMake())) {
            holder.mMake_Detail.setText(mRecall_List_Array.get(position).getMake());
        } else {
            holder.mMake_Detail.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getModel())) {
            holder.mModel_Detail.setText(mRecall_List_Array.get(position).getModel());
        } else {
            holder.mModel_Detail.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getSummary())) {
            holder.mSummary_Detail.setText(mRecall_List_Array.get(position).getSummary());
        } else {
            holder.mSummary_Detail.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getConequence())) {
            holder.mConsequence_Detail.setText(mRecall_List_Array.get(position).getConequence());
        } else {
            holder.mConsequence_Detail.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getRemedy())) {
            holder.mRemedy_Detail.setText(mRecall_List_Array.get(position).getRemedy());
        } else {
            holder.mRemedy_Detail.setText("");
        }
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getNotes())) {
            holder.mNotes_Detail.setText(mRecall_List_Array.get(position).getNotes());
        } else {
            holder.mNotes_Detail.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reports the shared list's current size, so after the caller changes that list a notify
        // call on this adapter is needed for the rows to match.
        return mRecall_List_Array.size();
    }

    /**
     * Looks up all sixteen text views once per holder, so binding only has to set text: seven
     * labels and nine detail values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mSummary_Title, mConsequence_Title, mRemedy_Title, mNotes_Title,
                mYear_Title, mMake_Title, mModel_Title,
                mManufacturer, mComponent, mYear_Detail, mMake_Detail, mModel_Detail,
                mSummary_Detail, mConsequence_Detail, mRemedy_Detail, mNotes_Detail;

        MyViewHolder(View itemView) {
            super(itemView);
            mSummary_Title = itemView.findViewById(R.id.txt_sum);
            mConsequence_Title = itemView.findViewById(R.id.txt_conseq);
            mRemedy_Title = itemView.findViewById(R.id.txt_remedy);
            mNotes_Title = itemView.findViewById(R.id.txt_notes);
            mYear_Title = itemView.findViewById(R.id.txt_year);
            mMake_Title = itemView.findViewById(R.id.txt_make);
            mModel_Title = itemView.findViewById(R.id.txt_model);
            // Manufacturer and component values are written into these two views by
            // onBindViewHolder, under the ids the layout gives them.
            mManufacturer = itemView.findViewById(R.id.txt_KNT);
            mComponent = itemView.findViewById(R.id.txt_service_brakes);
            mYear_Detail = itemView.findViewById(R.id.txt_yr);
            mMake_Detail = itemView.findViewById(R.id.tv_make);
            mModel_Detail = itemView.findViewById(R.id.tv_model);
            // These four views take the longer summary, consequence, remedy and notes texts, each
            // shown under the matching label looked up above.
            mSummary_Detail = itemView.findViewById(R.id.ed_summary);
            mConsequence_Detail = itemView.findViewById(R.id.ed_conseq);
            mRemedy_Detail = itemView.findViewById(R.id.ed_remedy);
            mNotes_Detail = itemView.findViewById(R.id.ed_notes);
        }
    }
}
