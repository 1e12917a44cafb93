/*
 * Callback interface with one method that receives a non-null message string; UrlBridge passes an
 * instance of it into the NriNlir constructor.
 */
package app.webview;

import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = VERSION_CODES.LOLLIPOP)
public interface MessageListener {

    void onMessage(@NonNull String message);

}
