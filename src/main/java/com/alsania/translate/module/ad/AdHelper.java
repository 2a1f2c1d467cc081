/*
 * Reads the ad switches from bool resources: whether ads are on and whether the primary banner is
 * used.
 */
package com.alsania.translate.module.ad;

import android.app.Activity;
import android.content.Context;

import com.yanyanqing.translate.german.R;

/**
 * Ad settings, shipped as bool resources.
 */
public class AdHelper {

    public static boolean isAdEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.ad_enabled);
    }

    public static boolean usePrimaryBanner(Activity activity) {
        return activity.getResources().getBoolean(R.bool.ad_primary_banner);
    }
}
