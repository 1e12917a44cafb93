/*
 * Gives typed access to the back image and list of the graphics settings layout, so callers need
 * no findViewById calls of their own. inflate builds the layout and passes its root to bind. bind
 * finds each required child by id and either returns a binding holding all of them or throws,
 * naming the first id it could not find. The binding only stores final view references and keeps
 * no other state.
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

/**
 * Views of R.layout.activity_settings_graphics: the back button (id back) and the menu list.
 */
public final class ActivitySettingsGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ListView listView;

  public ActivitySettingsGraphicsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ListView listView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root rather than parent, so
    // bind always gets that root; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings_graphics, parent, false);
    // Attaching is done by hand after inflation, and attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // The back button is bound from R.id.back, the id every screen uses for it.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ActivitySettingsGraphicsBinding((LinearLayout) rootView, backButton, listView);
    }
    // id still holds the lookup that failed, for example R.id.listView when back was found but the
    // list was not, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
