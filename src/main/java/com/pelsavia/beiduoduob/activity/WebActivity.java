/*
 * Reads a title and a content string from the launching intent, builds a WebView in code inside
 * the bound frame layout, and loads the content either as a URL or as an HTML string. Back presses
 * step through the WebView's history before leaving the screen. onDestroy detaches and destroys
 * the WebView before the base class releases the view bindings.
 */
package com.pelsavia.beiduoduob.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;

/**
 * Shows the page URL or the HTML string handed in as "DATA", titled with "DATA_STRING", in a
 * WebView created in code.
 */
public class WebActivity extends BaseActivity {

    WebView webView;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    protected int layoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        setToolBarTitle(getIntent().getStringExtra("DATA_STRING"));
        String data = getIntent().getStringExtra("DATA");
        // Built from the application context and added to frameLayout, which is already bound
        // because BaseActivity binds views before it calls initData.
        webView = new WebView(getApplicationContext());
        frameLayout.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Links open inside this screen, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing "DATA" leaves an empty page, with the settings and the client already applied.
        if (data == null) {
            return;
        }
        if (data.startsWith("http://") || data.startsWith("https://")) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is null after onDestroy, so this check falls through to the default back
        // handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is detached, then destroyed. Clearing the field keeps later null checks
            // from touching a destroyed WebView.
            frameLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
