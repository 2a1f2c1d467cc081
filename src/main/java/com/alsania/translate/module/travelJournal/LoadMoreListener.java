package com.alsania.translate.module.travelJournal;

import com.jude.easyrecyclerview.a.MoreListener;

/**
 * Loads the next page when the list's load-more footer shows.
 */
class LoadMoreListener implements MoreListener {

    final TravelJournalFragment fragment;

    LoadMoreListener(TravelJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMore() {
        fragment.loadBooks(false);
    }
}
