/*
 * Shows a short toast with the given text over the given activity.
 */
package com.alsania.base.common.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
