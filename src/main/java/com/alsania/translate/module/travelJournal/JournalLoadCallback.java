/*
 * Handles the reply to one page request made by TravelJournalFragment.loadBooks, writing straight
 * into the fragment's shared fields. On error it stops refreshing and steps page back by one, so
 * the next load asks for the same page again. On success, the first four books of page 1 feed the
 * carousel header and the rest go to the list.
 */
package com.alsania.translate.module.travelJournal;

import com.alsania.base.net.JsonCallback;
import com.alsania.translate.module.travelJournal.TravelJournalEntity.DataBean.BooksBean;

import java.util.ArrayList;
import java.util.List;

class JournalLoadCallback extends JsonCallback<TravelJournalEntity> {
    /**
     * True when the request came from loadBooks(true); only then does onSuccess call adapter.g()
     * before adding books.
     */
    final boolean isRefresh;

    final TravelJournalFragment fragment;

    JournalLoadCallback(TravelJournalFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError() {
        if (fragment.c() == null || fragment.c().isFinishing())
            return;
        fragment.journalList.setRefreshing(false);
        fragment.page--;
        fragment.adapter.b();
    }

    @Override
    public void onSuccess(TravelJournalEntity journalEntity) {
        if (fragment.c() == null || fragment.c().isFinishing())
            return;
        if (journalEntity.getData() == null || journalEntity.getData().getBooks() == null
                || journalEntity.getData().getBooks().size() <= 0) {
            // An empty or missing book list adds nothing and ends loading with the no-more footer;
            // the list is not cleared, even on refresh.
            fragment.adapter.a(new ArrayList<BooksBean>());
            return;
        }
        if (isRefresh)
            fragment.adapter.g();
        if (fragment.page == 1 && journalEntity.getData().getBooks().size() >= 4) {//头部集锦数据
            List<BooksBean> headerBooks = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                // Taking and removing index 0 each time moves the first four books in their order,
                // e.g. ten books leave four for the header and six for the list.
                headerBooks.add(journalEntity.getData().getBooks().get(0));
                journalEntity.getData().getBooks().remove(0);
            }
            // The header is created only once; a later refresh hands it the new carousel data.
            if (!fragment.headerAdded) {//添加头部
                fragment.headerAdded = true;
                fragment.headerView = new TravelJournalHeader(headerBooks);
                fragment.adapter.a(fragment.headerView);
            } else
                fragment.headerView.books = headerBooks;
        }
        // On later pages, or on a first page with fewer than four books, every returned book goes
        // to the list.
        fragment.adapter.a(journalEntity.getData().getBooks());
    }

}
