/*
 * Inflates or wraps the activity_launcher layout and finds its two required FrameLayouts, the ad
 * area and the splash container, one after the other. The first lookup that fails stops the
 * binding and its id names the view in the thrown error, so a returned binding always has both
 * fields set.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

/**
 * Typed handles to the views of the activity_launcher layout.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The child with id ad_content_layout, checked first.
   */
  @NonNull
  public final FrameLayout adContentLayout;

  /**
   * The child with id splash_container, checked second.
   */
  @NonNull
  public final FrameLayout splashContainer;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContentLayout, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding that view, so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the error names
      // ad_content_layout only.
      id = R.id.ad_content_layout;
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; any other root type throws ClassCastException.
      return new ActivityLauncherBinding((FrameLayout) rootView, adContentLayout, splashContainer);
    }
    // id still holds the view whose lookup failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
