/*
 * Text translation screen where the user types into an edit field and translates by tapping the
 * translate view or entering a line break. translate first looks for a matching entry in history
 * and moves it to the front; otherwise it calls TranslateApi and prepends the result. history is
 * the single list shared by the adapter, the action dialog and restoreEntry. srcLang and dstLang
 * hold the current direction and are set by initData, the language dialog and restoreEntry.
 * Tapping a history row restores it, and a long press opens the copy, share, delete and clear
 * dialog.
 */
package com.alsania.translate.module.textTranslate;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yanyanqing.translate.german.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.PrimaryBannerAd;
import com.alsania.base.ad.banner.SecondaryBannerAd;
import com.alsania.base.common.cache.HistoryCache;
import com.alsania.base.common.util.KeyboardUtils;
import com.alsania.base.common.util.Logger;
import com.alsania.base.common.util.ToastUtils;
import com.alsania.base.common.view.recycler.BaseRecyclerAdapter;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.share.ShareUtils;
import com.alsania.translate.module.ad.AdHelper;
import com.alsania.translate.module.api.TranslateApi;

import java.util.List;

public class TextTranslateFragment extends BaseFragment implements View.OnClickListener{

    public static Fragment newInstance() {
        return new TextTranslateFragment();
    }

    TextView languageLabel;
    private EditText srcEdit;
    TextView dstText;
    View dstCard;
    View clearButton;
    View historyLayout;

    /**
     * The newest entry sits at index 0, because every insertion in this class uses add(0, …).
     */
    List<TextTranslateEntity> history;
    TextTranslateHistoryAdapter historyAdapter;

    /**
     * Empty until initData replaces them with the translate_src and translate_dst strings, which
     * form the default direction.
     */
    String srcLang = "";
    String dstLang = "";
    /**
     * Created lazily on the first showLanguageDialog call and reused afterwards.
     */
    private LanguageSelectedDialog languageDialog;

