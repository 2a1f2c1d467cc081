/*
 * Row view for one history entry, showing the first result's source and translated text, each
 * after a fixed label prefix. b accepts any Object and casts it, so only TextTranslateEntity
 * values may be passed; any other type throws ClassCastException.
 */
package com.alsania.translate.module.textTranslate;

import android.view.View;
import android.widget.TextView;

import com.yanyanqing.translate.german.R;

public class TextTranslateHistoryHolder extends com.jude.easyrecyclerview.a.a_2 {

    private final TextView sourceText;
    private final TextView resultText;

    public TextTranslateHistoryHolder(View itemView) {
        super(itemView);
        sourceText = itemView
                .findViewById(R.id.item_text_translate_history_txt_src);
        resultText = itemView
                .findViewById(R.id.item_text_translate_history_txt_dst);
    }

    public void bindEntity(TextTranslateEntity entity) {
        super.b(entity);
        // get(0) needs a non-empty result list.
        sourceText.setText("原文：" + entity.getResult().get(0).getSrc());
        resultText.setText("译文：" + entity.getResult().get(0).getDst());
    }

    @Override
    public void b(Object o) {
        bindEntity((TextTranslateEntity) o);
    }
}
