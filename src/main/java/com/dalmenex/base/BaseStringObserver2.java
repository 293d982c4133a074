package com.dalmenex.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmenex.utils.ToastUtils;

/**
 * Reads the API's reply {"code":1,"msg":...,"data":...}: code 1 hands data to onSuccess, any other
 * code hands msg to onError. showError toasts the error message.
 */
public abstract class BaseStringObserver2 extends BaseStringObserver {
    private final boolean showError;

    public BaseStringObserver2(boolean showError) {
        this.showError = showError;
    }

    @Override
    public void onNext(String body) {
        JSONObject reply = JSON.parseObject(body);
        if (reply.getIntValue("code") == 1) {
            onSuccess(reply.getString("data"));
        } else {
            onError(reply.getString("msg"));
        }
    }

    @Override
    protected void onError(String errorCode) {
        if (showError) {
            ToastUtils.showShort(errorCode);
        }
    }
}