    private void initData() {
        history = new HistoryCache<>(b(), "text_translate_history", 100);
        srcLang = a(R.string.translate_src);
        dstLang = a(R.string.translate_dst);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_translate, container, false);
        // initData must run before initViews, because findViews reads history.size() and
        // initHistoryList hands history to the adapter; in the reverse order both would hit a null
        // list.
        initData();
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        findViews(view);
        initHistoryList(view);
        initBannerAd(view);
    }

    private void initBannerAd(View view) {
        // When ads are disabled, the banner container is left empty.
        if(AdHelper.isAdEnabled(b())) {
            View bannerAd;
            if (AdHelper.usePrimaryBanner(c())) {
                bannerAd = new PrimaryBannerAd(c());
            } else {
                bannerAd = new SecondaryBannerAd(c());
            }
            FrameLayout frameLayout = view.findViewById(R.id.text_translate_layout_banner_ad);
            frameLayout.addView(bannerAd);
        }else {
            Logger.log("TextTranslateFragment", "close ad!");
        }
    }

    private void initHistoryList(View view) {
        MyRecyclerView recyclerView = view
                .findViewById(R.id.text_translate_list_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(b()));
        historyAdapter = new TextTranslateHistoryAdapter(b(), history);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.a(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes history directly, so rows must follow the list's order.
                restoreEntry(history.get(position));
            }
        });

        historyAdapter.a(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showActionDialog(position);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    private void showActionDialog(int position) {
        final TextTranslateActionDialog dialog = new TextTranslateActionDialog(
                b(),
                R.style.VoiceTranslateActionDialog);
        dialog.setListener(new TextTranslateActionListener() {
            @Override
            public void onClearAction() {
                dialog.dismiss();
                // Clears the whole list, not just the long-pressed row.
                history.clear();
                historyLayout.setVisibility(View.GONE);
                historyAdapter.e();
            }

            @Override
            public void onDeleteAction() {
                dialog.dismiss();
                // Removes by index, so position must still point at the long-pressed row; if the
                // list is now empty, the history panel is hidden.
                history.remove(position);
                historyAdapter.e();
                if (history.size() == 0) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShareAction() {
                dialog.dismiss();
                TextTranslateEntity entity = history.get(position);
                // Share and copy take the first result's dst of that row, so each entry needs at
                // least one result.
                String dstString = entity.getResult().get(0).getDst();
                ShareUtils.share(c(), a(R.string.share_translate_result), dstString, "", "");
            }

            @Override
            public void onCopyAction() {
                dialog.dismiss();
                TextTranslateEntity entity = history.get(position);
                String dstString = entity.getResult().get(0).getDst();
                ClipboardManager cmb = (ClipboardManager) b()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(dstString);
                ToastUtils.show(c(), a(R.string.translate_result_copy_tips));
            }
        });
        dialog.show();
    }

    private void findViews(View view) {
        srcEdit = view.findViewById(R.id.text_translate_edt_src);
        dstText = view.findViewById(R.id.text_translate_txt_dst);
        dstCard = view.findViewById(R.id.text_translate_card_dst);
        clearButton = view.findViewById(R.id.text_translate_txt_clear);
        languageLabel = view.findViewById(R.id.text_translate_txt_language);

        srcEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field hides the clear button and any earlier result; the card
                // reappears only when translate or restoreEntry runs.
                if (s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                    dstCard.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                // An entered line break triggers the translation
                if (s.toString().endsWith("\n")) {
                    // setText drops the trailing line break and fires this watcher again with the
                    // shorter text, so translate reads the input without the newline. For example,
                    // typing Enter after "hello" leaves "hello" in the field and translates it.
                    srcEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                    translate();
                }
            }
        });

        clearButton.setOnClickListener(this);
        languageLabel.setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_translate).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_copy).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_share).setOnClickListener(this);
        historyLayout = view.findViewById(R.id.text_translate_layout_history);

        // Shows the history panel at start only when entries already exist.
        if (history.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void translate() {
        final String srcString = srcEdit.getText().toString();
        // Blank input does nothing: no keyboard change, no hint and no card.
        if (TextUtils.isEmpty(srcString)) {
            return;
        }

        KeyboardUtils.hideKeyboard(c());
        // The card is shown with a waiting hint and empty text before the lookup, so a cached
        // result or the network callback fills it in place.
        dstText.setHint(a(R.string.translate_waiting));
        dstText.setText("");
        dstCard.setVisibility(View.VISIBLE);

        // Reuse a cached result for the same text and source language
        for (int i = history.size() - 1; i >= 0; i--) {
            if(history.get(i).getResult().get(0).getSrc().equals(srcString)
                    && history.get(i).getFrom().equals(srcLang)) {
                TextTranslateEntity entity = history.get(i);
                dstText.setText(history.get(i).getResult().get(0).getDst());
                history.remove(i);
                history.add(0, entity);
                historyAdapter.e();
                return;
            }
        }

        // On success, the entity is shown and prepended, and the history panel is made visible,
        // since it may have been hidden while the list was empty. On failure, the text stays empty
        // and the hint changes to the failure message.
        TranslateApi.translate(srcString, srcLang, dstLang, new TranslateApi.TranslateResultListener() {
            @Override
            public void onTranslateSuccess(TextTranslateEntity entity) {
                dstText.setText(entity.getResult().get(0).getDst());
                history.add(0, entity);
                historyLayout.setVisibility(View.VISIBLE);
                historyAdapter.e();
            }

            @Override
            public void onTranslateFail() {
                dstText.setHint(a(R.string.translate_fail));
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_translate_txt_translate:
                translate();
                break;
            case R.id.text_translate_txt_language:
                showLanguageDialog();
                break;
            case R.id.text_translate_txt_clear:
                clearInput();
                break;
            case R.id.text_translate_txt_dst_copy:
                copyResult();
                break;
            case R.id.text_translate_txt_dst_share:
                shareResult();
                break;
        }
    }

    private void shareResult() {
        // Reads the displayed result, so nothing is shared while it is empty, for example while
        // waiting or after a failure.
        String string = dstText.getText().toString();
        if (!TextUtils.isEmpty(string)) {
            ShareUtils.share(c(), a(R.string.share_translate_result), string, "", "");
        }
    }

    private void clearInput() {
        // Hides the views directly; the setText below also triggers the watcher's empty branch,
        // which hides the same two views.
        clearButton.setVisibility(View.GONE);
        dstCard.setVisibility(View.GONE);
        srcEdit.setText("");
        KeyboardUtils.showKeyboard(c());
    }

    private void showLanguageDialog() {
        if (languageDialog == null) {
            languageDialog = new LanguageSelectedDialog(c(), R.style.LanguageSelectedDialog);
            Window window = languageDialog.getWindow();
            // With TOP|LEFT gravity, params.x and params.y are offsets from the top-left corner,
            // taken in pixels from dimension resources; the cast drops any fraction.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = (int) c().getResources().getDimension(R.dimen.activity_horizontal_margin);
            params.y = (int) c().getResources().getDimension(R.dimen.language_selected_dialog_y);
            window.setAttributes(params);

            // The listener only updates the label and the two language fields, which the next
            // translate call then uses.
            languageDialog.setListener(new LanguageSelectListener() {
                @Override
                public void onLanguageSelected(String languageLabel, String srcLang, String dstLang) {
                    TextTranslateFragment.this.languageLabel.setText(languageLabel);
                    TextTranslateFragment.this.srcLang = srcLang;
                    TextTranslateFragment.this.dstLang = dstLang;
                }
            });
        }
        languageDialog.show();
    }

    private void copyResult() {
        // Copies only a non-empty result, the same check as shareResult.
        String string = dstText.getText().toString();
        if (!TextUtils.isEmpty(string)) {
            ClipboardManager cmb = (ClipboardManager) b()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(string);
            ToastUtils.show(c(), a(R.string.translate_result_copy_tips));
        }
    }

    private void restoreEntry(TextTranslateEntity entity) {
        dstCard.setVisibility(View.VISIBLE);
        // setText here runs the input watcher, which shows the clear button for a non-empty
        // source.
        srcEdit.setText(entity.getResult().get(0).getSrc());
        dstText.setText(entity.getResult().get(0).getDst());
        // Puts the cursor after the restored text.
        srcEdit.setSelection(srcEdit.getText().toString().length());

        // Maps getFrom back to one of the three directions offered by LanguageSelectedDialog; a
        // value equal to none of them leaves the label, srcLang and dstLang unchanged.
        if (entity.getFrom().equals(a(R.string.translate_auto))) {
            languageLabel.setText(a(R.string.translate_label_auto));
            srcLang = a(R.string.translate_auto);
            dstLang = entity.getTo();
        } else if (entity.getFrom().equals(a(R.string.translate_src))) {
            languageLabel.setText(a(R.string.translate_label_zh_to_dst));
            srcLang = entity.getFrom();
            dstLang = entity.getTo();
        } else if (entity.getFrom().equals(a(R.string.translate_dst))) {
            languageLabel.setText(a(R.string.translate_label_dst_to_zh));
            srcLang = entity.getFrom();
            dstLang = entity.getTo();
        }

        // Moves the entry to index 0 through remove(Object) then add(0, …), so the history order
        // reflects the latest restore.
        history.remove(entity);
        history.add(0, entity);
        historyAdapter.e();
    }
}
