package com.alsania.base.common.view.infinite;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The carousel view, usable in a layout.
 */
public class InfiniteViewPager extends com.jude.a.e {

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
