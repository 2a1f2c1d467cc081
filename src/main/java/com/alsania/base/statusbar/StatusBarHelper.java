/*
 * Adds window flags to an activity: a translucent status bar, or full screen. Flags are only added
 * here, so both can be combined, as the splash test checks.
 */
package com.alsania.base.statusbar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarHelper {

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
