/*
 * Replacement for the com.hjq toast library, which no registry serves: the same calls, shown
 * through android.widget.Toast with the last gravity set.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static int sGravity = Gravity.BOTTOM;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * Throws before init, so that callers can fall back to their own toast.
     */
    public static void show(CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init has not been called");
        }
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        // Android ignores this gravity on text toasts for apps that target API 30 or higher.
        toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.show();
    }

    public static void show(int id) {
        show(sApplication.getText(id));
    }

    public static void delayedShow(CharSequence text, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> show(text), delayMillis);
    }
}
