package com.dalmenex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalmenex.R;

/** The popup of the pager's add button; getWidth() is its measured width. */
public class AddCodeDialog extends PopupWindow {
    private final Activity activity;

    public AddCodeDialog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.add_code_dialog, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = (Activity) context;
        getContentView().measure(0, 0);
        setWidth(getContentView().getMeasuredWidth());
    }

    /** Shows the popup with its top left corner at (x, y) of the screen. */
    public void showPopupWindow(int x, int y) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }
}
