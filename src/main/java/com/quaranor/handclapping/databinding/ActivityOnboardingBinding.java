/*
 * Inflates or wraps the activity_onboarding layout and finds its five required children, the ad
 * area, the page dots, the next and skip texts and the ViewPager2, checking them in a fixed order.
 * A missing child stops binding at once and the thrown error names the first missing view, so a
 * returned binding has every field set. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranor.handclapping.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Typed handles to the views of the activity_onboarding layout.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child with id ad_content_layout.
   */
  @NonNull
  public final FrameLayout adContentLayout;

  /**
   * Child with id dots_indicator, a view from the dots indicator library.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  /**
   * Child with id view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from inflate or bind, after every lookup has passed.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentLayout, @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView tvNext, @NonNull TextView tvSkip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.dotsIndicator = dotsIndicator;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root reaches bind; attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding that view, so the error can name it.
    int id;
    missingId: {
      // Checked first; the order below decides which view the error names when several are
      // missing.
      id = R.id.ad_content_layout;
      FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // The generic lookup returns the type of the receiving variable, so a view of another class
      // under this id fails with a ClassCastException rather than the missing view error.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Last lookup; e.g. if only tv_skip and view_pager are missing, the error names tv_skip.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found.
      return new ActivityOnboardingBinding((LinearLayout) rootView, adContentLayout, dotsIndicator,
          tvNext, tvSkip, viewPager);
    }
    // id holds the first failed id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
