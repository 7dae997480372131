/*
 * ListView adapter that draws each CommListPopBean as a title row with a selection mark, reusing
 * rows through a ViewHolder kept in each row's tag. The selected state is read from each bean on
 * every bind, so rows always show whatever the caller last set.
 */
package com.jalsarex.rootlibs.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.bean.CommListPopBean;

import java.util.List;

/**
 * 列表弹窗的适配器：标题 + 选中标记。直接使用调用方的列表（不复制），改选中状态后notifyDataSetChanged即可
 */
public class CommListPopAdapter extends BaseAdapter {

    private final Context context;

    private final List<CommListPopBean> items;

    /**
     * 多选时未选中的行也给标记留位置，文字对齐
     */
    private final boolean multiSelect;

    public CommListPopAdapter(Context context, List<CommListPopBean> items, boolean multiSelect) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing; getItem still needs a non-null list and
        // a position in range.
        return items == null ? 0 : items.size();
    }

    @Override
    public CommListPopBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            // Passing the parent with attach false gives the row the parent's layout params
            // without adding it to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_listpop, parent, false);
            holder = new ViewHolder();
            holder.titleTv = convertView.findViewById(R.id.tv_common_listpop_title);
            holder.flagIv = convertView.findViewById(R.id.iv_common_listpop_selected_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommListPopBean item = getItem(position);
        holder.titleTv.setText(item.getTitle());
        // Both branches set the colour and the visibility, because a reused row may still show the
        // other state.
        if (item.isSelected()) {
            holder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.listpop_sel_text));
            holder.flagIv.setVisibility(View.VISIBLE);
        } else {
            holder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.common_text_black));
            // In single-select mode GONE removes the mark's space entirely, so unselected titles
            // start at the row edge.
            holder.flagIv.setVisibility(multiSelect ? View.INVISIBLE : View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView titleTv;
        ImageView flagIv;
    }
}
