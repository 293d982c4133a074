/*
 * Sends a card's limit and size to editBankCard; editSuccess runs only on a code-1 reply, a
 * refusal being toasted by BasePresenter.send.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.EditBankCardView;
import com.dalmenex.http.RetrofitFactory;

public class EditBankCardPresenter extends BasePresenter<EditBankCardView> {
    public void editBankCard(int id, String amount, int isBig) {
        send(RetrofitFactory.create().editBankCard(id, amount, isBig), new Runnable() {
            @Override
            public void run() {
                mView.editSuccess();
            }
        });
    }
}
