/*
 * Binds the loading layout shown for a large native ad. Its five PiccoloLayout groups are looked
 * up by id in the order action, body, icon, media, title, and bind builds the binding only if all
 * five exist. inflate inflates big_loading and delegates to bind, and getRoot returns the
 * LinearLayout holding the groups. Callers get the groups back as final fields and nothing else is
 * kept.
 */
package com.rentenor.gemstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.gemstone.R;

import com.lm.piccolo.view.PiccoloLayout;

/**
 * Views of R.layout.big_loading: the five shimmer groups standing in for the media, icon, title,
 * body and action of a big native ad.
 */
public final class BigLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.action; the other four groups follow the same pattern with body, icon, media
   * and title, each with a Layout suffix on the field.
   */
  @NonNull
  public final PiccoloLayout actionLayout;

  @NonNull
  public final PiccoloLayout bodyLayout;

  @NonNull
  public final PiccoloLayout iconLayout;

  @NonNull
  public final PiccoloLayout mediaLayout;

  @NonNull
  public final PiccoloLayout titleLayout;

  public BigLoadingBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout actionLayout,
      @NonNull PiccoloLayout bodyLayout, @NonNull PiccoloLayout iconLayout,
      @NonNull PiccoloLayout mediaLayout, @NonNull PiccoloLayout titleLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bodyLayout = bodyLayout;
    this.iconLayout = iconLayout;
    this.mediaLayout = mediaLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.big_loading, parent, false);
    // Manual attach; a null parent here would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigLoadingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path knows which group was missing.
    int id;
    // Each group is bound from the id of its part: media, icon, title, body and action.
    missingId: {
      id = R.id.action;
      // The lookup is typed by this variable, so a view under R.id.action that is not a
      // PiccoloLayout fails here with a ClassCastException.
      PiccoloLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.body;
      PiccoloLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      PiccoloLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.media;
      PiccoloLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.title;
      PiccoloLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BigLoadingBinding((LinearLayout) rootView, actionLayout, bodyLayout, iconLayout,
          mediaLayout, titleLayout);
    }
    // Example: with action and body found but no icon group, id is R.id.icon here and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
