/*
 * Shows a web page filling the activity in a WebView: start passes the URL as the "url" extra, and
 * onCreate reads it back and loads it.
 */
package com.alsania.translate.module.travelJournal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsania.base.BaseActivity;

/**
 * Shows a travel journal's page.
 */
public class TravelJournalDetailActivity extends BaseActivity {

    public static void start(Activity activity, String url) {
        // The extra key must match the one read in onCreate, or the WebView gets a null URL.
        activity.startActivity(new Intent(activity, TravelJournalDetailActivity.class)
                .putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a WebViewClient, followed links would open outside the app; with the default
        // client they load in this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
