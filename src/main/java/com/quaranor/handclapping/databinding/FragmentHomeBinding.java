/*
 * Inflates or wraps the fragment_home layout and finds its nine required children: two ad
 * FrameLayouts, two ad CardViews, the two mode cards, the toolbar title and two texts. The lookups
 * run in a fixed order, and the first missing view stops binding with an exception that names it,
 * so a returned binding always has every field set. The root must be a LinearLayout, which is cast
 * only once all lookups have passed. Callers reach the views through the public final fields and
 * getRoot.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

/**
 * Typed handles to the views of the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child with id ad_content_bottom_layout, the first id looked up.
   */
  @NonNull
  public final FrameLayout adContentBottomLayout;

  /**
   * Child with id ad_content_layout.
   */
  @NonNull
  public final FrameLayout adContentLayout;

  /**
   * Card with id cv_ad_bottom_content_root_layout.
   */
  @NonNull
  public final CardView cvAdBottomContentRootLayout;

  /**
   * Card with id cv_ad_content_root_layout.
   */
  @NonNull
  public final CardView cvAdContentRootLayout;

  /**
   * Card with id cv_beat_hand.
   */
  @NonNull
  public final CardView cvBeatHand;

  /**
   * Card with id cv_custom_sound.
   */
  @NonNull
  public final CardView cvCustomSound;

  /**
   * Text with id toolbar_title.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCustomSound;

  /**
   * Text with id tv_hand, the last id looked up.
   */
  @NonNull
  public final TextView tvHand;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentBottomLayout, @NonNull FrameLayout adContentLayout,
      @NonNull CardView cvAdBottomContentRootLayout, @NonNull CardView cvAdContentRootLayout,
      @NonNull CardView cvBeatHand, @NonNull CardView cvCustomSound, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCustomSound, @NonNull TextView tvHand) {
    this.rootView = rootView;
    this.adContentBottomLayout = adContentBottomLayout;
    this.adContentLayout = adContentLayout;
    this.cvAdBottomContentRootLayout = cvAdBottomContentRootLayout;
    this.cvAdContentRootLayout = cvAdContentRootLayout;
    this.cvBeatHand = cvBeatHand;
    this.cvCustomSound = cvCustomSound;
    this.toolbarTitle = toolbarTitle;
    this.tvCustomSound = tvCustomSound;
    this.tvHand = tvHand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root that is not attached to any parent; the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects, then
    // added by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding that view, so the error can name it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id names the view that was not found.
      id = R.id.ad_content_bottom_layout;
      // The generic lookup returns the variable's type; a view of another class under this id
      // throws ClassCastException instead of the missing view error.
      FrameLayout adContentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentBottomLayout == null) {
        break missingId;
      }

      id = R.id.ad_content_layout;
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.cv_ad_bottom_content_root_layout;
      CardView cvAdBottomContentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvAdBottomContentRootLayout == null) {
        break missingId;
      }

      id = R.id.cv_ad_content_root_layout;
      CardView cvAdContentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvAdContentRootLayout == null) {
        break missingId;
      }

      // The mode cards are looked up only after all four ad views were found.
      id = R.id.cv_beat_hand;
      CardView cvBeatHand = ViewBindings.findChildViewById(rootView, id);
      if (cvBeatHand == null) {
        break missingId;
      }

      id = R.id.cv_custom_sound;
      CardView cvCustomSound = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomSound == null) {
        break missingId;
      }

      // The toolbar title is searched below the root like any other child, so it must sit
      // somewhere inside this layout.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_sound;
      TextView tvCustomSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSound == null) {
        break missingId;
      }

      // Last lookup; e.g. with tv_custom_sound and tv_hand both missing, the error names
      // tv_custom_sound.
      id = R.id.tv_hand;
      TextView tvHand = ViewBindings.findChildViewById(rootView, id);
      if (tvHand == null) {
        break missingId;
      }

      // Every field is non-null at this point, and the root cast to LinearLayout is the only step
      // left that can fail.
      return new FragmentHomeBinding((LinearLayout) rootView, adContentBottomLayout,
          adContentLayout, cvAdBottomContentRootLayout, cvAdContentRootLayout, cvBeatHand, cvCustomSound, toolbarTitle, tvCustomSound, tvHand);
    }
    // getResourceName gives the full name of the failed id, such as
    // com.quaranor.handclapping:id/tv_hand, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
