/*
 * Shows the page named by the "url" extra in a WebView that forms the whole content view, with the
 * "title" extra as the window title.
 */
package com.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
