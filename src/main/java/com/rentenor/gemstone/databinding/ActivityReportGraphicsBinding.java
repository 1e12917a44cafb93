/*
 * Gives typed access to the views of the activity_report_graphics layout, among them the TextViews
 * connectTime, pointCmd, pointIp, pointName and pointUsage, a CircleView and two RelativeLayouts.
 * inflate builds the tree and passes its root to bind, which resolves each view by id in a fixed
 * order and constructs one binding; the fields are final, and bind throws rather than return a
 * binding with any view missing.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;
import com.rentenor.gemstone.share.views.CircleView;

public final class ActivityReportGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView connectTime;

  @NonNull
  public final FrameLayout maxLayout;

  @NonNull
  public final TextView pointCmd;

  @NonNull
  public final CircleView pointIcon;

  @NonNull
  public final TextView pointIp;

  @NonNull
  public final TextView pointName;

  @NonNull
  public final TextView pointUsage;

  @NonNull
  public final RelativeLayout signal;

  @NonNull
  public final RelativeLayout speed;

  /**
   * Five parameters are TextViews, so their order here must match the argument order in bind; a
   * swap still compiles but points fields at the wrong views.
   */
  public ActivityReportGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView connectTime, @NonNull FrameLayout maxLayout, @NonNull TextView pointCmd,
      @NonNull CircleView pointIcon, @NonNull TextView pointIp, @NonNull TextView pointName,
      @NonNull TextView pointUsage, @NonNull RelativeLayout signal,
      @NonNull RelativeLayout speed) {
    this.rootView = rootView;
    this.back = back;
    this.connectTime = connectTime;
    this.maxLayout = maxLayout;
    this.pointCmd = pointCmd;
    this.pointIcon = pointIcon;
    this.pointIp = pointIp;
    this.pointName = pointName;
    this.pointUsage = pointUsage;
    this.signal = signal;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call yields the layout root rather than the parent, as bind needs; the
    // optional addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking up its view, so the break leaves id on the view that
    // failed; e.g. a missing pointIp leaves id as R.id.pointIp after back through pointIcon were
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.connectTime;
      TextView connectTime = ViewBindings.findChildViewById(rootView, id);
      if (connectTime == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      FrameLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.pointCmd;
      TextView pointCmd = ViewBindings.findChildViewById(rootView, id);
      if (pointCmd == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      // CircleView is found like the framework widgets; a view of another class under this id
      // throws ClassCastException on assignment.
      CircleView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.pointIp;
      TextView pointIp = ViewBindings.findChildViewById(rootView, id);
      if (pointIp == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.pointUsage;
      TextView pointUsage = ViewBindings.findChildViewById(rootView, id);
      if (pointUsage == null) {
        break missingId;
      }

      id = R.id.signal;
      RelativeLayout signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.speed;
      RelativeLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded, and the root must be a LinearLayout.
      return new ActivityReportGraphicsBinding((LinearLayout) rootView, back, connectTime,
          maxLayout, pointCmd, pointIcon, pointIp, pointName, pointUsage, signal, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name as a NullPointerException stops construction before any field
    // could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
