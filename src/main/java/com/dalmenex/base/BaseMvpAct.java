/*
 * Base activity tying a screen to its presenter: subclasses supply the layout, status bar style,
 * presenter and init, and BasePresenter.send's failure path reaches back through dismissLoading to
 * close the dialog that loading opened.
 */
package com.dalmenex.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.view.BaseView;

/**
 * Sets the layout, binds its views, applies the status bar, attaches the presenter and then runs init.
 */
public abstract class BaseMvpAct<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initImmersionBar();

    protected abstract P createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content first, because ButterKnife.bind looks the annotated views up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initImmersionBar();
        createPresenter().attachView(this);
        // Last, so init already sees bound views.
        init(savedInstanceState);
    }

    /** White status bar with dark icons, the content kept below it. */
    protected void initImmersionBar2() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    public void loading() {
        // Each call keeps only the newest dialog for dismissLoading.
        loadingDialog = ProgressDialog.show(this, null, "加载中...");
    }

    @Override
    public void dismissLoading() {
        // Null until loading first runs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void exitAct() {
        // Closes the dialog before the activity goes away.
        dismissLoading();
        finish();
    }
}
