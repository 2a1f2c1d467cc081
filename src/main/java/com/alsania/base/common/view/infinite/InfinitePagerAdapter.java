/*
 * Makes a pager loop by reporting a huge page count and mapping each pager position onto the c()
 * real pages with a modulo. Each real page view comes from b(). When a page becomes primary, its
 * real index and the real count go to the wrapper's showHint.
 */
package com.alsania.base.common.view.infinite;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loops over the c() real pages, which b() makes, and keeps the carousel's hint on the current one.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    private final com.jude.a.e wrapper;

    public InfinitePagerAdapter(com.jude.a.e wrapper) {
        this.wrapper = wrapper;
    }

    public abstract View b(ViewGroup container, int realPosition);

    protected abstract int c();

    @Override
    public int getCount() {
        // With more than one page, the count is Integer.MAX_VALUE, so swiping never reaches an
        // end. With 0 or 1 page, the real count stops the looping.
        return c() > 1 ? Integer.MAX_VALUE : c();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real pages, pager position 7 asks b() for page 1. The view itself is the page
        // key, as isViewFromObject compares by identity.
        View view = b(container, position % c());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        wrapper.showHint(position % c(), c());
    }
}
