/*
 * Binds the layout activity_launch_graphics to typed references for its ConstraintLayout root and
 * two ImageViews. The inflate overloads inflate the layout and hand the root to bind. bind either
 * returns a binding with both images set or throws naming the missing id.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;

public final class ActivityLaunchGraphicsBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so this layout's top-level view must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView anim;

  @NonNull
  public final ImageView icon;

  public ActivityLaunchGraphicsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anim,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.anim = anim;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_launch_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves the failing id in it. anim is
    // checked before icon, so a layout lacking both reports anim.
    missingId: {
      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ActivityLaunchGraphicsBinding((ConstraintLayout) rootView, anim, icon);
    }
    // The exception carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
