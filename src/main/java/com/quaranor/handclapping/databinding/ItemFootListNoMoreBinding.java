/*
 * Binds the item_foot_list_no_more layout, which has one required child lookup, footer_id. bind
 * also stores the root a second time as layout_2.
 */
package com.quaranor.handclapping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranor.handclapping.R;

public final class ItemFootListNoMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerId;

  /**
   * This is the same object as the root view. bind fills it by casting the root, because child
   * lookups do not search the root itself.
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ItemFootListNoMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView footerId,
      @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.footerId = footerId;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootListNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootListNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foot_list_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootListNoMoreBinding bind(@NonNull View rootView) {
    // With only one lookup, the missing-id error is raised inline rather than through a labeled
    // block.
    TextView footerId = ViewBindings.findChildViewById(rootView, R.id.footer_id);
    if (footerId == null) {
      String missingId = rootView.getResources().getResourceName(R.id.footer_id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
    RelativeLayout layout2 = (RelativeLayout) rootView;

    return new ItemFootListNoMoreBinding((RelativeLayout) rootView, footerId, layout2);
  }
}
