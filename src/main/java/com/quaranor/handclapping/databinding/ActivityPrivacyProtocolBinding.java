/*
 * Inflates or wraps the activity_privacy_protocol layout and finds its two required children, the
 * back icon and the WebView, in that order. If either is missing, binding throws an error naming
 * the first missing view instead of returning a partly filled object, so callers can use both
 * fields without checks. The root must be a LinearLayout.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

/**
 * Typed handles to the views of the activity_privacy_protocol layout.
 */
public final class ActivityPrivacyProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child with id iv_back, looked up first.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Child with id webview, looked up second.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so every instance passes through bind and its lookups.
   */
  private ActivityPrivacyProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyProtocolBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding that view, so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The lookup searches below rootView only; a missing view here ends binding before the
      // WebView is looked up.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ActivityPrivacyProtocolBinding((LinearLayout) rootView, ivBack, webview);
    }
    // id holds the failed id; e.g. a missing web view gives a message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
