package com.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the install-channel reader: the channel is the CHANNEL meta-data that the installed
 * package's manifest carries, else the default given.
 */
public class a_2 {

    public static String a(Context context, String defaultChannel) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.getString("CHANNEL") != null) {
                return metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the default applies
        }
        return defaultChannel;
    }
}
