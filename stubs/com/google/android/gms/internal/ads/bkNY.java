/*
 * Stand-in for Google Mobile Ads' internal forwarding web view client (obfuscated name kept; the SDK is
 * not served here): hands the page callbacks to the client YNrYik() returns.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class bkNY extends WebViewClient {

    /** The client the callbacks go to; null means the default behaviour. */
    public abstract WebViewClient YNrYik();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewClient client = YNrYik();
        return client != null ? client.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebViewClient client = YNrYik();
        return client != null ? client.shouldInterceptRequest(view, request)
                : super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewClient client = YNrYik();
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewClient client = YNrYik();
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }
}
