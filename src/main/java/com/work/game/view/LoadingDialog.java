/*
 * Loading dialog assembled by a Builder, which holds a message and two cancel flags. build()
 * inflates dialog_loading, writes the message into tipTextView and applies the flags to a new
 * dialog styled with MyDialogStyle. Each build makes a new dialog and a new view.
 */
package com.work.game.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galririo.jysdingh.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        public String message;
        public boolean cancelable;
        /**
         * Both flags start false, so unless they are set the dialog cannot be cancelled.
         */
        public boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }


        public LoadingDialog build() {
            // 把布局文件填充成视图
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            LoadingDialog dialog = new LoadingDialog(context, R.style.MyDialogStyle);
            ((TextView) layout.findViewById(R.id.tipTextView)).setText(message);
            dialog.setContentView(layout);
            // On Android, setCanceledOnTouchOutside(true) also makes a dialog cancelable, so it
            // wins over a false cancelable set just before.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
