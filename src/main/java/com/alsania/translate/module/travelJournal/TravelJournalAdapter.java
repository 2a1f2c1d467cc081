/*
 * Recycler adapter for the journal list of BooksBean items; it creates one TravelJournalViewHolder
 * per row, and the holder does the binding.
 */
package com.alsania.translate.module.travelJournal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yanyanqing.translate.german.R;
import com.alsania.base.common.view.recycler.BaseRecyclerAdapter;
import com.alsania.translate.module.travelJournal.TravelJournalEntity.DataBean.BooksBean;

public class TravelJournalAdapter extends BaseRecyclerAdapter<BooksBean> {

    public TravelJournalAdapter(Context context) {
        super(context);
    }

    @Override
    public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without attaching it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_journal_list,
                parent, false);
        return new TravelJournalViewHolder(view);
    }
}
