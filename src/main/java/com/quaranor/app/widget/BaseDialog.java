/*
 * Base for dialogs that take their content from a subclass layout: onCreate sets the layout
 * resource, lets the subclass bind its views in initView, then sizes the window. The width is a
 * fraction of the screen width given by getWidthScale, which subclasses may override. The string
 * and colour helpers read resources through the dialog's context.
 */
package com.quaranor.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.quaranor.handclapping.R;

public abstract class BaseDialog extends AlertDialog {

    /**
     * Created only by the one-argument constructor, on the main looper; the other constructors
     * leave it null.
     */
    protected Handler  mHandler;

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Context mContext) {
        super(mContext, R.style.WhiteRoundCornerDialog);
        mHandler = new Handler(Looper.getMainLooper());
    }

    protected BaseDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
    }

    protected abstract void initView();

    //xml layout
    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutResource());
        initView();
        // Runs after the content is set, so the window width applies once the dialog is created;
        // with the default scale, a screen 1080 pixels wide gives a dialog 1026 pixels wide.
        setSize();
    }

    private void setSize() {
        Window window = getWindow();
        if (window != null) {
            // let the dialog's input fields bring up the soft keyboard
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            Context context = this.getContext();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            float scale = getWidthScale();
            lp.width = (int) (dm.widthPixels * scale);
            window.setAttributes(lp);
        }
    }

    /**
     * Get screen percentages of width: 0.0~1.0
     */
    protected float getWidthScale() {
        return 0.95f;
    }

    public final String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public final int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

}
