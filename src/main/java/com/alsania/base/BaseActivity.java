package com.alsania.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities; a FragmentActivity so that it can host support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
