/*
 * Sends delete and lock-toggle requests for one code through BasePresenter.send, calling the view
 * back only on a code-1 reply.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.CodeDetailView;
import com.dalmenex.http.RetrofitFactory;

public class CodeDetailPresenter extends BasePresenter<CodeDetailView> {
    public void delCode(int id) {
        send(RetrofitFactory.create().delCode(id), new Runnable() {
            @Override
            public void run() {
                mView.delete();
            }
        });
    }

    /** Flips the code: is_lock 0 turns it to 1, any other value to 0. */
    public void openOrclose(int is_lock, final int id) {
        send(RetrofitFactory.create().openOrclose(is_lock == 0 ? 1 : 0, id), new Runnable() {
            @Override
            public void run() {
                // id is final so the callback can read it; the new lock state is not passed back.
                mView.openOrclose(id);
            }
        });
    }
}
