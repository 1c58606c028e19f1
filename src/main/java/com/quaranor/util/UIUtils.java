package com.quaranor.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

/**
 * Resource and view helpers shared by the screens and dialogs.
 */
public class UIUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Rounds to the nearest pixel, e.g. 100 dp on a density of 2.75 gives 275 px.
     */
    public static int dp2px(Context context, float dp) {
        // Math.round rounds halves up, so 0.5 px becomes 1.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Detaches the view from its parent so that it can be added to another container.
     */
    public static void removeParent(View view) {
        // A null view, or one with no parent, is left alone.
        ViewParent parent = view == null ? null : view.getParent();
        // A window's root view has a parent that is not a ViewGroup, so that view stays where it
        // is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Resolves a theme attribute that points at a drawable.
     */
    public static Drawable getDrawableByAttr(Context context, int attrId) {
        // Resolved against the context's theme. An attribute the theme does not set gives a null
        // drawable.
        TypedArray array = context.obtainStyledAttributes(new int[]{attrId});
        try {
            return array.getDrawable(0);
        } finally {
            // Recycled in finally, so the array goes back to the pool even when getDrawable
            // throws.
            array.recycle();
        }
    }
}
