/*
 * Callback for the four actions on a translation: clear, delete, share and copy.
 */
package com.alsania.translate.module.textTranslate;

public interface TextTranslateActionListener {
    void onClearAction();

    void onDeleteAction();

    void onShareAction();

    void onCopyAction();
}
