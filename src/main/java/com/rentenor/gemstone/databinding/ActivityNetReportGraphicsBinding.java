/*
 * Gives typed access to the views of the activity_net_report_graphics layout: back, go, the four
 * RelativeLayouts ly1 to ly4 and maxLayout. inflate creates the tree and hands its root to bind,
 * which finds each view by id and fills one instance's final fields, throwing before construction
 * if any view is absent.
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

public final class ActivityNetReportGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView go;

  @NonNull
  public final RelativeLayout ly1;

  @NonNull
  public final RelativeLayout ly2;

  @NonNull
  public final RelativeLayout ly3;

  @NonNull
  public final RelativeLayout ly4;

  @NonNull
  public final FrameLayout maxLayout;

  /**
   * Arguments go to fields of the same name; ly1 to ly4 share a type, so passing them in another
   * order compiles but binds the wrong views.
   */
  public ActivityNetReportGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView go, @NonNull RelativeLayout ly1, @NonNull RelativeLayout ly2,
      @NonNull RelativeLayout ly3, @NonNull RelativeLayout ly4,
      @NonNull FrameLayout maxLayout) {
    this.rootView = rootView;
    this.back = back;
    this.go = go;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.maxLayout = maxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetReportGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetReportGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind, while a given parent still shapes its
    // layout params; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.activity_net_report_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetReportGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declared order, e.g. if ly3 is missing, back, go, ly1 and ly2 are
    // found and id is left as R.id.ly3.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.ly1;
      RelativeLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      RelativeLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly3;
      RelativeLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly4;
      RelativeLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      FrameLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      // Only reached when no lookup returned null; the cast requires a LinearLayout root.
      return new ActivityNetReportGraphicsBinding((LinearLayout) rootView, back, go, ly1, ly2, ly3,
          ly4, maxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException and the resource name keeps any binding from holding a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
