/*
 * Binds the fragment_set layout's fourteen required child views to final fields, for use without
 * repeated lookups. The inflate methods create the view tree and always finish by calling bind on
 * its top view. bind resolves each child in declaration order, fails fast with a
 * NullPointerException naming the first id it cannot find, and otherwise hands every view to the
 * private constructor. One instance belongs to one inflated tree, and the root is reachable
 * through getRoot.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

public final class FragmentSetBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final TextView appAdsNam;

  @NonNull
  public final CardView cvAbout;

  @NonNull
  public final CardView cvGeneral;

  @NonNull
  public final TextView general;

  @NonNull
  public final CardView llAd;

  @NonNull
  public final FrameLayout privacyLayout;

  @NonNull
  public final FrameLayout rateUsLayout;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final FrameLayout termOfUseLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBaVersion;

  @NonNull
  public final View vSpace;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private FragmentSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContentLayout, @NonNull TextView appAdsNam, @NonNull CardView cvAbout,
      @NonNull CardView cvGeneral, @NonNull TextView general, @NonNull CardView llAd,
      @NonNull FrameLayout privacyLayout, @NonNull FrameLayout rateUsLayout,
      @NonNull FrameLayout shareLayout, @NonNull FrameLayout termOfUseLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBaVersion, @NonNull View vSpace) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.appAdsNam = appAdsNam;
    this.cvAbout = cvAbout;
    this.cvGeneral = cvGeneral;
    this.general = general;
    this.llAd = llAd;
    this.privacyLayout = privacyLayout;
    this.rateUsLayout = rateUsLayout;
    this.shareLayout = shareLayout;
    this.termOfUseLayout = termOfUseLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvBaVersion = tvBaVersion;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false yields layout params for the root while still
    // returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      // This manual add needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break out of this labeled block jumps past the return to the error code below, where id
    // still holds the value set by the last step that ran.
    missingId: {
      id = R.id.ad_content_layout;
      // This yields null when no view below the root carries this id. The root's own id is not
      // searched.
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.app_ads_nam;
      TextView appAdsNam = ViewBindings.findChildViewById(rootView, id);
      if (appAdsNam == null) {
        break missingId;
      }

      id = R.id.cv_about;
      CardView cvAbout = ViewBindings.findChildViewById(rootView, id);
      if (cvAbout == null) {
        break missingId;
      }

      id = R.id.cv_general;
      CardView cvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (cvGeneral == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      CardView llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      FrameLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      FrameLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.term_of_use_layout;
      FrameLayout termOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_ba_version;
      TextView tvBaVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBaVersion == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentSetBinding((ConstraintLayout) rootView, adContentLayout, appAdsNam,
          cvAbout, cvGeneral, general, llAd, privacyLayout, rateUsLayout, shareLayout,
          termOfUseLayout, toolbarLayout, toolbarTitle, tvBaVersion, vSpace);
    }
    // Worked case: if ad_content_layout and app_ads_nam are found but cv_about is not, id was last
    // set at the cv_about step. getResourceName then yields that id's full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
