/*
 * Handles a click at a list position: it takes the BooksBean that the fragment's adapter gives
 * back for that position and opens TravelJournalDetailActivity with that book's URL and the result
 * of the fragment's c().
 */
package com.alsania.translate.module.travelJournal;

import com.jude.easyrecyclerview.a.h;
import com.alsania.translate.module.travelJournal.TravelJournalEntity.DataBean.BooksBean;

class ItemClickListener implements h {

    final TravelJournalFragment fragment;

    ItemClickListener(TravelJournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {
        BooksBean book = fragment.adapter.h(position);
        TravelJournalDetailActivity.start(fragment.c(), book.getBookUrl());
    }

}
