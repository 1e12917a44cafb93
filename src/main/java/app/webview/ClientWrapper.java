/*
 * Builds one krbUlbbUr from the given Context and WebView and keeps it as the delegate for its
 * whole life. getClient, setClient and destroy all pass straight through to that delegate. The
 * YNrYik override exposes the delegate itself to the bkNY parent.
 */
package app.webview;

import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.ads.bkNY;
import com.google.android.gms.internal.ads.krbUlbbUr;

@RequiresApi(api = VERSION_CODES.LOLLIPOP)
public final class ClientWrapper extends bkNY {

    public final krbUlbbUr delegate;

    public ClientWrapper(@NonNull Context context, @NonNull WebView webView) {
        super();
        this.delegate = new krbUlbbUr(context, webView);
    }

    @Nullable
    public WebViewClient getClient() {
        return delegate.YNrYik();
    }

    public void setClient(@Nullable WebViewClient webViewClient) {
        delegate.NbN(webViewClient);
    }

    public void destroy() {
        delegate.YN();
    }

    /**
     * Returns the delegate object, not the inner client; use getClient for that one.
     */
    @NonNull
    @Override
    public WebViewClient YNrYik() {
        return delegate;
    }

}
