/*
 * Gives typed access to the two views, apng and back, of the activity_net_gif_graphics layout;
 * inflate builds the tree and bind resolves both by id, throwing if either is missing.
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

public final class ActivityNetGifGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView apng;

  @NonNull
  public final ImageView back;

  public ActivityNetGifGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView apng,
      @NonNull ImageView back) {
    this.rootView = rootView;
    this.apng = apng;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetGifGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetGifGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the layout root, not the parent, comes back for bind; addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_net_gif_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetGifGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // apng is checked first, so when both views are absent the error names apng.
    missingId: {
      id = R.id.apng;
      ImageView apng = ViewBindings.findChildViewById(rootView, id);
      if (apng == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; another root type throws ClassCastException here.
      return new ActivityNetGifGraphicsBinding((LinearLayout) rootView, apng, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
