/*
 * A release hook, called either plainly or with a string hint.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

public interface ReleasableAd {

    void release();

    void releaseWith(@NonNull String hint);
}
