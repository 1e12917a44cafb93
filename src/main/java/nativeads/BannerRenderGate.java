/*
 * Declares one boolean check on a Runnable; @KeepName keeps its name.
 */
package nativeads;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

public interface BannerRenderGate {
  @KeepName
  boolean shouldDelayBannerRendering(@NonNull Runnable runnable);
}
