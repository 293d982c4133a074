/*
 * Edit screen for a receiving code. init reads the CodeDetailBean from the "bean" extra, and
 * initView fills the limit field and, for some codes, the size radios. Submit sends both through
 * EditCodePresenter. editSuccess posts event 110, shows a toast and closes the screen.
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
import com.dalmenex.base.view.EditCodeView;
import com.dalmenex.bean.CodeDetailBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.event.CommEvent;
import com.dalmenex.presenter.EditCodePresenter;
import com.dalmenex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditCodeAct extends BaseMvpAct<EditCodePresenter> implements EditCodeView {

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
    @BindView(R.id.cardType)
    View cardLy;
    private CodeDetailBean codeDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_code_act;
    }

    @Override
    protected EditCodePresenter createPresenter() {
        mPresenter = new EditCodePresenter();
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
        titleTv.setText("收款码信息");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            codeDetailBean = (CodeDetailBean) extras.getSerializable("bean");
            initView();
        }
    }

    private void initView() {
        // The size section is shown and preset only when CommonUtils.isHF() holds and qrcode_type
        // is 3; otherwise its visibility stays as the layout sets it.
        if (CommonUtils.isHF() && codeDetailBean.getQrcode_type() == 3) {
            cardLy.setVisibility(View.VISIBLE);
            if (codeDetailBean.getIsbigsmall() == 1)
                rbBig.setChecked(true);
            else if (codeDetailBean.getIsbigsmall() == 2)
                rbSmall.setChecked(true);
            else if (codeDetailBean.getIsbigsmall() == 3)
                rbNone.setChecked(true);

        }
        maxQuotaEt.setText(codeDetailBean.getLimitamount());
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // An empty field is sent as "0".
                String amount = "0";
                if (!TextUtils.isEmpty(maxQuotaEt.getText())) {
                    amount = maxQuotaEt.getText().toString();
                }
                // Unlike the bank card screen, the default here is 3, so when the size section is
                // hidden and no radio is checked the request carries 3. rbSmall is tested last and
                // wins over rbBig.
                int isBig = 3;
                if (rbBig.isChecked())
                    isBig = 1;
                if (rbSmall.isChecked())
                    isBig = 2;
                loading();
                // The id is passed as the bean returns it, with no conversion.
                mPresenter.editCode(codeDetailBean.getId(), amount, isBig);
                break;
        }
    }

    @Override
    public void editSuccess() {
        // Code 110 here, unlike the 119 posted after a bank card edit.
        EventBus.getDefault().post(new CommEvent(110));
        ToastUtils.showShort("修改成功");
        exitAct();
    }
}
