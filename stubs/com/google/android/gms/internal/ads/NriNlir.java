/*
 * Stand-in for Google Mobile Ads' internal HTML5-ad request handler (obfuscated name kept; the SDK is
 * not served here): recognises the ad messages a page sends as URLs of the ad scheme and hands their
 * text to the app's listener.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.webview.MessageListener;

public final class NriNlir {
    static final String SCHEME = "h5ads";

    private final Context context;
    private final MessageListener listener;
    /** Messages handled since the last YNrYik(). */
    private final List<String> handled = new ArrayList<>();

    public NriNlir(Context context, MessageListener listener) {
        this.context = context;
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
        handled.add(message);
        listener.onMessage(message);
        return true;
    }

    /** Starts afresh: forgets the messages handled so far. */
    public void YNrYik() {
        handled.clear();
    }
}
