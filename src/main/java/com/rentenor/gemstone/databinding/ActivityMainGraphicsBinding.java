/*
 * Gives typed access to the views of the activity_main_graphics layout. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by id in a
 * fixed order and passes them to the constructor; bind can also be called on a tree inflated
 * elsewhere. Every field is final and set once, and bind throws instead of returning when any
 * listed view is absent, so a returned binding holds no null view.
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
import com.rentenor.gemstone.share.views.CircleView;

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

  /**
   * Parameters are named after layout ids but stored under other field names, e.g. connectView
   * goes to statusButton and viewSignal to netGifButton; to match a field to the layout, follow
   * these assignments rather than the names.
   */
  public ActivityMainGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView baoXiang,
      @NonNull RelativeLayout baoXiangLy, @NonNull ImageView browser,
      @NonNull ImageView connectBtn, @NonNull LinearLayout connectView,
      @NonNull ImageView huaDong, @NonNull FrameLayout maxLayout, @NonNull CircleView pointIcon,
      @NonNull TextView pointName, @NonNull LinearLayout points, @NonNull ImageView settings,
      @NonNull RelativeLayout viewMap, @NonNull RelativeLayout viewSignal,
      @NonNull RelativeLayout viewSpeed, @NonNull TextView vpnStatus) {
    this.rootView = rootView;
    this.animView = baoXiang;
    this.connectedView = baoXiangLy;
    this.browserButton = browser;
    this.connectButton = connectBtn;
    this.statusButton = connectView;
    this.hintImage = huaDong;
    this.maxLayout = maxLayout;
    this.flagImage = pointIcon;
    this.locationText = pointName;
    this.pointsButton = points;
    this.settingsButton = settings;
    this.mapButton = viewMap;
    this.netGifButton = viewSignal;
    this.testGifButton = viewSpeed;
    this.statusText = vpnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so nothing is attached and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMainGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent,
    // which bind needs, while a non-null parent still supplies layout params; attaching is then
    // done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainGraphicsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    int id;
    // Lookups stop at the first missing view: if browser is absent, baoXiang and baoXiangLy are
    // found, id stays R.id.browser, and connectBtn onward are never searched.
    missingId: {
      id = R.id.baoXiang;
      // findChildViewById returns null when no view below rootView has the id; a view whose class
      // differs from the declared local throws ClassCastException instead.
      ImageView baoXiang = ViewBindings.findChildViewById(rootView, id);
      if (baoXiang == null) {
        break missingId;
      }

      id = R.id.baoXiangLy;
      RelativeLayout baoXiangLy = ViewBindings.findChildViewById(rootView, id);
      if (baoXiangLy == null) {
        break missingId;
      }

      id = R.id.browser;
      ImageView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      ImageView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectView;
      LinearLayout connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      id = R.id.huaDong;
      ImageView huaDong = ViewBindings.findChildViewById(rootView, id);
      if (huaDong == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      FrameLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      CircleView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.viewMap;
      RelativeLayout viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewSignal;
      RelativeLayout viewSignal = ViewBindings.findChildViewById(rootView, id);
      if (viewSignal == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      RelativeLayout viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.vpnStatus;
      TextView vpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatus == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; rootView must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityMainGraphicsBinding((LinearLayout) rootView, baoXiang, baoXiangLy,
          browser, connectBtn, connectView, huaDong, maxLayout, pointIcon, pointName, points,
          settings, viewMap, viewSignal, viewSpeed, vpnStatus);
    }
    // Converts the int id to its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
