/*
 * Holds one journal list row: the constructor finds the avatar image and two text views once, and
 * each bind fills them with the book's head image, title and user name.
 */
package com.alsania.translate.module.travelJournal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanyanqing.translate.german.R;
import com.alsania.base.common.util.DensityUtils;
import com.alsania.base.image.ImageLoader;
import com.alsania.translate.module.travelJournal.TravelJournalEntity.DataBean.BooksBean;

public class TravelJournalViewHolder extends com.jude.easyrecyclerview.a.a_2 {

    private final ImageView avatarView;

    private final TextView titleView;

    private final TextView sourceView;

    public TravelJournalViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.item_travel_journal_img_avatar);
        titleView = itemView.findViewById(R.id.item_travel_journal_txt_title);
        sourceView = itemView.findViewById(R.id.item_travel_journal_txt_source);
    }

    public void bindData(BooksBean book) {
        // The head image is loaded at 95 by 72 dp, each converted to pixels through DensityUtils
        // with the result of y().
        ImageLoader.load(y(), avatarView, book.getHeadImage(),
                DensityUtils.dpToPx(y(), 95f), DensityUtils.dpToPx(y(), 72f));
        titleView.setText(book.getTitle());
        sourceView.setText(book.getUserName());
    }

    @Override
    public void b(Object data) {
        // The cast relies on the adapter binding only BooksBean items, as TravelJournalAdapter is
        // typed; anything else throws ClassCastException.
        bindData((BooksBean) data);
    }
}
