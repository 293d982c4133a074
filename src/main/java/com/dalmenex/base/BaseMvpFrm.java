/*
 * Fragment counterpart of BaseMvpAct: subclasses supply layout, presenter, init and lazyLoad, all
 * run inside onCreateView.
 */
package com.dalmenex.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds its views, creates the presenter, runs init and then lazyLoad.
 */
public abstract class BaseMvpFrm<P extends BasePresenter> extends Fragment {
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        createPresenter();
        init(savedInstanceState);
        // Runs on every view creation, right after init.
        lazyLoad();
        return view;
    }
}
