/*
 * Gives typed access to the views of the fragment_record_sound layout, so callers do not need
 * repeated findViewById calls. Both inflate methods build the view tree and hand its root to bind.
 * bind looks up each required child by id in a fixed order and passes all of them to the private
 * constructor. If any child is absent, bind throws a NullPointerException that names the first
 * missing id. Otherwise the instance keeps final references tied to that one view tree.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

public final class FragmentRecordSoundBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final TextView appAdsNam;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final CardView llAd;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final FrameLayout soundImgLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvSetUp;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final View vSpace;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * every argument against null.
   */
  private FragmentRecordSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContentLayout, @NonNull TextView appAdsNam,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivSound, @NonNull CardView llAd,
      @NonNull RecyclerView rvContent, @NonNull FrameLayout soundImgLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView tvRecording, @NonNull TextView tvSetUp, @NonNull TextView tvSoundName,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.appAdsNam = appAdsNam;
    this.ivPlayState = ivPlayState;
    this.ivSound = ivSound;
    this.llAd = llAd;
    this.rvContent = rvContent;
    this.soundImgLayout = soundImgLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvRecording = tvRecording;
    this.tvSetUp = tvSetUp;
    this.tvSoundName = tvSoundName;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to turn them into
    // layout params. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attach stays
    // false so inflate returns the layout's own root rather than the parent, and that root is what
    // bind must cast.
    View root = inflater.inflate(R.layout.fragment_record_sound, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so a non-null parent is required whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordSoundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves id equal to the view that was not
    // found. Lookups stop at the first miss, and later ids are not checked.
    missingId: {
      id = R.id.ad_content_layout;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // such view exists.
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.app_ads_nam;
      TextView appAdsNam = ViewBindings.findChildViewById(rootView, id);
      if (appAdsNam == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      CardView llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sound_img_layout;
      FrameLayout soundImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundImgLayout == null) {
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

      id = R.id.tv_recording;
      TextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tv_set_up;
      TextView tvSetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUp == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentRecordSoundBinding((ConstraintLayout) rootView, adContentLayout, appAdsNam,
          ivPlayState, ivSound, llAd, rvContent, soundImgLayout, toolbarLayout, toolbarTitle,
          tvRecording, tvSetUp, tvSoundName, vSpace);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name. For
    // example, if iv_sound is absent, id was last set at that step and the message ends with the
    // iv_sound entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
