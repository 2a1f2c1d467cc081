/*
 * Positions run headers, then data rows, then at most one footer chosen by state. Binding the
 * load-more footer calls the more-listener unless loading is set, and a(Collection), b() or c()
 * change the state.
 */
package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the list library's adapter: rows under headers, then a load-more, no-more or error
 * footer. The more-listener is told when load-more shows, once until data is added or c() called.
 */
public abstract class DataAdapter<T> extends RecyclerView.Adapter<a_2> {

    private static final int MORE = 0, NO_MORE = 1, ERROR = 2, HEADER = 1000;

    protected final List<T> data;
    protected final List<g> headers = new ArrayList<>();
    private final Context context;
    private h clickListener;
    private MoreListener moreListener;
    private int moreLayout, noMoreLayout;
    private View errorView;
    private int state = MORE;
    private boolean loading;

    public DataAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public DataAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract a_2 d(ViewGroup parent, int viewType);

    public T h(int position) {
        return data.get(position);
    }

    public void g() {
        data.clear();
        notifyDataSetChanged();
    }

    public void a(Collection<? extends T> items) {
        data.addAll(items);
        state = items.isEmpty() ? NO_MORE : MORE;
        loading = false;
        notifyDataSetChanged();
    }

    public void a(g header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void a(h listener) {
        clickListener = listener;
    }

    public void a(int layout, MoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
    }

    public void d(int layout) {
        noMoreLayout = layout;
    }

    public View e(int layout) {
        errorView = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        return errorView;
    }

    public void b() {
        state = ERROR;
        loading = false;
        notifyDataSetChanged();
    }

    public void c() {
        state = MORE;
        loading = true;
        notifyDataSetChanged();
        moreListener.onMore();
    }

    @Override
    public int getItemCount() {
        // The footer is hidden while data is empty unless the state is ERROR, or when its layout
        // is 0. For example, 2 headers, 5 rows and a load-more layout in state MORE give 8 items.
        boolean footer = state == ERROR || !data.isEmpty() && (state == MORE ? moreLayout : noMoreLayout) != 0;
        return headers.size() + data.size() + (footer ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER + position;
        }
        return position - headers.size() < data.size() ? 0 : -1 - state;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER) {
            return new a_2(headers.get(viewType - HEADER).a(parent));
        }
        if (viewType < 0) {
            int footerState = -1 - viewType;
            return new a_2(footerState == ERROR ? errorView : LayoutInflater.from(context)
                    .inflate(footerState == MORE ? moreLayout : noMoreLayout, parent, false));
        }
        return d(parent, viewType);
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType >= HEADER) {
            headers.get(viewType - HEADER).a(holder.itemView);
        } else if (viewType == -1 - MORE && !loading) {
            loading = true;
            moreListener.onMore();
        } else if (viewType == 0) {
            final int index = position - headers.size();
            holder.b(data.get(index));
            holder.itemView.setOnClickListener(clickListener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.a(index);
                }
            });
        }
    }
}
