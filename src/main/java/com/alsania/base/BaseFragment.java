package com.alsania.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments, with short helpers for strings, context and activity.
 */
public class BaseFragment extends Fragment {

    public String a(int resId) {
        return getString(resId);
    }

    public Context b() {
        return getContext();
    }

    public Activity c() {
        return getActivity();
    }
}
