/*
 * Shows travel journals as a paged pull-to-refresh list with a carousel header. onCreateView
 * inflates the layout, runs initViews to build the adapter and wire the listener classes, then
 * calls loadBooks(true). The page counter, adapter, header and headerAdded are package fields so
 * those listener and callback classes can read and change them; loadBooks moves page forward
 * before each request and JournalLoadCallback moves it back on error.
 */
package com.alsania.translate.module.travelJournal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.yanyanqing.translate.german.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 旅行杂志
 */
public class TravelJournalFragment extends BaseFragment {

    EasyRecyclerView journalList;

    TravelJournalAdapter adapter;

    TravelJournalHeader headerView;

    /**
     * Number of the last page requested: 1 after a refresh, then one more for each further load.
     */
    int page;

    /**
     * Set once the carousel header has been added, so later refreshes reuse headerView instead of
     * adding a second header.
     */
    boolean headerAdded;

    public static TravelJournalFragment newInstance() {
        return new TravelJournalFragment();
    }

    private void initViews(View view) {
        journalList = view.findViewById(R.id.travel_journal_list);
        journalList.a(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        journalList.setLayoutManager(new LinearLayoutManager(b()));
        adapter = new TravelJournalAdapter(b());
        journalList.setAdapterWithProgress(adapter);
        adapter.a(R.layout.layout_load_more, new LoadMoreListener(this));
        adapter.d(R.layout.layout_no_more);
        adapter.e(R.layout.layout_load_error).setOnClickListener(new RetryClickListener(this));
        adapter.a(new ItemClickListener(this));
        journalList.setRefreshing(true);
        journalList.setRefreshListener(new RefreshListener(this));
    }

    /**
     * A refresh restarts at page 1 and any other load asks for the next page, e.g. the third load
     * sends "3"; isRefresh goes on to the callback so it knows which case it is handling.
     */
    void loadBooks(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        else
            page++;
        Map<String, String> headers = new HashMap<>();
        headers.put("apikey", "YOUR_API_KEY");
        Map<String, String> params = new HashMap<>();
        params.put("query", a(R.string.travel_journal_query_keyword));
        params.put("page", String.valueOf(page));
        HttpClient.get("http://apis.baidu.com/qunartravel/travellist/travellist", headers, params,
                new JournalLoadCallback(this, isRefresh));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_journal, container, false);
        initViews(view);
        loadBooks(true);
        return view;
    }
}
