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
 * Views of R.layout.activity_test_report_graphics: the title, the test time, the ping row and
 * the download and upload rows (icon, title and value each).
 */
public final class ActivityTestReportGraphicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView dIcon;

  @NonNull
  public final TextView dText;

  @NonNull
  public final TextView dTitle;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView uIcon;

  @NonNull
  public final TextView uText;

  @NonNull
  public final TextView uTitle;

  @NonNull
  public final LinearLayout upload;

  public ActivityTestReportGraphicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView dIcon, @NonNull TextView dText, @NonNull TextView dTitle,
      @NonNull LinearLayout download, @NonNull TextView head, @NonNull TextView ping,
      @NonNull TextView time, @NonNull ImageView uIcon, @NonNull TextView uText,
      @NonNull TextView uTitle, @NonNull LinearLayout upload) {
    this.rootView = rootView;
    this.back = back;
    this.dIcon = dIcon;
    this.dText = dText;
    this.dTitle = dTitle;
    this.download = download;
    this.head = head;
    this.ping = ping;
    this.time = time;
    this.uIcon = uIcon;
    this.uText = uText;
    this.uTitle = uTitle;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestReportGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_report_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportGraphicsBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.d_icon;
      ImageView dIcon = ViewBindings.findChildViewById(rootView, id);
      if (dIcon == null) {
        break missingId;
      }

      id = R.id.d_text;
      TextView dText = ViewBindings.findChildViewById(rootView, id);
      if (dText == null) {
        break missingId;
      }

      id = R.id.d_title;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.u_icon;
      ImageView uIcon = ViewBindings.findChildViewById(rootView, id);
      if (uIcon == null) {
        break missingId;
      }

      id = R.id.u_text;
      TextView uText = ViewBindings.findChildViewById(rootView, id);
      if (uText == null) {
        break missingId;
      }

      id = R.id.u_title;
      TextView uTitle = ViewBindings.findChildViewById(rootView, id);
      if (uTitle == null) {
        break missingId;
      }

      id = R.id.upload;
      LinearLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new ActivityTestReportGraphicsBinding((LinearLayout) rootView, back, dIcon, dText,
          dTitle, download, head, ping, time, uIcon, uText, uTitle, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
