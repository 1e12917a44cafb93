/*
 * Holds one NriNlir built from a Context and a MessageListener, and routes URL checks and start to
 * it. isValidScheme calls a static NriNlir method, so it never uses the stored bridge.
 */
package app.webview;

import android.content.Context;
import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.ads.NriNlir;

@RequiresApi(api = VERSION_CODES.LOLLIPOP)
public final class UrlBridge {

    public final NriNlir bridge;

    public UrlBridge(@NonNull Context context, @NonNull MessageListener messageListener) {
        this.bridge = new NriNlir(context, messageListener);
    }

    public boolean isValidScheme(@NonNull String url) {
        return NriNlir.NbN(url);
    }

    public boolean shouldLoad(@NonNull String url) {
        return bridge.YN(url);
    }

    public void start() {
        bridge.YNrYik();
    }

}
