/*
 * Attached by TravelJournalFragment to the view built from layout_load_error; a click only calls
 * the adapter's c().
 */
package com.alsania.translate.module.travelJournal;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final TravelJournalFragment fragment;

    RetryClickListener(TravelJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adapter.c();
    }

}
