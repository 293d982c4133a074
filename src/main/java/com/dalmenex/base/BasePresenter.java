package com.dalmenex.base;

import com.dalmenex.base.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Sends a request and runs success on the main thread when the server accepts it. A refusal or
     * a network error shows its message in a toast and clears the view's loading state.
     */
    protected void send(Observable<String> request, final Runnable success) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver2(true) {
                    @Override
                    public void onSuccess(String data) {
                        success.run();
                    }

                    @Override
                    protected void onError(String errorCode) {
                        super.onError(errorCode);
                        mView.dismissLoading();
                    }
                });
    }
}
