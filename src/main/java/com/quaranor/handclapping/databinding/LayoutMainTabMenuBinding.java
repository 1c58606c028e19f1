/*
 * Gives typed access to the nine views of the main screen's bottom tab bar: three tab rows, each
 * with an icon and a label. inflate builds the view tree from the layout and passes it to bind.
 * bind looks up each child by id and fails fast if any is missing. Callers then read the public
 * fields and getRoot instead of calling findViewById.
 */
package com.quaranor.handclapping.databinding;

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

import com.quaranor.handclapping.R;

/**
 * Typed handles to the views of the layout_main_tab_menu layout, the three tabs at the bottom of the main screen.
 */
public final class LayoutMainTabMenuBinding implements ViewBinding {
  /**
   * The layout's own root; bind casts the view it receives to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivSound;

  /**
   * Row containers for the three tabs; the tests pick the home, sound and settings tabs by these
   * ids rather than by the icon or label ids.
   */
  @NonNull
  public final LinearLayout menuSecurityLayout;

  @NonNull
  public final LinearLayout menuSetLayout;

  @NonNull
  public final LinearLayout menuSoundLayout;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSound;

  /**
   * Private, so every instance comes from bind, which has already checked that all nine views
   * exist.
   */
  private LayoutMainTabMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSecurity,
      @NonNull ImageView ivSet, @NonNull ImageView ivSound,
      @NonNull LinearLayout menuSecurityLayout, @NonNull LinearLayout menuSetLayout,
      @NonNull LinearLayout menuSoundLayout, @NonNull TextView tvSecurity, @NonNull TextView tvSet,
      @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.ivSecurity = ivSecurity;
    this.ivSet = ivSet;
    this.ivSound = ivSound;
    this.menuSecurityLayout = menuSecurityLayout;
    this.menuSetLayout = menuSetLayout;
    this.menuSoundLayout = menuSoundLayout;
    this.tvSecurity = tvSecurity;
    this.tvSet = tvSet;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is added to parent
   * after inflation.
   */
  @NonNull
  public static LayoutMainTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. parent is still passed so that the root's layout params are built for that
    // parent's type.
    View root = inflater.inflate(R.layout.layout_main_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabMenuBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding that view, so the error can name it.
    int id;
    // The lookups run in this labeled block in field order. The first missing view ends the
    // search, so only that one is reported even when several are absent.
    missingId: {
      id = R.id.iv_security;
      ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.menu_security_layout;
      LinearLayout menuSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSecurityLayout == null) {
        break missingId;
      }

      id = R.id.menu_set_layout;
      LinearLayout menuSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSetLayout == null) {
        break missingId;
      }

      id = R.id.menu_sound_layout;
      LinearLayout menuSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSoundLayout == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new LayoutMainTabMenuBinding((LinearLayout) rootView, ivSecurity, ivSet, ivSound,
          menuSecurityLayout, menuSetLayout, menuSoundLayout, tvSecurity, tvSet, tvSound);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
