/*
 * Short toasts through the application context, so callers need no activity.
 */
package com.dalmenex.utils;

import android.widget.Toast;

import com.dalmenex.App;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show();
    }
}
