/*
 * Forwards a pull-to-refresh gesture to the fragment, which resets page to 1 and loads the first
 * page again.
 */
package com.alsania.translate.module.travelJournal;

import android.support.v4.widget.bk;

class RefreshListener implements bk {
    final TravelJournalFragment fragment;

    RefreshListener(TravelJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadBooks(true);
    }
}
