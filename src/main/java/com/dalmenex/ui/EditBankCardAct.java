/*
 * Edit screen for a bank card's receiving settings. init reads the BankDetailBean passed as the
 * "bean" extra and fills the form. Submit sends the limit and card-size choice through
 * EditBankCardPresenter, and editSuccess broadcasts an event, shows a toast and closes the screen.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.EditBankCardView;
import com.dalmenex.bean.BankDetailBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.event.CommEvent;
import com.dalmenex.presenter.EditBankCardPresenter;
import com.dalmenex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditBankCardAct extends BaseMvpAct<EditBankCardPresenter> implements EditBankCardView {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rbBig)
    RadioButton rbBig;
    @BindView(R.id.rbSmall)
    RadioButton rbSmall;
    @BindView(R.id.rbNone)
    RadioButton rbNone;
    @BindView(R.id.maxQuotaEt)
    EditText maxQuotaEt;
    private BankDetailBean bankDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_bankcard_act;
    }

    @Override
    protected EditBankCardPresenter createPresenter() {
        mPresenter = new EditBankCardPresenter();
        return mPresenter;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        titleTv.setText("收款卡信息");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the bean stays null and the form is left unfilled.
            bankDetailBean = (BankDetailBean) extras.getSerializable("bean");
            initView();
        }
    }

    private void initView() {
        // The size radios are preset only when CommonUtils.isHF() holds; an isbigsmall value other
        // than 1, 2 or 3 leaves none of them checked.
        if (CommonUtils.isHF()) {
            if (bankDetailBean.getIsbigsmall() == 1)
                rbBig.setChecked(true);
            else if (bankDetailBean.getIsbigsmall() == 2)
                rbSmall.setChecked(true);
            else if (bankDetailBean.getIsbigsmall() == 3)
                rbNone.setChecked(true);

        }
        maxQuotaEt.setText(bankDetailBean.getLimitamount());
    }


    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // An empty limit field is sent as "0" rather than as an empty string.
                String amount = "0";
                if (!TextUtils.isEmpty(maxQuotaEt.getText())) {
                    amount = maxQuotaEt.getText().toString();
                }
                // Defaults to 1, so when neither rbSmall nor rbNone is checked (rbBig or nothing
                // at all) the request carries 1. rbNone is tested last and wins if both later
                // checks hold.
                int isBig = 1;
                if (rbSmall.isChecked())
                    isBig = 2;
                if (rbNone.isChecked())
                    isBig = 3;
                // loading() runs before the presenter call; on success, editSuccess ends the
                // screen.
                loading();
                mPresenter.editBankCard(Integer.valueOf(bankDetailBean.getId()), amount, isBig);
                break;
        }
    }

    @Override
    public void editSuccess() {
        // Event code 119 goes to the default EventBus for any subscribers before the screen exits.
        EventBus.getDefault().post(new CommEvent(119));
        ToastUtils.showShort("修改成功");
        exitAct();
    }
}
