/*
 * Drives the app from the splash screen to the journal tab under Robolectric and saves a PNG of
 * each step: splash, translate tab and journal tab. MainActivity is built from the intent the
 * splash started, as the launcher flow would open it. Native graphics mode makes the drawn bitmaps
 * hold real pixels.
 */
package com.alsania.translate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alsania.translate.module.splash.SplashActivity;
import com.yanyanqing.translate.german.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: the app from its launcher to the journal; screens go to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen(splash, "1-splash");
        // Moves the main looper's clock on by 1.5 s, for the splash's delayed start, before the
        // started intent is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        screen(main, "2-translate");
        main.findViewById(R.id.main_tab_journal).performClick();
        // Results posted from background threads, as HttpClient's are, need real time as well as
        // looper time. The loop sleeps 50 × 50 ms and runs 50 × 100 ms of looper time so they and
        // the redraws land before the shot.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        screen(main, "3-travel-journal");
    }

    private static void screen(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the whole window is captured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Created relative to the working directory if missing.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
