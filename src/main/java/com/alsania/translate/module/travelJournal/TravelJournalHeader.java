/*
 * Supplies the list's top header, an InfiniteViewPager carousel of the books JournalLoadCallback
 * takes from the first page. Creating the header view inflates its layout and builds the pager;
 * binding rebuilds the pager only when books has been swapped for a new list since the pager
 * adapter was made. Creating must run before binding, because binding reads pagerAdapter.
 */
package com.alsania.translate.module.travelJournal;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.g;
import com.yanyanqing.translate.german.R;
import com.alsania.base.common.util.Logger;
import com.alsania.base.common.view.infinite.InfiniteViewPager;
import com.alsania.translate.module.travelJournal.TravelJournalEntity.DataBean.BooksBean;

import java.util.ArrayList;
import java.util.List;

public class TravelJournalHeader implements g {
    /**
     * Replaced by JournalLoadCallback after a refresh; binding compares this reference, not the
     * list contents.
     */
    List<BooksBean> books;

    private TravelJournalPagerAdapter pagerAdapter;

    public TravelJournalHeader(List<BooksBean> books) {
        this.books = books;
    }

    private void initPager(View view) {
        InfiniteViewPager pager = view.findViewById(R.id.travel_journal_pager);
        // A null list becomes empty, so TravelJournalPagerAdapter.c() can call size() on it.
        if (books == null)
            books = new ArrayList<>();
        // The new pager adapter keeps this exact list, so the reference check in binding passes
        // until books is replaced.
        pager.setAdapter(pagerAdapter = new TravelJournalPagerAdapter(pager, books));
        pager.setPlayDelay(6000);
        pager.setAnimationDurtion(500);
        pager.setHintView(new com.jude.a.b.a_2(view.getContext(),
                Color.WHITE,
                view.getResources().getColor(R.color.divider)));
    }

    @Override
    public View a(ViewGroup parent) {
        Logger.log("TravelJournalHeader", "onCreateView");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_travel_journal, parent, false);
        initPager(view);
        return view;
    }

    /**
     * Binding sets the pager up again only for new books from a refresh.
     */
    @Override
    public void a(View headerView) {
        Logger.log("TravelJournalHeader", "onBindView");
        if (pagerAdapter.books != books)
            initPager(headerView);
    }

}
