/*
 * Binds the fragment_use_detail layout's children to final fields, including a nested binding for
 * an included toolbar. The inflate methods build the view tree and pass its top view to bind. bind
 * checks each required id in a fixed order, throws a NullPointerException naming the first one
 * missing, and otherwise builds the instance through the private constructor. The toolbar's own
 * children are reached through the nested LayoutToolbarBinding rather than through fields here.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

public final class FragmentUseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final TextView appAdsNam;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final CardView llAd;

  @NonNull
  public final LinearLayout llSensitivity;

  @NonNull
  public final SeekBar thresholdSeekBar;

  @NonNull
  public final TextView thresholdValueTextView;

  /**
   * This field holds a nested binding rather than a View. The toolbar's top view is available
   * through that binding's getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentUseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContentLayout, @NonNull TextView appAdsNam, @NonNull ImageView ivType,
      @NonNull CardView llAd, @NonNull LinearLayout llSensitivity,
      @NonNull SeekBar thresholdSeekBar, @NonNull TextView thresholdValueTextView,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView tvStart,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.appAdsNam = appAdsNam;
    this.ivType = ivType;
    this.llAd = llAd;
    this.llSensitivity = llSensitivity;
    this.thresholdSeekBar = thresholdSeekBar;
    this.thresholdValueTextView = thresholdValueTextView;
    this.toolbarLayout = toolbarLayout;
    this.tvStart = tvStart;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_use_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that could
    // not be found.
    missingId: {
      id = R.id.ad_content_layout;
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.app_ads_nam;
      TextView appAdsNam = ViewBindings.findChildViewById(rootView, id);
      if (appAdsNam == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      CardView llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_sensitivity;
      LinearLayout llSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (llSensitivity == null) {
        break missingId;
      }

      id = R.id.thresholdSeekBar;
      SeekBar thresholdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thresholdSeekBar == null) {
        break missingId;
      }

      id = R.id.thresholdValueTextView;
      TextView thresholdValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (thresholdValueTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is looked up as a plain View because it is only passed on to the nested bind
      // below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped before tv_start is looked up, so anything thrown inside this call
      // surfaces before the remaining lookups run.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Stores the nested toolbar binding in place of the raw view. The cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentUseDetailBinding((ConstraintLayout) rootView, adContentLayout, appAdsNam,
          ivType, llAd, llSensitivity, thresholdSeekBar, thresholdValueTextView,
          binding_toolbarLayout, tvStart, tvTypeTitle);
    }
    // getResourceName expands the integer id into a full package:type/entry name, so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
