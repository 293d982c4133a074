/*
 * Resets the fund password. The user can request an SMS code, which also starts the countdown on
 * the send button. On submit, the login password, the code and the new password (typed twice) are
 * checked, then passed to ChangeZjPwdPresenter. When the presenter reports success through
 * changeSuccess, the screen shows a toast and closes itself.
 */
package com.dalmenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.ChangeZjPwdView;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.presenter.ChangeZjPwdPresenter;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.PreferenceUtils;
import com.dalmenex.utils.ToastUtils;
import com.dalmenex.view.GetCodeView;

public class ChangeZjPwdAct2 extends BaseMvpAct<ChangeZjPwdPresenter> implements ChangeZjPwdView {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.phone)
    TextView phoneTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCode)
    GetCodeView sendCode;
    @BindView(R.id.pwd1)
    EditText pwd1;
    @BindView(R.id.pwd2)
    EditText pwd2;
    @BindView(R.id.loginpwdEt)
    EditText loginpwdEt;
    @Override
    protected int getLayoutId() {
        return R.layout.change_zjpwd_act2;
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBar2();
    }

    @Override
    protected ChangeZjPwdPresenter createPresenter() {
        // Assigns mPresenter as well as returning it, so the click handlers below can call
        // mPresenter directly.
        return mPresenter=new ChangeZjPwdPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("重置资金密码");
        head.setImageResource(CommonUtils.getLogo());

    }

    @Override
    public void changeSuccess() {
        ToastUtils.showShort("修改成功");
        exitAct();
    }

    @OnClick({R.id.bindAccountTv, R.id.submit, R.id.getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindAccountTv:
                // Reads the stored user and passes its account as the "account" extra to
                // BindAccountAct.
                UserInfoBean infoBean = PreferenceUtils.getUserInfo();
                Intent it = new Intent(this, BindAccountAct.class);
                it.putExtra("account", infoBean.getUser());
                ActivityUtils.startActivity(it);
                break;
            case R.id.getCode:
                // The SMS request is fired and the countdown starts straight away, whatever the
                // request's outcome.
                mPresenter.getSms();
                sendCode.start();
                break;
            case R.id.submit:
                // Fields are checked in a fixed order: login password, code, new password, repeat.
                // The first empty one shows a toast and returns, so nothing is sent until all
                // pass.
                if (TextUtils.isEmpty(loginpwdEt.getText())) {
                    ToastUtils.showShort("登录密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText())) {
                    ToastUtils.showShort("旧资金密码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(pwd1.getText())) {
                    ToastUtils.showShort("新资金密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd2.getText())) {
                    ToastUtils.showShort("新资金密码不能为空");
                    return;
                }
                // Compares the text as plain strings, so "1234" against "12345" stops here with a
                // mismatch toast.
                if (!pwd1.getText().toString().equals(pwd2.getText().toString())) {
                    ToastUtils.showShort("新资金密码不一致");
                    return;
                }
                // The loading indicator is shown before the request. The arguments go in the order
                // code, new password, login password.
                loading();
                mPresenter.changeZjPwd2(codeEt.getText().toString(), pwd1.getText().toString(),loginpwdEt.getText().toString());
                break;
        }
    }
}
