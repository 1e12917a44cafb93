/*
 * Stand-in for Google Mobile Ads' internal HTML5-ad request handler (obfuscated name kept; the SDK is
 * not served here): recognises the ad messages a page sends as URLs of the ad scheme and hands their
 * text to the app's listener.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

import app.webview.MessageListener;

public final class NriNlir {
    static final String SCHEME = "h5ads";

    private final MessageListener listener;

    public NriNlir(Context context, MessageListener listener) {
        this.listener = listener;
    }

    /** Whether the URL is an ad message. */
    public static boolean NbN(String url) {
        return url != null && SCHEME.equals(Uri.parse(url).getScheme());
    }

    /** Hands an ad message to the listener; returns false for any other URL. */
    public boolean YN(String url) {
        if (!NbN(url)) {
            return false;
        }
        String message = Uri.parse(url).getSchemeSpecificPart();
        listener.onMessage(message);
        return true;
    }

    /** Starts the handler; it keeps no state, so there is nothing to set up. */
    public void YNrYik() {
    }
}
