/*
 * Dialog of four history actions (copy, share, delete, clear) that forwards each tap to a
 * TextTranslateActionListener. It never dismisses itself, so the listener must close it; the
 * fragment's listener calls dismiss first in every action.
 */
package com.alsania.translate.module.textTranslate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.yanyanqing.translate.german.R;

public class TextTranslateActionDialog extends Dialog implements View.OnClickListener {

    private TextTranslateActionListener listener;

    public void setListener(TextTranslateActionListener listener) {
        this.listener = listener;
    }

    public TextTranslateActionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {
        // Matches on the view id; any id outside the four cases falls through with no effect.
        switch (v.getId()) {
            case R.id.dialog_text_translate_history_txt_clear:
                onClearAction();
                break;
            case R.id.dialog_text_translate_history_txt_delete:
                onDeleteAction();
                break;
            case R.id.dialog_text_translate_history_txt_share:
                onShareAction();
                break;
            case R.id.dialog_text_translate_history_txt_copy:
                onCopyAction();
                break;
        }
    }

    private void onClearAction() {
        // With no listener, a tap does nothing and the dialog stays open.
        if(listener != null) {
            listener.onClearAction();
        }
    }

    private void onDeleteAction() {
        if(listener != null) {
            listener.onDeleteAction();
        }
    }

    private void onShareAction() {
        if(listener != null) {
            listener.onShareAction();
        }
    }

    private void onCopyAction() {
        if(listener != null) {
            listener.onCopyAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of the four views handled by the switch in onClick gets this dialog as its click
        // listener; a view left unwired here would never reach onClick.
        setContentView(R.layout.dialog_text_translate_history_action);
        findViewById(R.id.dialog_text_translate_history_txt_copy).setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_share).setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_delete).setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_clear).setOnClickListener(this);
    }
}
