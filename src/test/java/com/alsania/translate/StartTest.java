/*
 * Checks the start of the app under Robolectric: the splash screen's window flags, its channel log
 * line, back-key handling and its timed hand-off to MainActivity, and then the tab switch in
 * MainActivity.
 */
package com.alsania.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alsania.translate.module.splash.SplashActivity;
import com.yanyanqing.translate.german.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashIgnoresBackAndOpensMainAfterFullDelay() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Masking with both flags ignores any other window flags, and equality requires both to be
        // set.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        assertEquals(flags, splash.getWindow().getAttributes().flags & flags);
        assertEquals("channel: baidu", ShadowLog.getLogsForTag("StatisticsAgent").get(0).msg);
        // A true result means the splash consumes the back key instead of closing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Timeline: 1000 ms, a pause and resume, then 1000 ms more with nothing started. After a
        // further 500 ms MainActivity has been started and the splash is finishing, so the pause
        // does not bring the start forward.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainSwitchesBetweenTranslateAndJournal() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Kept across the switch. isShown checks every ancestor, so it turns false once its
        // fragment is hidden.
        View translate = main.findViewById(R.id.text_translate_edt_src);
        main.findViewById(R.id.main_tab_journal).performClick();
        // Fragment transactions are carried out on the main looper, so it must be idled before
        // checking.
        ShadowLooper.idleMainLooper();
        assertFalse(translate.isShown());
        assertTrue(main.findViewById(R.id.travel_journal_list).isShown());
        main.findViewById(R.id.main_tab_translate).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(translate.isShown());
    }
}
