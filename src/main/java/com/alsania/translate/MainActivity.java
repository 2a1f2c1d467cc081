/*
 * Hosts the translation fragment and the travel journal fragment behind two tab views. showTab
 * marks the chosen tab as selected and adds its fragment to the content layout the first time.
 * After that it only hides and shows fragments, so each keeps its views and state while switching.
 * Both fragments are created with the activity, and onCreate shows tab 0.
 */
package com.alsania.translate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.translate.module.textTranslate.TextTranslateFragment;
import com.alsania.translate.module.travelJournal.TravelJournalFragment;
import com.yanyanqing.translate.german.R;

/**
 * Tabs of the translation and the travel journal; a screen is added once, then hidden or shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indices match tabs: 0 is translate and 1 is journal, and showTab walks both arrays with one
     * index.
     */
    private final Fragment[] fragments = {TextTranslateFragment.newInstance(),
            TravelJournalFragment.newInstance()};
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new View[]{findViewById(R.id.main_tab_translate), findViewById(R.id.main_tab_journal)};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than the first tab selects the journal.
        showTab(view == tabs[0] ? 0 : 1);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            // On start, showTab(0) adds fragment 0 and leaves 1 alone. The first journal click
            // hides 0 and adds 1; later clicks only hide and show.
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            } else if (i == index && fragments[i].isAdded()) {
                transaction.show(fragments[i]);
            } else if (i == index) {
                transaction.add(R.id.main_layout_content, fragments[i]);
            }
        }
        // The commit is carried out later on the main looper, which is why the tests idle it after
        // a tab click.
        transaction.commit();
    }
}
