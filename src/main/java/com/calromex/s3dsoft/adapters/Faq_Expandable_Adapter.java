/*
 * Backs an expandable FAQ list where each group is a question and its children are answers
 * rendered from HTML. Answers containing "<img" are not shown inline. Their child rows are hidden,
 * and expanding the group opens the Answer_Faq screen with that answer text instead. Group and
 * child ids are their positions. Question text, answer text and the toggle icon take the subtitle
 * color from LoginDetails when one is set.
 */
package com.calromex.s3dsoft.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.activity.Answer_Faq;
import com.calromex.s3dsoft.models.Faq_Child;
import com.calromex.s3dsoft.models.Faq_Group;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Faq_Expandable_Adapter extends BaseExpandableListAdapter {
    /**
     * Held by reference. Group order and each group's child list define every position used below.
     */
    private ArrayList<Faq_Group> groups;
    private Context context;
    public Faq_Expandable_Adapter(Context context, ArrayList<Faq_Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child list comes straight from the group model, so both positions must be in range
        // for their lists.
        ArrayList<Faq_Child> chList = groups.get(groupPosition).getmChild();
        return chList.get(childPosition);
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Faq_Child child = (Faq_Child) getChild(groupPosition, childPosition);
        // A row is inflated only when the list offers no view to recycle; otherwise the old view
        // is refilled.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.faq_child_view, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.answers);
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            tv.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
        View viewlineone = (View) convertView.findViewById(R.id.viewlineone);
        View viewlinetwo = (View) convertView.findViewById(R.id.viewlinetwo);
        // Image answers are shown in a separate screen instead of inline
        if (child.getAnswer().contains("<img")) {
            convertView.setVisibility(View.GONE);
            viewlineone.setVisibility(View.GONE);
            viewlinetwo.setVisibility(View.GONE);
        }else {
            // Visibility is restored here because a recycled view may have been hidden earlier for
            // an image answer.
            convertView.setVisibility(View.VISIBLE);
            viewlineone.setVisibility(View.VISIBLE);
            viewlinetwo.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the answer markup into styled text, and the child position is
            // tagged on the answer view.
            tv.setText(Html.fromHtml(child.getAnswer()));
            tv.setTag(childPosition);
        }
        return convertView;
    }
    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base handling runs first, before any screens are started.
        super.onGroupExpanded(groupPosition);
        for (Faq_Child child : groups.get(groupPosition).getmChild()) {
            if (child.getAnswer().contains("<img")) {
                // One Answer_Faq screen is started for each image answer in the group, so a group
                // with two such answers opens two screens.
                Intent intent = new Intent(context, Answer_Faq.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity, such as the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The full answer markup travels under the "url" key, and "mShopname" carries the
                // screen title.
                intent.putExtra("url", child.getAnswer());
                intent.putExtra("mShopname", "FAQ Answer");
                context.startActivity(intent);
            }
        }
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<Faq_Child> chList = groups.get(groupPosition).getmChild();
        return chList.size();
    }
    @Override
    public Object getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        Faq_Group group = (Faq_Group) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.faq_group_view, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.questions);
        if (!TextUtils.isEmpty(group.getQuestion())){
            tv.setText(group.getQuestion());
        }
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())){
            tv.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.btn_expand_toggle);
        // The plus icon is set first, so image-answer groups keep it whether they are expanded or
        // not.
        iv.setImageResource(R.drawable.add_plus);
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            iv.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
        }
        // getAnswerType must be non-null here. For other answer types, the icon follows the
        // expanded state: minus when open, plus when closed.
        if (!group.getAnswerType().equalsIgnoreCase("image")) {
            if (isExpanded) {
                iv.setImageResource(R.drawable.minus_exp);
            } else {
                iv.setImageResource(R.drawable.add_plus);
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, so they stay stable only while the group and child lists keep their
        // order.
        return true;
    }
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
