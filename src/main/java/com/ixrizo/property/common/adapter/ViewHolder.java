/*
 * Row holder for CommonAdapter. getView runs findViewById once per id and then returns the view
 * from a SparseArray.
 */
package com.ixrizo.property.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * CommonAdapter 的 ViewHolder，缓存查找过的子View
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id with no matching child is stored as null, so it is searched for again on the next
        // call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails at the caller with
        // ClassCastException.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }
}
