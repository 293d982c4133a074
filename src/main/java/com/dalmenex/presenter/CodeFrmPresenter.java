package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.view.BaseView;

/** CodePagerFrm's presenter; the pager itself makes no request. */
public class CodeFrmPresenter extends BasePresenter<BaseView> {
}
