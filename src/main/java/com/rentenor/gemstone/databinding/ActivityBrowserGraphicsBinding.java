/*
 * Holds typed references to the browser screen's views so callers need no repeated view lookups.
 * An instance comes from either inflate overload, which inflates activity_browser_graphics and
 * passes the root to bind, or from calling bind on a root that is already inflated. bind resolves
 * all seventeen child views in a fixed order. It either returns an instance with every field set
 * or throws, so no field of a returned object is null. Instances keep no state beyond these final
 * view references.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;
import com.rentenor.gemstone.share.views.BrowserWeb;

public final class ActivityBrowserGraphicsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the root it is given to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText enterEdit;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final FrameLayout maxLayout;

  @NonNull
  public final LinearLayout pinterest;

  @NonNull
  public final ConstraintLayout quickEntry;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout spotify;

  @NonNull
  public final LinearLayout twitter;

  /**
   * bind fills this from the id spelled webview in lowercase, not webView, so the layout must
   * declare exactly that id or bind throws.
   */
  @NonNull
  public final BrowserWeb webView;

  @NonNull
  public final LinearLayout youtube;

  /**
   * Only stores the given references and does no lookups or null checks of its own; bind is the
   * path that verifies each view exists before calling it.
   */
  public ActivityBrowserGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText enterEdit, @NonNull LinearLayout facebook, @NonNull ImageView goBack,
      @NonNull ImageView goForward, @NonNull ImageView home, @NonNull LinearLayout instagram,
      @NonNull FrameLayout maxLayout, @NonNull LinearLayout pinterest,
      @NonNull ConstraintLayout quickEntry, @NonNull ImageView refresh, @NonNull LinearLayout result,
      @NonNull ImageView search, @NonNull LinearLayout spotify, @NonNull LinearLayout twitter,
      @NonNull BrowserWeb webView, @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.back = back;
    this.enterEdit = enterEdit;
    this.facebook = facebook;
    this.goBack = goBack;
    this.goForward = goForward;
    this.home = home;
    this.instagram = instagram;
    this.maxLayout = maxLayout;
    this.pinterest = pinterest;
    this.quickEntry = quickEntry;
    this.refresh = refresh;
    this.result = result;
    this.search = search;
    this.spotify = spotify;
    this.twitter = twitter;
    this.webView = webView;
    this.youtube = youtube;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * parent.
   */
  @NonNull
  public static ActivityBrowserGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflated root itself is returned rather than the
    // parent. A given parent still supplies layout params, and attaching is done afterwards so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_browser_graphics, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each required id and returns a fully populated binding.
   * If any view is absent it throws NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static ActivityBrowserGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after any break id still holds the id that
    // failed. The lookup order therefore decides the reported name: if both back and search are
    // absent, back is named because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.enterEdit;
      EditText enterEdit = ViewBindings.findChildViewById(rootView, id);
      if (enterEdit == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.goForward;
      ImageView goForward = ViewBindings.findChildViewById(rootView, id);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      FrameLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.pinterest;
      LinearLayout pinterest = ViewBindings.findChildViewById(rootView, id);
      if (pinterest == null) {
        break missingId;
      }

      id = R.id.quickEntry;
      ConstraintLayout quickEntry = ViewBindings.findChildViewById(rootView, id);
      if (quickEntry == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.result;
      LinearLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spotify;
      LinearLayout spotify = ViewBindings.findChildViewById(rootView, id);
      if (spotify == null) {
        break missingId;
      }

      id = R.id.twitter;
      LinearLayout twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.webview;
      BrowserWeb webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtube;
      LinearLayout youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new ActivityBrowserGraphicsBinding((LinearLayout) rootView, back, enterEdit, facebook,
          goBack, goForward, home, instagram, maxLayout, pinterest, quickEntry, refresh, result,
          search, spotify, twitter, webView, youtube);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/back, so the exception message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
