/*
 * Stand-in for Google Mobile Ads' internal HTML5-ad web view client (obfuscated name kept; the SDK is
 * not served here): the client set on an ad's web view, which passes the page callbacks on to the app's
 * own client.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class krbUlbbUr extends bkNY {
    private final WebView webView;
    private WebViewClient client;

    public krbUlbbUr(Context context, WebView webView) {
        this.webView = webView;
    }

    /** The app's client, or null. */
    @Override
    public WebViewClient YNrYik() {
        return client;
    }

    public void NbN(WebViewClient client) {
        this.client = client;
    }

    /** Releases the ad objects: the app's client and any page still loading in the ad's web view. */
    public void YN() {
        client = null;
        webView.stopLoading();
    }
}
