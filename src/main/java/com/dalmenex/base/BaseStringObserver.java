package com.dalmenex.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the plain reply body to onSuccess, and a failed request's message to onError.
 */
public abstract class BaseStringObserver implements Observer<String> {
    public abstract void onSuccess(String data);

    protected abstract void onError(String errorCode);

    @Override
    public void onNext(String body) {
        onSuccess(body);
    }

    @Override
    public void onError(Throwable e) {
        onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
