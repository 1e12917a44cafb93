/*
 * Supplies a non-null View whenever asked.
 */
package app.ads.mediation;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewSupplier {

    @NonNull
    View getView();
}
