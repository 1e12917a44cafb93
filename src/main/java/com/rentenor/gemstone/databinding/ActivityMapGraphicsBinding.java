/*
 * Gives typed access to the views of the activity_map_graphics layout, including the MapWeb view
 * and the text views named ip, ipLat, ipLng and ipName. inflate builds the tree and passes its
 * root to bind, which resolves each view by id and constructs one binding whose final fields stay
 * fixed; a missing view makes bind throw rather than return a partial binding.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;
import com.rentenor.gemstone.share.views.MapWeb;

public final class ActivityMapGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView ipLat;

  @NonNull
  public final TextView ipLng;

  @NonNull
  public final TextView ipName;

  @NonNull
  public final MapWeb map;

  @NonNull
  public final FrameLayout maxLayout;

  @NonNull
  public final ImageView refresh;

  public ActivityMapGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView ip, @NonNull TextView ipLat, @NonNull TextView ipLng,
      @NonNull TextView ipName, @NonNull MapWeb map, @NonNull FrameLayout maxLayout,
      @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.back = back;
    this.ip = ip;
    this.ipLat = ipLat;
    this.ipLng = ipLng;
    this.ipName = ipName;
    this.map = map;
    this.maxLayout = maxLayout;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root for bind; attaching
    // happens via addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked from back through refresh; on the first null the block is left with id
    // still set to that view's id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ipLat;
      TextView ipLat = ViewBindings.findChildViewById(rootView, id);
      if (ipLat == null) {
        break missingId;
      }

      id = R.id.ipLng;
      TextView ipLng = ViewBindings.findChildViewById(rootView, id);
      if (ipLng == null) {
        break missingId;
      }

      id = R.id.ipName;
      TextView ipName = ViewBindings.findChildViewById(rootView, id);
      if (ipName == null) {
        break missingId;
      }

      id = R.id.map;
      // MapWeb is resolved like the standard widgets; if the view with this id is of another class
      // the assignment throws ClassCastException.
      MapWeb map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      FrameLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to pass.
      return new ActivityMapGraphicsBinding((LinearLayout) rootView, back, ip, ipLat, ipLng, ipName,
          map, maxLayout, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by resource name in a NullPointerException, e.g. a layout
    // without refresh fails after the other seven views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
