/*
 * Builds a plain-text ACTION_SEND intent and opens the system chooser over it, with title as the
 * chooser's heading.
 */
package com.alsania.base.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares text through the system chooser; subject and target package apply only when given.
 */
public class ShareUtils {

    public static void share(Activity activity, String title, String text, String subject,
                             String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null or empty subject is left out of the intent.
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // With a package set, only that app's share targets can match.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
