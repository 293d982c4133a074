/*
 * Builds and at once shows an AlertDialog on the given context, which must be an activity able to
 * show windows.
 */
package com.dalmenex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    public interface ConfirmListener {
        void confirmClick();
    }

    /** Asks title/message with 取消 and 确定; only 确定 calls the listener. */
    public static void defaultDialog(String title, String message, Context context, final ConfirmListener listener) {
        // A null negative listener still closes the dialog, since AlertDialog buttons dismiss it
        // after the click.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirmClick();
                    }
                }).show();
    }
}
