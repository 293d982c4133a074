/*
 * Sends a code's limit and size to editCode; editSuccess follows only a code-1 reply, and refusals
 * go to BasePresenter.send's toast and dismissLoading.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.EditCodeView;
import com.dalmenex.http.RetrofitFactory;

public class EditCodePresenter extends BasePresenter<EditCodeView> {
    public void editCode(int id, String amount, int isBig) {
        send(RetrofitFactory.create().editCode(id, amount, isBig), new Runnable() {
            @Override
            public void run() {
                mView.editSuccess();
            }
        });
    }
}
