/*
 * Gives typed access to the back, listView and speed views of the activity_points_graphics layout.
 * inflate builds the tree, and bind resolves the three views by id and returns them in one
 * binding, or throws naming the first view it could not find.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;

public final class ActivityPointsGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView speed;

  public ActivityPointsGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ListView listView, @NonNull ImageView speed) {
    this.rootView = rootView;
    this.back = back;
    this.listView = listView;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root instead of the parent because attach is false;
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_points_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsGraphicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.listView;
      // The ListView is only located here; its adapter and items are not set by this class.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast to pass.
      return new ActivityPointsGraphicsBinding((LinearLayout) rootView, back, listView, speed);
    }
    // Turns the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
