/*
 * A WebView that, from every constructor, turns on JavaScript and installs a WebViewClient that
 * keeps followed links inside this view.
 */
package com.rentenor.gemstone.share.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrowserWeb extends WebView {

    public BrowserWeb(@NonNull Context context) {
        super(context);
        setupWebView();
    }

    public BrowserWeb(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public BrowserWeb(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        var ws = getSettings();
        ws.setJavaScriptEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The url is loaded into this same view. Returning false tells the WebView to
                // handle the load itself rather than pass it to another app.
                view.loadUrl(url);
                return false;
            }
        });
    }

}
