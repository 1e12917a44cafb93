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

/**
 * Holds the views of R.layout.activity_main_graphics, each resolved once by bind. Every field is
 * non-null after bind returns, so callers need no null checks.
 */
public final class ActivityMainGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView animView;

  @NonNull
  public final RelativeLayout connectedView;

  @NonNull
  public final ImageView browserButton;

  @NonNull
  public final ImageView connectButton;

  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final FrameLayout maxLayout;

  @NonNull
  public final CircleView flagImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout pointsButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final RelativeLayout mapButton;

  @NonNull
  public final RelativeLayout netGifButton;

  @NonNull
  public final RelativeLayout testGifButton;

  @NonNull
  public final TextView statusText;

  public ActivityMainGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView animView,
      @NonNull RelativeLayout connectedView, @NonNull ImageView browserButton,
      @NonNull ImageView connectButton, @NonNull LinearLayout statusButton,
      @NonNull ImageView hintImage, @NonNull FrameLayout maxLayout, @NonNull CircleView flagImage,
      @NonNull TextView locationText, @NonNull LinearLayout pointsButton,
      @NonNull ImageView settingsButton, @NonNull RelativeLayout mapButton,
      @NonNull RelativeLayout netGifButton, @NonNull RelativeLayout testGifButton,
      @NonNull TextView statusText) {
    // The constructor stores references as given and checks nothing. Only bind makes sure each
    // view exists.
    this.rootView = rootView;
    this.animView = animView;
    this.connectedView = connectedView;
    this.browserButton = browserButton;
    this.connectButton = connectButton;
    this.statusButton = statusButton;
    this.hintImage = hintImage;
    this.maxLayout = maxLayout;
    this.flagImage = flagImage;
    this.locationText = locationText;
    this.pointsButton = pointsButton;
    this.settingsButton = settingsButton;
    this.mapButton = mapButton;
    this.netGifButton = netGifButton;
    this.testGifButton = testGifButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while inflate still
    // returns the inflated root, which bind needs. Attaching here would return parent instead.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first ID not found. The
    // order of lookups decides which missing view is reported.
    missingId: {
      id = R.id.baoXiang;
      ImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.baoXiangLy;
      RelativeLayout connectedView = ViewBindings.findChildViewById(rootView, id);
      if (connectedView == null) {
        break missingId;
      }

      id = R.id.browser;
      ImageView browserButton = ViewBindings.findChildViewById(rootView, id);
      if (browserButton == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      ImageView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connectView;
      LinearLayout statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.huaDong;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      FrameLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      CircleView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout pointsButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsButton == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.viewMap;
      RelativeLayout mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.viewSignal;
      RelativeLayout netGifButton = ViewBindings.findChildViewById(rootView, id);
      if (netGifButton == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      RelativeLayout testGifButton = ViewBindings.findChildViewById(rootView, id);
      if (testGifButton == null) {
        break missingId;
      }

      id = R.id.vpnStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMainGraphicsBinding((LinearLayout) rootView, animView, connectedView,
          browserButton, connectButton, statusButton, hintImage, maxLayout, flagImage,
          locationText, pointsButton, settingsButton, mapButton, netGifButton, testGifButton,
          statusText);
    }
    // The name comes back as package:type/entry, so a missing view reads like "...:id/baoXiang".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
