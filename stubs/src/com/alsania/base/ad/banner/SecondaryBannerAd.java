package com.alsania.base.ad.banner;

import android.app.Activity;

/**
 * Stand-in for the ad service's secondary banner: the primary placeholder in another colour.
 */
public class SecondaryBannerAd extends PrimaryBannerAd {

    public SecondaryBannerAd(Activity activity) {
        super(activity);
        setText("Banner 2");
        setBackgroundColor(0xFF80DEEA);
    }
}
