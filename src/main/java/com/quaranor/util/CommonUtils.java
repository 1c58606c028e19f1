/*
 * Shows toasts through the ToastUtils library and falls back to the platform Toast whenever a
 * library call throws; it also builds Handler messages. Plain toasts sit at the bottom and
 * centered ones at screen center. Each path sets the gravity just before showing, because gravity
 * is set through a static call with no toast argument. The ignoreToast variants route through one
 * of two NewToast instances, each with its own last text and 3-second DelayInterval.
 */
package com.quaranor.util;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

public class CommonUtils {
    /**
     * The two instances keep separate state, so a recent bottom toast with some text does not
     * suppress a centered toast with the same text, and vice versa.
     */
    private static final NewToast fitCenterToast = new NewToast(true);
    private static final NewToast normalToast = new NewToast(false);

    public static void showToast(Context context, String msg) {
        toast(context, msg);
    }

    public static void showToast(Context context, int msgId) {
        toast(context, msgId);
    }

    /**
     * 在底部显示Toast，框架异常时使用系统Toast
     *
     * @param ctx, 上下文环境
     * @param resId, 提示的字符资源Id
     */
    public static void toast(Context ctx, int resId) {
        try {
            // The y offset comes from UIUtils.dp2px(ctx, 100). The catch covers any Throwable,
            // including one thrown by this call.
            ToastUtils.setGravity(Gravity.BOTTOM, 0, UIUtils.dp2px(ctx, 100));
            ToastUtils.show(resId);
        } catch (Throwable e) {
            LogUtils.ERROR.e("Toast框架异常：", e);
            //兼容处理
            Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 在底部显示Toast，框架异常时使用系统Toast
     *
     * @param ctx, 上下文环境
     * @param text, 提示内容字符串
     */
    public static void toast(Context ctx, String text) {
        // Null or empty text shows nothing, and it never reaches the fallback either.
        if (!TextUtils.isEmpty(text)) {
            try {
                ToastUtils.setGravity(Gravity.BOTTOM, 0, UIUtils.dp2px(ctx, 100));
                ToastUtils.show(text);
            } catch (Throwable e) {
                LogUtils.ERROR.e("Toast框架异常：", e);
                //兼容处理
                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void toast(Context ctx, String text, long delay) {
        if (!TextUtils.isEmpty(text)) {
            try {
                ToastUtils.setGravity(Gravity.BOTTOM, 0, UIUtils.dp2px(ctx, 100));
                // Only the library receives the delay; the fallback below shows the text at once.
                ToastUtils.delayedShow(text, delay);
            } catch (Throwable e) {
                LogUtils.ERROR.e("Toast框架异常：", e);
                //兼容处理
                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 居中显示的提示
     *
     * @param ctx
     * @param resId
     */
    public static void toastFitCenter(Context ctx, int resId) {
        // The resource is resolved to text first, so the empty-text check in the String overload
        // applies.
        toastFitCenter(ctx, UIUtils.getString(ctx, resId));
    }

    public static void toastFitCenter(Context ctx, String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.show(text);
            } catch (Throwable e) {
                LogUtils.ERROR.e("Toast框架异常：", e);
                //兼容处理
                Toast result = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
                // The fallback Toast is given CENTER itself to match the library path.
                result.setGravity(Gravity.CENTER, 0, 0);
                result.show();
            }

        }
    }

    /**
     * Handler专用创建Message的便捷方法
     */
    public static Message createMsg(int what, Object object) {
        // Message.obtain reuses an instance from the platform's shared pool when one is free
        // instead of allocating.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = object;
        return msg;
    }

    /**
     * 不重复提示Toast，相同内容在3秒内只提示一次
     *
     * @param context, 上下文环境
     * @param iStringId, 待提示的字符资源Id
     */
    public static void ignoreToast(Context context, int iStringId) {
        normalToast.ignoreToast(context, iStringId);
    }

    public static void ignoreToast(Context context, String iString) {
        normalToast.ignoreToast(context, iString);
    }

    public static void ignoreToastFitCenter(Context context, int iStringId) {
        fitCenterToast.ignoreToast(context, iStringId);
    }

    public static void ignoreToastFitCenter(Context context, String iString) {
        fitCenterToast.ignoreToast(context, iString);
    }

    static class NewToast {
        private String lastContent = null;
        private final DelayInterval interval = new DelayInterval(3000);
        private final boolean fitCenter;

        NewToast(boolean fitCenter) {
            this.fitCenter = fitCenter;
        }

        public void ignoreToast(Context context, int iStringId) {
            ignoreToast(context, UIUtils.getString(context, iStringId));
        }

        public void ignoreToast(Context context, String iString) {
            // beyond() runs first on every call and restarts its 3000 ms window whenever it
            // returns true, so the window counts from the last time it elapsed, not from the last
            // toast shown. For example, "A" at t shows (firstTime starts at 0), "A" at t+1000 is
            // skipped, "B" at t+1000 shows because the text differs without restarting the window,
            // and "B" at t+3000 shows because the window from t has elapsed.
            if (interval.beyond() || !TextUtils.equals(lastContent, iString)) {
                if (fitCenter) {
                    CommonUtils.toastFitCenter(context, iString);
                } else {
                    CommonUtils.toast(context, iString);
                }
                // The text is recorded even when it is empty and nothing was shown, so a repeated
                // empty call within the window is also skipped.
                lastContent = iString;
            }
        }
    }

}
