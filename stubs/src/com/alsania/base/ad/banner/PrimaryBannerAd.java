package com.alsania.base.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's primary banner: no ad service exists here, so it is a plain
 * placeholder banner.
 */
public class PrimaryBannerAd extends TextView {

    public PrimaryBannerAd(Activity activity) {
        super(activity);
        setText("Banner 1");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFC107);
        setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
    }
}
