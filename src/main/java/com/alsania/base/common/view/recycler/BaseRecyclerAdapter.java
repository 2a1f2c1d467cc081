/*
 * Adds click and long-click callbacks, and a full redraw, to DataAdapter. Rows are offset by the
 * base class's headers, so callbacks receive the index into data rather than the adapter position.
 */
package com.alsania.base.common.view.recycler;

import android.content.Context;
import android.view.View;

import com.jude.easyrecyclerview.a.DataAdapter;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.h;

import java.util.List;

/**
 * Adapter over the caller's own list, redrawn by e() after a change; positions index that list.
 */
public abstract class BaseRecyclerAdapter<T> extends DataAdapter<T> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private OnItemLongClickListener longClickListener;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    /**
     * Adapts the listener to the h type that the base class's a(h) takes, passing the position on
     * unchanged.
     */
    public void a(final OnItemClickListener listener) {
        a(new h() {
            @Override
            public void a(int position) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Only stored here. onBindViewHolder attaches it, so rows bound before this call get it only
     * when they are rebound.
     */
    public void a(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void e() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        super.onBindViewHolder(holder, position);
        // Removes the header rows from the adapter position: with 1 header, position 3 is data
        // index 2.
        final int index = position - headers.size();
        // Header and footer rows fall outside the data range and get no long-click listener. The
        // index is fixed at bind time.
        if (longClickListener != null && index >= 0 && index < data.size()) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return longClickListener.onItemLongClick(index);
                }
            });
        }
    }
}
