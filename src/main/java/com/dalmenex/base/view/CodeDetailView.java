/*
 * Callbacks CodeDetailPresenter runs only when delCode or openOrclose succeeds.
 */
package com.dalmenex.base.view;

public interface CodeDetailView extends BaseView {
    void delete();
    void openOrclose(int id);
}
