package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the list library's row holder: b(Object) binds the row's item, y() gives its
 * context.
 */
public class a_2 extends RecyclerView.ViewHolder {

    public a_2(View itemView) {
        super(itemView);
    }

    public void b(Object data) {
        // header and footer holders show no item
    }

    public Context y() {
        return itemView.getContext();
    }
}
