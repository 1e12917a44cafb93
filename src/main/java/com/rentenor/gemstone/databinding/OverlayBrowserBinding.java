/*
 * Binds overlay_browser, a LinearLayout root holding one image under id connect. inflate creates
 * the layout and bind checks for that single child, so the missing-id path can only report
 * R.id.connect.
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
 * Views of R.layout.overlay_browser: the connect icon (id connect).
 */
public final class OverlayBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.connect.
   */
  @NonNull
  public final ImageView connectIcon;

  public OverlayBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView connectIcon) {
    this.rootView = rootView;
    this.connectIcon = connectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.overlay_browser, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBrowserBinding bind(@NonNull View rootView) {
    int id;
    // connectIcon is bound from R.id.connect.
    missingId: {
      id = R.id.connect;
      ImageView connectIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OverlayBrowserBinding((LinearLayout) rootView, connectIcon);
    }
    // id can only be R.id.connect here, the one lookup this block makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
