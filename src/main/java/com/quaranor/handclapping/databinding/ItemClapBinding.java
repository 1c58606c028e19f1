/*
 * Maps the item_clap layout's five required child views onto final fields. inflate creates the
 * view tree and calls bind, which resolves the children in order and builds the instance through
 * the private constructor. A missing child stops bind with a NullPointerException naming that
 * child's id.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

public final class ItemClapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBeatHand;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final TextView tvUseBeatHand;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind supplies
   * non-null views.
   */
  private ItemClapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBeatHand,
      @NonNull ImageView ivImg, @NonNull TextView tvHand, @NonNull TextView tvTitleSub,
      @NonNull TextView tvUseBeatHand) {
    this.rootView = rootView;
    this.cvBeatHand = cvBeatHand;
    this.ivImg = ivImg;
    this.tvHand = tvHand;
    this.tvTitleSub = tvTitleSub;
    this.tvUseBeatHand = tvUseBeatHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item's own root, which bind then casts. Attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The id is updated before each lookup, so after a break it still identifies the view that
    // returned null.
    missingId: {
      id = R.id.cv_beat_hand;
      CardView cvBeatHand = ViewBindings.findChildViewById(rootView, id);
      if (cvBeatHand == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      TextView tvHand = ViewBindings.findChildViewById(rootView, id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_use_beat_hand;
      TextView tvUseBeatHand = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBeatHand == null) {
        break missingId;
      }

      // Runs only when all five children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemClapBinding((ConstraintLayout) rootView, cvBeatHand, ivImg, tvHand, tvTitleSub,
          tvUseBeatHand);
    }
    // For example, if tv_hand is missing, id was last set at the tv_hand step, and getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
