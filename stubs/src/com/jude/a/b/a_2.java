/*
 * Shows one square dot per page, rebuilding the dots only when the count changes, with the current
 * dot in the focus colour.
 */
package com.jude.a.b;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the carousel library's dot hint: a dot a page, the current one in the focus colour.
 */
public class a_2 extends LinearLayout {

    private final int focusColor;
    private final int normalColor;

    public a_2(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setGravity(Gravity.CENTER);
    }

    public void show(int current, int count) {
        if (getChildCount() != count) {
            removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, size, size / 2, size);
                addView(new View(getContext()), params);
            }
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).setBackgroundColor(i == current ? focusColor : normalColor);
        }
    }
}
