/*
 * Tests the translation tab end to end against TestServer: translation, the history kept in
 * HistoryCache, failures, copy, share, clear, language choice and history actions. Each test
 * starts MainActivity and takes its translation fragment. Helpers enter text, tap translate and
 * wait for the result text, and the assertions read views through the activity and the fragment's
 * fields.
 */
package com.alsania.translate.module.textTranslate;

import static com.alsania.translate.TestServer.await;
import static com.alsania.translate.TestServer.param;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.base.ad.banner.PrimaryBannerAd;
import com.alsania.base.common.cache.HistoryCache;
import com.alsania.translate.MainActivity;
import com.alsania.translate.TestServer;
import com.yanyanqing.translate.german.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class TextTranslateFragmentTest {

    private TestServer server;
    private MainActivity activity;
    private TextTranslateFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Answers "<to>:<text>"; the text "fail" gets status 500, "none" an answer with no result.
        server = new TestServer(query -> {
            String text = param(query, "query"), to = param(query, "to");
            // Example: text "Hallo" with to "zh" gives
            // {"from":…,"result":[{"src":"Hallo","dst":"zh:Hallo"}]}. "fail" returns null, which
            // TestServer sends as status 500, and HttpClient turns into onError.
            return text.equals("fail") ? null : "{\"from\":\"" + param(query, "from") + "\",\"result\":["
                    + (text.equals("none") ? "" : "{\"src\":\"" + text + "\",\"dst\":\"" + to + ":" + text + "\"}") + "]}";
        });
        start();
    }

    /**
     * Also called mid-test to get a fresh activity that reloads the history from its file.
     */
    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Index 0 is the translation fragment, the only one MainActivity adds at start.
        fragment = (TextTranslateFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void translate(String text, String expected) throws Exception {
        ((TextView) activity.findViewById(R.id.text_translate_edt_src)).setText(text);
        activity.findViewById(R.id.text_translate_txt_translate).performClick();
        // With an empty expected text this wait ends at once, which is why the failure test then
        // waits separately on the hint.
        await(() -> expected.equals(fragment.dstText.getText().toString()));
    }

    /**
     * Both a tap and a long press are made, and the choice is clicked in whichever dialog opened
     * last. This lets the same helper serve the language label and the history rows.
     */
    private void pick(View view, int id) {
        view.performClick();
        view.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private View row(int position) {
        // Lets the list lay out new rows first; findViewHolderForAdapterPosition gives null for a
        // row that is not laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = activity.findViewById(R.id.text_translate_list_history);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String clipboard() {
        return ((ClipboardManager) activity.getSystemService(ClipboardManager.class)).getText().toString();
    }

    @Test
    public void translatesKeepsHistoryAndAnswersRepeatsFromIt() throws Exception {
        assertEquals(PrimaryBannerAd.class, ((ViewGroup) activity.findViewById(R.id.text_translate_layout_banner_ad))
                .getChildAt(0).getClass());
        translate("你好", "de:你好");
        // A successful translation shows the history.
        assertEquals(View.VISIBLE, fragment.historyLayout.getVisibility());
        // The fresh activity rereads the history file. The input with a trailing newline is
        // answered without a second request, as the query count of 1 shows.
        start();
        translate("你好\n", "de:你好");
        assertEquals(1, server.queries.size());
    }

    @Test
    public void historyCacheKeepsChangesAndAtMostMaxNewest() {
        List<String> cache = new HistoryCache<>(activity, "test", 2);
        // With max 2: [a], then [b, a], then [c, b, a] trimmed to [c, b]; removing b leaves [c].
        cache.add(0, "a");
        cache.add(0, "b");
        cache.add(0, "c");
        cache.remove("b");
        // A new cache on the same file name reads back what the first one saved.
        assertEquals(Arrays.asList("c"), new HistoryCache<String>(activity, "test", 2));
    }

    @Test
    public void blankInputDoesNothingAndFailuresShowTheFailHint() throws Exception {
        translate("", "");
        // A blank input leaves the result card hidden.
        assertEquals(View.GONE, fragment.dstCard.getVisibility());
        translate("fail", "");
        await(() -> activity.getString(R.string.translate_fail).equals(fragment.dstText.getHint()));
        // Cleared so that the next wait sees the hint set again, not the earlier one.
        fragment.dstText.setHint("");
        translate("none", "");
        await(() -> activity.getString(R.string.translate_fail).equals(fragment.dstText.getHint()));
        // Neither the 500 answer nor the empty result was added to the history.
        assertEquals(0, fragment.history.size());
    }

    @Test
    public void clearCopyAndShareTheResult() throws Exception {
        translate("你好", "de:你好");
        activity.findViewById(R.id.text_translate_txt_dst_copy).performClick();
        assertEquals("de:你好", clipboard());
        assertEquals(activity.getString(R.string.translate_result_copy_tips), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.text_translate_txt_dst_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent under EXTRA_INTENT, and the text is in that
        // inner intent.
        assertEquals("de:你好", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        fragment.clearButton.performClick();
        assertEquals(0, ((TextView) activity.findViewById(R.id.text_translate_edt_src)).length());
        assertEquals(View.GONE, fragment.dstCard.getVisibility());
    }

    @Test
    public void languagePickAndHistoryTapRestoreThePairAndLongPressActs() throws Exception {
        translate("你好", "de:你好");
        pick(fragment.languageLabel, R.id.language_selected_txt_dst_zh);
        assertEquals(activity.getString(R.string.translate_label_dst_to_zh), fragment.languageLabel.getText());
        translate("Hallo", "zh:Hallo");
        // The second request still sends from=de after the label changed to the picked pair.
        assertEquals("de", param(server.queries.get(1), "from"));

        // Tapping row 1 restores the first translation and its label. The copy from the menu then
        // puts "zh:Hallo" on the clipboard, and after row 0 is deleted the Hallo entry is first.
        pick(row(1), R.id.dialog_text_translate_history_txt_copy);
        assertEquals("de:你好", fragment.dstText.getText().toString());
        assertEquals(activity.getString(R.string.translate_label_zh_to_dst), fragment.languageLabel.getText());
        assertEquals("zh:Hallo", clipboard());
        pick(row(0), R.id.dialog_text_translate_history_txt_delete);
        assertEquals("Hallo", fragment.history.get(0).getResult().get(0).getSrc());
        // Clearing empties the history and hides its layout.
        pick(row(0), R.id.dialog_text_translate_history_txt_clear);
        assertEquals(0, fragment.history.size());
        assertEquals(View.GONE, fragment.historyLayout.getVisibility());
    }
}
