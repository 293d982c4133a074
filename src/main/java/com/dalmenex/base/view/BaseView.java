package com.dalmenex.base.view;

public interface BaseView {
    /** Clears the loading state after a refused or failed request. */
    void dismissLoading();
}
