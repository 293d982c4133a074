/*
 * ChangeZjPwdPresenter calls changeSuccess once the server accepts changeZjPwd2.
 */
package com.dalmenex.base.view;

public interface ChangeZjPwdView extends BaseView {
    void changeSuccess();
}
