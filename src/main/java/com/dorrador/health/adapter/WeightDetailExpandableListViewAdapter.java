/*
 * Feeds an ExpandableListView from a fixed list of WeightDetailBean. Each bean acts both as a
 * group and as that group's only child, so getGroup and getChild return the same object. Group
 * rows show the metric and its current reading. Expanding a group reveals the bounds and
 * descriptions from that same bean. Rows are inflated only when no convertView is offered, and
 * their text views are looked up again on every bind.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.WeightDetailBean;

import java.util.List;

/**
 * One group per body metric (name, current value, state); its single child shows the low, normal
 * and high bounds and the description.
 */
public class WeightDetailExpandableListViewAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * The list is kept as given, not copied. Later edits to it show only after the adapter is told
     * the data changed.
     */
    private final List<WeightDetailBean> datas;

    public WeightDetailExpandableListViewAdapter(Context context, List<WeightDetailBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, whatever the bean holds.
        return 1;
    }

    @Override
    public WeightDetailBean getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public WeightDetailBean getChild(int groupPosition, int childPosition) {
        // childPosition is ignored, as it can only be 0.
        return datas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is its position. With hasStableIds true, an id stays tied to the same
        // metric only while the list is not reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the child's position, so it is 0 for every group's single child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a missing one is inflated, unattached, with the
        // parent's layout params.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weight_detail_group, parent, false);
        }
        // String.valueOf makes text of the current value. A bare int passed to setText would be
        // taken as a string resource id.
        WeightDetailBean bean = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(String.valueOf(bean.getCurrValue()));
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(bean.getState());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weight_detail_child, parent, false);
        }
        // The child reads the same bean as its group, so bounds and descriptions always match the
        // metric above them.
        WeightDetailBean bean = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_less)).setText(bean.getLess());
        ((TextView) convertView.findViewById(R.id.tv_normal)).setText(bean.getNormal());
        ((TextView) convertView.findViewById(R.id.tv_over)).setText(bean.getOver());
        ((TextView) convertView.findViewById(R.id.tv_des)).setText(bean.getDes());
        ((TextView) convertView.findViewById(R.id.tv_des_detail)).setText(bean.getDes_detail());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so tapping the expanded details does nothing.
        return false;
    }
}
