/*
 * Opens the detail activity for a tapped carousel slide, using the bookUrl of the book at position
 * in the adapter's books list. The container's context must be an Activity, as the cast requires.
 */
package com.alsania.translate.module.travelJournal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens the detail screen of the carousel slide's book.
 */
class PagerItemClickListener implements View.OnClickListener {

    final TravelJournalPagerAdapter adapter;
    final ViewGroup container;
    /**
     * Used as an index into adapter.books and read at click time, so the book is looked up when
     * the slide is tapped.
     */
    final int position;

    PagerItemClickListener(TravelJournalPagerAdapter adapter, ViewGroup container, int position) {
        this.adapter = adapter;
        this.container = container;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TravelJournalDetailActivity.start((Activity) container.getContext(),
                adapter.books.get(position).getBookUrl());
    }
}
