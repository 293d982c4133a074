package com.dalmenex.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalmenex.App;
import com.dalmenex.bean.UserInfoBean;

public class PreferenceUtils {
    /** The user that a login stored as JSON under "userInfo" in the "user" preferences. */
    public static UserInfoBean getUserInfo() {
        String json = App.context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userInfo", "{}");
        return JSON.parseObject(json, UserInfoBean.class);
    }
}
