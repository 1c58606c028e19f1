/*
 * Builds and shows a modal loading dialog from the dialog_loading layout, with an optional
 * message. The static helpers go through showLoadingDialog, which makes the dialog non-cancelable
 * and calls Builder.show. Builder.create inflates the view, picks a side margin based on whether a
 * message is present, then sets the window width and a transparent decor background.
 */
package com.quaranor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaranor.handclapping.R;
import com.quaranor.util.UIUtils;

public class LoadingDialog {

    public static AlertDialog showLodingDialog(Context context){
        return showLoadingDialog(context, "loading...");
    }

    public static AlertDialog showLogoutDialog(Context context){
        return showLoadingDialog(context, "loading...");
    }

    public static class Builder {

        private boolean mCancelable;
        final Context mContext;
        private String mMessage;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message){
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            mCancelable = cancelable;
            return this;
        }

        public AlertDialog create(){
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
            TextView tv_msg = view.findViewById(R.id.message_id);
            // Side margin in dp: 120 with no message and 60 when a message is shown, so a message
            // widens the dialog by 120 dp in total.
            int margin = 120;
            if (!TextUtils.isEmpty(mMessage)){
                margin = 60;
                tv_msg.setText(mMessage);
                tv_msg.setVisibility(View.VISIBLE);
            } else {
                tv_msg.setText("");
                tv_msg.setVisibility(View.GONE);
            }

            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setView(view)
                    .setCancelable(mCancelable)
                    .create();
            // Runs after the dialog is built, because the window comes from it; the width is set
            // before show is called.
            setDialogWidth(mContext, dialog.getWindow(), margin);
            dialog.getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
            return dialog;
        }

        public AlertDialog show(){
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * @param margin2Side (dp) The margin of two sides (left and right).
     */
    public static void setDialogWidth(Context context, Window window, int margin2Side){
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Both margins are subtracted: with a margin of 60, dp2px receives 120, and that many
            // pixels are removed from the screen width.
            int width = dm.widthPixels - UIUtils.dp2px(context, margin2Side * 2);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    /**
     * A null or empty message hides the text view and uses the wider 120 dp margin.
     */
    public static AlertDialog showLoadingDialog(Context context, String message){
        Builder builder = new Builder(context);
        builder.setCancelable(false);
        builder.setMessage(message);
        return builder.show();
    }

}
