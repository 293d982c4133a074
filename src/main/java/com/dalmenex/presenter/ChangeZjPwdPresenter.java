package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.ChangeZjPwdView;
import com.dalmenex.http.RetrofitFactory;

public class ChangeZjPwdPresenter extends BasePresenter<ChangeZjPwdView> {
    /** Asks the server to send an SMS code; the view's countdown runs on its own. */
    public void getSms() {
        send(RetrofitFactory.create().getSms(), new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void changeZjPwd2(String code, String pwd, String loginPwd) {
        send(RetrofitFactory.create().changeZjPwd2(code, pwd, loginPwd), new Runnable() {
            @Override
            public void run() {
                mView.changeSuccess();
            }
        });
    }
}
