/*
 * Binds the five views of the test report screen: a back image and four text views under ids
 * d_text, ping, time and u_text. bind checks them in the order back, d_text, ping, time, u_text,
 * and builds the binding only when all five exist. The first missing one ends the search and is
 * named in a NullPointerException. inflate is a thin wrapper that inflates the layout and feeds
 * its root to bind, so both paths share the same checks.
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

/**
 * Views of R.layout.activity_test_report_graphics that the screen reads: the back button, the
 * test time, the ping row and the download and upload values.
 */
public final class ActivityTestReportGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound from R.id.d_text; the field name is that id in camel case.
   */
  @NonNull
  public final TextView dText;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.u_text.
   */
  @NonNull
  public final TextView uText;

  public ActivityTestReportGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView dText, @NonNull TextView ping, @NonNull TextView time,
      @NonNull TextView uText) {
    this.rootView = rootView;
    this.back = back;
    this.dText = dText;
    this.ping = ping;
    this.time = time;
    this.uText = uText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestReportGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_test_report_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportGraphicsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is what the error path reports.
    int id;
    // The first id not found is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.d_text;
      // Each lookup returns null when no view with that id exists under rootView, which ends the
      // block early.
      TextView dText = ViewBindings.findChildViewById(rootView, id);
      if (dText == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.u_text;
      TextView uText = ViewBindings.findChildViewById(rootView, id);
      if (uText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityTestReportGraphicsBinding((LinearLayout) rootView, back, dText, ping,
          time, uText);
    }
    // Example: if ping is absent while back and d_text are found, id is R.id.ping at the break and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
