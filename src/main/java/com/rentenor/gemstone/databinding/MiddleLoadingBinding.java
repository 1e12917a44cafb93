/*
 * Binds the loading layout for a middle native ad: four PiccoloLayout groups under a LinearLayout
 * root. inflate inflates middle_loading and hands the root to bind. bind looks up action, body,
 * media and title in that order and fails on the first absent id with a NullPointerException
 * naming it. Unlike BigLoadingBinding there is no icon group, and the fields carry the bare id
 * names.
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
 * Views of R.layout.middle_loading: the four shimmer groups standing in for the media, title,
 * body and action of a middle native ad.
 */
public final class MiddleLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field has the same name as its id, with no Layout suffix.
   */
  @NonNull
  public final PiccoloLayout action;

  @NonNull
  public final PiccoloLayout body;

  @NonNull
  public final PiccoloLayout media;

  @NonNull
  public final PiccoloLayout title;

  public MiddleLoadingBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout action,
      @NonNull PiccoloLayout body, @NonNull PiccoloLayout media, @NonNull PiccoloLayout title) {
    this.rootView = rootView;
    this.action = action;
    this.body = body;
    this.media = media;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.middle_loading, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Looked up in field order.
    missingId: {
      id = R.id.action;
      // Typed by this variable, so a view of another type under this id fails here with a
      // ClassCastException.
      PiccoloLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.body;
      PiccoloLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.media;
      PiccoloLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.title;
      PiccoloLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four groups were found; the root must be a LinearLayout.
      return new MiddleLoadingBinding((LinearLayout) rootView, action, body, media, title);
    }
    // Example: a layout with action and body but no media group reports R.id.media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
