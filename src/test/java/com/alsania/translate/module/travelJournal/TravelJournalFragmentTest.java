/*
 * Runs Robolectric tests of the travel journal tab in MainActivity against a local TestServer
 * whose handler serves a fixed, paged list of books. Each test opens the tab, then polls with
 * await until the expected requests or rows exist, and only then checks the adapter, the recorded
 * server queries or the intents that clicks start. The handler reads failingPage and shift on
 * every request, so a test can change later answers partway through. DataAdapter asks for the next
 * page only when its load-more footer is bound, and a RecyclerView binds only the items that come
 * into view, so the 800dp-high screen gives the footer room to show without scrolling.
 */
package com.alsania.translate.module.travelJournal;

import static com.alsania.translate.TestServer.await;
import static com.alsania.translate.TestServer.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alsania.translate.MainActivity;
import com.alsania.translate.TestServer;
import com.yanyanqing.translate.german.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TravelJournalFragmentTest {

    private TestServer server;
    private MainActivity activity;
    private TravelJournalFragment fragment;
    /**
     * The server handler reads these at request time. At 0, only a request for page 0 would fail,
     * and each title stays "book n".
     */
    private int failingPage, shift;

    @Before
    public void setUp() throws Exception {
        // Page 1 holds books 1 to 6, page 2 book 7, later pages none; book n is "book n+shift".
        // Images point at a closed port.
        server = new TestServer(query -> {
            int page = Integer.parseInt(param(query, "page"));
            String books = "";
            // For page 3 and later the loop starts at 7 with an end of 0, so it adds nothing and
            // the answer holds an empty books array.
            for (int n = page == 1 ? 1 : 7; n <= (page == 1 ? 6 : page == 2 ? 7 : 0); n++) {
                books += (books.isEmpty() ? "" : ",") + "{\"title\":\"book " + (n + shift) + "\",\"userName\":\"user\","
                        + "\"bookUrl\":\"http://book/" + n + "\",\"headImage\":\"http://127.0.0.1:1/image.png\"}";
            }
            // A null answer marks the page as failed. Every other page, empty or not, is wrapped
            // as data.books.
            return page == failingPage ? null : "{\"data\":{\"books\":[" + books + "]}}";
        });
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Clicks the journal tab and runs the main looper so the tab's fragment gets attached, then
     * takes the second fragment the manager holds; if the fragments came in another order, the
     * cast would throw.
     */
    private void open() {
        activity.findViewById(R.id.main_tab_journal).performClick();
        ShadowLooper.idleMainLooper();
        fragment = (TravelJournalFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    /**
     * First runs 100 ms of posted main-thread work, so rows and slides bound since the last call
     * exist as views. It then takes the first view inside journalList that shows the text and
     * climbs to its nearest ancestor with a click listener, which is the row or slide itself. It
     * throws if no view shows the text.
     */
    private View shown(String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ArrayList<View> found = new ArrayList<>();
        fragment.journalList.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Subtracts one header and one footer from the item count, so it equals the data rows only
     * while both are present. After two pages load, 1 + 3 + 1 items give 3.
     */
    private int rows() {
        return fragment.adapter.getItemCount() - 2;
    }

    @Test
    public void firstPageFillsCarouselAndRowsThenMoreAndRefreshReloads() throws Exception {
        open();
        // Three rows need page 2 as well: of page 1's six books only books 5 and 6 become rows, as
        // the next assertions show, and page 2 adds book 7.
        await(() -> rows() == 3);
        assertTrue(server.queries.get(0).contains("query=德国"));
        assertTrue(fragment.headerAdded);
        assertEquals("book 5", fragment.adapter.h(0).getTitle());
        assertEquals("book 7", fragment.adapter.h(2).getTitle());
        // The third request is for page 3, made when the footer after book 7 binds; its empty
        // answer ends loading.
        await(() -> server.queries.size() == 3);
        assertTrue(server.queries.get(2).contains("page=3"));
        // Position rows() + 1 is 4, the footer after the header and three rows. DataAdapter gives
        // a footer the type -1 - state, so -2 means state 1, the no-more footer set by page 3's
        // empty list.
        await(() -> fragment.adapter.getItemViewType(rows() + 1) == -2);
        shift = 10;
        // Calls the pull-to-refresh callback directly. With shift at 10, the reloaded titles run
        // from book 11 to book 17.
        new RefreshListener(fragment).a();
        // Three more requests, for pages 1, 2 and 3 again.
        await(() -> server.queries.size() == 6);
        // Runs the UI updates posted by the last answers before the adapter is read.
        ShadowLooper.idleMainLooper();
        assertEquals("book 15", fragment.adapter.h(0).getTitle());
        // Three rows, not six, show that the refresh replaced the old rows instead of appending to
        // them.
        assertEquals(3, rows());
        // Book 11 is not a row, so finding it shown means the carousel was refilled too.
        assertTrue(shown("book 11").isShown());
    }

    @Test
    public void failedPageIsAskedAgainOnRetry() throws Exception {
        // Page 2 gets a null answer, so loading more fails right after page 1.
        failingPage = 2;
        open();
        // page still being 1 after the second request shows that the failed page did not advance
        // it.
        await(() -> server.queries.size() == 2 && fragment.page == 1);
        // Lets the retried request succeed.
        failingPage = 0;
        // The error footer is found by its text and clicked through its clickable ancestor.
        shown(activity.getString(R.string.load_error)).performClick();
        await(() -> rows() == 3);
        // The third request repeats page 2 rather than moving on to page 3.
        assertTrue(server.queries.get(2).contains("page=2"));
    }

    @Test
    public void rowAndCarouselSlideOpenTheirBook() throws Exception {
        open();
        await(() -> rows() == 3);
        // Book 6 is a row, and clicking it starts the detail activity.
        shown("book 6").performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent from the carousel click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Starts the detail screen with that intent. The first child of its content is the page
        // WebView, and Robolectric records the URL it was asked to load.
        ViewGroup content = Robolectric.buildActivity(TravelJournalDetailActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        WebView page = (WebView) content.getChildAt(0);
        assertEquals("http://book/6", shadowOf(page).getLastLoadedUrl());
        // Book 1 is one of the books that are not rows, so here it is clicked as a carousel slide.
        shown("book 1").performClick();
        assertEquals("http://book/1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
