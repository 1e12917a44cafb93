/*
 * Binds R.layout.overlay_policy, with its text and its two buttons. bind looks the three children
 * up in a fixed order and builds the binding only when all are found. A view found earlier does
 * not help if a later one is missing.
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
 * Views of R.layout.overlay_policy: the policy text, the dismiss button and the accept button
 * (id sure).
 */
public final class OverlayPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dismiss;

  public OverlayPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView accept,
      @NonNull TextView content, @NonNull TextView dismiss) {
    this.rootView = rootView;
    this.accept = accept;
    this.content = content;
    this.dismiss = dismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params fit and the addView below is
    // the only attach.
    View root = inflater.inflate(R.layout.overlay_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayPolicyBinding bind(@NonNull View rootView) {
    // After a failure this holds the id that was missing, because each step sets it before its
    // lookup.
    int id;
    // accept is bound from R.id.sure.
    missingId: {
      id = R.id.sure;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Checked only after sure was found; a layout missing both is reported as missing sure.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // Constructor order is accept, content, dismiss, which differs from the id names. The cast
      // needs a LinearLayout root.
      return new OverlayPolicyBinding((LinearLayout) rootView, accept, content, dismiss);
    }
    // The message uses the resource name of the id, so a missing accept view is reported as sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
