/*
 * Binds one adapter_point row: a selection image, a CircleView, a name label and a ping label.
 * inflate creates the row, optionally under a parent, and bind collects the four children, looked
 * up in the order check, pointIcon, pointName, ping. A missing child aborts binding with a
 * NullPointerException that names the first id not found. Each call to inflate or bind builds a
 * new binding that holds only its final view references.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;
import com.rentenor.gemstone.share.views.CircleView;

/**
 * Views of one R.layout.adapter_point row: the flag (id pointIcon), the location name (pointName),
 * the ping label (ping) and the selection mark (check).
 */
public final class AdapterPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * A CircleView from the app's own views package, found under R.id.pointIcon.
   */
  @NonNull
  public final CircleView iconView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView pingText;

  public AdapterPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImage,
      @NonNull CircleView iconView, @NonNull TextView locationText, @NonNull TextView pingText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.iconView = iconView;
    this.locationText = locationText;
    this.pingText = pingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row root is what bind receives.
    View root = inflater.inflate(R.layout.adapter_point, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointBinding bind(@NonNull View rootView) {
    int id;
    // The fields take the ids of the same meaning: pointIcon, pointName, ping and check.
    missingId: {
      id = R.id.check;
      // check is tried first, so a row missing both check and ping reports check.
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      // The lookup is typed by this variable, so a view of another class under pointIcon fails
      // here with a ClassCastException.
      CircleView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView pingText = ViewBindings.findChildViewById(rootView, id);
      if (pingText == null) {
        break missingId;
      }

      // Casting needs the row's root to be a LinearLayout.
      return new AdapterPointBinding((LinearLayout) rootView, checkImage, iconView, locationText,
          pingText);
    }
    // Names the first missing id, taken from the last value id was given.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
