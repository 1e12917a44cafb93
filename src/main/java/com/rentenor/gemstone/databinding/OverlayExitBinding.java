/*
 * Binds R.layout.overlay_exit, whose only child the code needs is the exit button. inflate creates
 * the layout and passes its root to bind. bind returns a binding only when that child is present
 * and otherwise throws.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;

/**
 * Views of R.layout.overlay_exit: the exit button.
 */
public final class OverlayExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exit;

  public OverlayExitBinding(@NonNull LinearLayout rootView, @NonNull TextView exit) {
    this.rootView = rootView;
    this.exit = exit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.overlay_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayExitBinding bind(@NonNull View rootView) {
    int id;
    // The only required view is exit.
    missingId: {
      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new OverlayExitBinding((LinearLayout) rootView, exit);
    }
    // Reached only when the exit view was not found. getResourceName turns its id into a readable
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
