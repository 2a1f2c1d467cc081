package com.jude.easyrecyclerview.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the list library's header: a(ViewGroup) makes its view, a(View) binds it.
 */
public interface g {
    View a(ViewGroup parent);

    void a(View headerView);
}
