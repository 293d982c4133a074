/*
 * EditBankCardPresenter calls editSuccess once the server accepts editBankCard.
 */
package com.dalmenex.base.view;

public interface EditBankCardView extends BaseView {
    void editSuccess();
}
