/*
 * Binds the layout activity_failed_graphics to typed references for its LinearLayout root, a back
 * image and two TextViews. Callers get an instance either from inflate, which inflates the layout
 * and calls bind, or from bind on an existing root. bind checks the three children in order and
 * throws on the first one it cannot find.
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

public final class ActivityFailedGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  public ActivityFailedGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView btn1, @NonNull TextView btn2) {
    this.rootView = rootView;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind gets the inflated root. A true attachToParent with a
    // null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_failed_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so when one returns null the break leaves that id in place
    // for the message. For example, with btn1 and btn2 both missing, the message names btn1.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // All three children were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityFailedGraphicsBinding((LinearLayout) rootView, back, btn1, btn2);
    }
    // The numeric id is resolved to its resource name before building the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
