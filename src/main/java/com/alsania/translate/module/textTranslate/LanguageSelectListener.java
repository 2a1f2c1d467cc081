/*
 * Callback for a language choice: the label to show, plus the source and target values it stands
 * for.
 */
package com.alsania.translate.module.textTranslate;

public interface LanguageSelectListener {
    void onLanguageSelected(String languageLabel, String srcLang, String dstLang);
}
