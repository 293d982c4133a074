/*
 * Full display width in pixels; CodePagerFrmTest expects the add popup right-aligned against it.
 */
package com.dalmenex.utils;

import com.dalmenex.App;

public class ScreenUtils {
    public static int getScreenWidth() {
        return App.context.getResources().getDisplayMetrics().widthPixels;
    }
}
