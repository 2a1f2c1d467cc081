/*
 * Builds the header carousel pages, one per book in the list it was given; each page shows that
 * book's title and head image and gets its own click listener built from this adapter, the
 * container and the position. The page count is the list size, and TravelJournalHeader compares
 * the list reference with its own books to decide whether to rebuild.
 */
package com.alsania.translate.module.travelJournal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanyanqing.translate.german.R;
import com.alsania.base.common.util.DensityUtils;
import com.alsania.base.common.util.ScreenUtils;
import com.alsania.base.common.view.infinite.InfinitePagerAdapter;
import com.alsania.base.image.ImageLoader;
import com.alsania.translate.module.travelJournal.TravelJournalEntity.DataBean.BooksBean;

import java.util.List;

public class TravelJournalPagerAdapter extends InfinitePagerAdapter {

    List<BooksBean> books;

    public TravelJournalPagerAdapter(com.jude.a.e wrapper, List<BooksBean> books) {
        super(wrapper);
        this.books = books;
    }

    @Override
    public View b(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_travel_journal,
                container, false);
        ImageView imageView = view.findViewById(R.id.pager_travel_journal_img_image);
        TextView titleView = view.findViewById(R.id.pager_travel_journal_txt_title);
        titleView.setText(books.get(position).getTitle());
        // Requests the head image at the full screen width and a height of 186 dp in pixels, so
        // every page gets the same size.
        ImageLoader.load(container.getContext(), imageView, books.get(position).getHeadImage(),
                ScreenUtils.getScreenWidth(container.getContext()), DensityUtils.dpToPx(container.getContext(), 186f));
        view.setOnClickListener(new PagerItemClickListener(this, container, position));
        return view;
    }

    @Override
    protected int c() {
        return books.size();
    }
}
