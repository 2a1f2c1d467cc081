/*
 * Recycler adapter over the fragment's history list. d inflates item_text_translate_history for
 * each new row and wraps it in a TextTranslateHistoryHolder, whose b override fills in the row's
 * texts.
 */
package com.alsania.translate.module.textTranslate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yanyanqing.translate.german.R;
import com.alsania.base.common.view.recycler.BaseRecyclerAdapter;

import java.util.List;

public class TextTranslateHistoryAdapter extends BaseRecyclerAdapter<TextTranslateEntity> {

    public TextTranslateHistoryAdapter(Context context, List<TextTranslateEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_translate_history, parent, false);
        return new TextTranslateHistoryHolder(view);
    }
}
