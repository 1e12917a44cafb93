/*
 * Binds middle_max, another native ad layout rooted at a NativeAdView, with the same nine required
 * asset views and ids as BigMaxBinding. inflate inflates the layout and passes its root to bind.
 * bind resolves advertiser, app icon, body, call to action, headline, media, price, stars and
 * store in that order. The first missing id stops binding with a NullPointerException naming it.
 * The binding only keeps the final view references.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of R.layout.middle_max: the same native ad assets as big_max in a smaller row.
 */
public final class MiddleMaxBinding implements ViewBinding {
  /**
   * The root is the NativeAdView itself; getRoot returns it with that type rather than as a plain
   * View.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView headline;

  /**
   * The SDK's MediaView, found under R.id.media rather than an ad_* id.
   */
  @NonNull
  public final MediaView media;

  @NonNull
  public final TextView price;

  /**
   * Bound from R.id.ad_stars as a RatingBar.
   */
  @NonNull
  public final RatingBar stars;

  @NonNull
  public final TextView store;

  /**
   * Arguments follow field order. Most are TextViews, so swapping two of them in a call other than
   * bind compiles without error.
   */
  public MiddleMaxBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiser,
      @NonNull ImageView appIcon, @NonNull TextView body, @NonNull TextView callToAction,
      @NonNull TextView headline, @NonNull MediaView media, @NonNull TextView price,
      @NonNull RatingBar stars, @NonNull TextView store) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.appIcon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
    this.price = price;
    this.stars = stars;
    this.store = store;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the NativeAdView root rather than the parent.
    View root = inflater.inflate(R.layout.middle_max, parent, false);
    // Manual attach after inflation; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleMaxBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    // media and body have ids of their own names; the other assets use the ad_* ids.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // Lookups follow field order, which is alphabetical by field name, so body comes between
      // ad_app_icon and ad_call_to_action.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.media;
      // Typed by this variable, so a view under R.id.media that is not a MediaView fails here with
      // a ClassCastException.
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the layout's root is a NativeAdView.
      return new MiddleMaxBinding((NativeAdView) rootView, advertiser, appIcon, body, callToAction,
          headline, media, price, stars, store);
    }
    // Example: a layout with no advertiser view fails on the first lookup, and R.id.ad_advertiser
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
