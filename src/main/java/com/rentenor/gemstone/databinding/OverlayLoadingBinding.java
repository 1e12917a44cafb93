/*
 * Binds R.layout.overlay_loading, keeping its root and the loading image. inflate always goes
 * through bind, so every binding it returns holds a found, non-null image.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;

/**
 * Views of R.layout.overlay_loading: the spinner image.
 */
public final class OverlayLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView loading;

  public OverlayLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided by attachToParent below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.overlay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The only required view is loading.
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OverlayLoadingBinding((LinearLayout) rootView, loading);
    }
    // Only the loading id can be missing here, so it is the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
