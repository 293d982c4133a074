/*
 * dp to pixels rounded to nearest: 4 dp at density 1.5 gives (int) 6.5 = 6.
 */
package com.dalmenex.utils;

import com.dalmenex.App;

public class ConvertUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * App.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
