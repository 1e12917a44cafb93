/*
 * Gives typed access to the views of the animation test screen: a text label, a back image and an
 * image under id apng. inflate produces the root and bind resolves the three children by id in the
 * order time, back, apng, stopping at the first that is absent. The result is a plain holder of
 * final references whose root is the layout's LinearLayout.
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
 * Views of R.layout.activity_test_gif_graphics: the test animation (id apng) and the countdown
 * label (id time).
 */
public final class ActivityTestGifGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.back, not from an id named backButton.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView apng;

  public ActivityTestGifGraphicsBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull ImageView backButton, @NonNull ImageView apng) {
    this.rootView = rootView;
    this.time = time;
    this.backButton = backButton;
    this.apng = apng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestGifGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, which gives a detached root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGifGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while still taking layout params
    // from parent when one is given.
    View root = inflater.inflate(R.layout.activity_test_gif_graphics, parent, false);
    // Only then is the root added to parent, which must not be null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestGifGraphicsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Each field is looked up by the id of the view it names, in field order.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.apng;
      ImageView apng = ViewBindings.findChildViewById(rootView, id);
      if (apng == null) {
        break missingId;
      }

      return new ActivityTestGifGraphicsBinding((LinearLayout) rootView, time, backButton,
          apng);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
