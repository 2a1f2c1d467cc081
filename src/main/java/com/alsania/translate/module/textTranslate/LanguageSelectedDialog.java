/*
 * Small dialog offering three translation directions. A tap on one of the three views wired in
 * onCreate dismisses the dialog and, if a listener is set, passes it a label, a source language
 * and a target language, all read from string resources. The listener is read at click time, so it
 * can be set before or after show. Without a listener, a tap only closes the dialog.
 */
package com.alsania.translate.module.textTranslate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.yanyanqing.translate.german.R;

public class LanguageSelectedDialog extends Dialog implements View.OnClickListener {

    private LanguageSelectListener listener;

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    public LanguageSelectedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.language_selected_txt_auto:
                onAutoLanguageSelected();
                break;
            case R.id.language_selected_txt_zh_dst:
                onZhToDstSelected();
                break;
            case R.id.language_selected_txt_dst_zh:
                onDstToZhSelected();
                break;
        }
    }

    private void onAutoLanguageSelected() {
        // Dismissing first means the dialog closes even when no listener is set.
        dismiss();
        if (listener != null) {
            // The auto pair keeps translate_dst as its target, the same target as the zh-to-dst
            // option; only the source differs.
            String srcLang = getContext().getString(R.string.translate_auto);
            String dstLang = getContext().getString(R.string.translate_dst);
            String languageLabel = getContext().getString(R.string.translate_label_auto);
            listener.onLanguageSelected(languageLabel, srcLang, dstLang);
        }
    }

    private void onZhToDstSelected() {
        dismiss();
        if (listener != null) {
            String srcLang = getContext().getString(R.string.translate_src);
            String dstLang = getContext().getString(R.string.translate_dst);
            String languageLabel = getContext().getString(R.string.translate_label_zh_to_dst);
            listener.onLanguageSelected(languageLabel, srcLang, dstLang);
        }
    }

    private void onDstToZhSelected() {
        dismiss();
        if (listener != null) {
            // Mirror of onZhToDstSelected: translate_dst and translate_src swap roles, so this
            // pair runs the opposite way.
            String srcLang = getContext().getString(R.string.translate_dst);
            String dstLang = getContext().getString(R.string.translate_src);
            String languageLabel = getContext().getString(R.string.translate_label_dst_to_zh);
            listener.onLanguageSelected(languageLabel, srcLang, dstLang);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_language_selected);
        findViewById(R.id.language_selected_txt_auto).setOnClickListener(this);
        findViewById(R.id.language_selected_txt_dst_zh).setOnClickListener(this);
        findViewById(R.id.language_selected_txt_zh_dst).setOnClickListener(this);
    }
}
