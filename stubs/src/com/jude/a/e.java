/*
 * Wraps a plain ViewPager and, once setPlayDelay is called, advances it one page every delay,
 * wrapping from the last page to the first. The hint changes only through showHint, never on the
 * pager's own page changes.
 */
package com.jude.a;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Stand-in for the carousel library's view: a ViewPager that moves to the next page every play
 * delay, back to the first after the last, with a hint view over its bottom edge.
 */
public class e extends FrameLayout {

    private final ViewPager pager;
    private com.jude.a.b.a_2 hintView;
    private int playDelay;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, playDelay);
        }
    };

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager);
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        removeCallbacks(playNext);
        postDelayed(playNext, delay);
    }

    public void setAnimationDurtion(final int duration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setHintView(com.jude.a.b.a_2 hint) {
        removeView(hintView);
        hintView = hint;
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    /** Called by the adapter: the current page of count. */
    public void showHint(int current, int count) {
        if (hintView != null) {
            hintView.show(current, count);
        }
    }
}
