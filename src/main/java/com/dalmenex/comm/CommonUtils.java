package com.dalmenex.comm;

import com.dalmenex.App;
import com.dalmenex.R;

public class CommonUtils {
    public static int getLogo() {
        return R.mipmap.logo;
    }

    /** The is_hf setting: whether the card-size choice is shown. */
    public static boolean isHF() {
        return App.context.getResources().getBoolean(R.bool.is_hf);
    }
}
