/*
 * Shows one payment QR code, passed in as a serialized CodeDetailBean under the "bean" extra. It
 * redraws the QR image from the code's link and shows today's usage against its limit. It also
 * sets the delete icon and the enable/disable button from the lock and enable flags. Edit hands
 * the same bean to EditCodeAct. Delete (after a confirm dialog) and the toggle button go through
 * CodeDetailPresenter, whose delete and openOrclose callbacks post a CommEvent on the default
 * EventBus and close the screen.
 */
package com.dalmenex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.base.view.CodeDetailView;
import com.dalmenex.bean.CodeDetailBean;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.event.CommEvent;
import com.dalmenex.presenter.CodeDetailPresenter;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.ConvertUtils;
import com.dalmenex.utils.DialogUtils;
import com.dalmenex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CodeDetailAct extends BaseMvpAct<CodeDetailPresenter> implements CodeDetailView {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.codeImg)
    ImageView codeImg;
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.realNameTv)
    TextView realNameTv;
    @BindView(R.id.useDetailTv)
    TextView useDetailTv;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.cardType)
    TextView cardType;
    @BindView(R.id.codeType)
    ImageView codeType;
    @BindView(R.id.cardLy)
    View cardLy;
    /**
     * Stays null when the activity is started without extras, because initView is then never
     * called.
     */
    private CodeDetailBean codeDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.code_detail;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected CodeDetailPresenter createPresenter() {
        return mPresenter = new CodeDetailPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        titleTv.setText("收款码信息");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            codeDetailBean = (CodeDetailBean) bundle.getSerializable("bean");
            initView();
        }
    }

    private void initView() {
        // Each of types 2, 3 and 6 sets its own icon and encodes the link into a square QR bitmap
        // of 120dp, drawn in black. Any other type leaves both images as the layout has them.
        switch (codeDetailBean.getQrcode_type()) {
            case 2:
                codeType.setImageResource(R.mipmap.weixin);
                codeImg.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(codeDetailBean.getQrcode_link(), ConvertUtils.dp2px(120), Color.BLACK));
                break;
            case 3:
                codeType.setImageResource(R.mipmap.zihfubao);
                codeImg.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(codeDetailBean.getQrcode_link(), ConvertUtils.dp2px(120), Color.BLACK));
                break;
            case 6:
                codeType.setImageResource(R.mipmap.szrmb);
                codeImg.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(codeDetailBean.getQrcode_link(), ConvertUtils.dp2px(120), Color.BLACK));
                break;
        }
        accountTv.setText(codeDetailBean.getQrcodename());
        nickNameTv.setText(codeDetailBean.getQrcodenick());
        realNameTv.setText(codeDetailBean.getQrcodetruename());
        String limit;
        // A limit of "0" is shown as unlimited. For example, todaymoney "150" with limit "0" reads
        // "150/不限", and with limit "500" it reads "150/500".
        if(codeDetailBean.getLimitamount().equals("0")){
            limit="不限";
        }else{
            limit=codeDetailBean.getLimitamount();
        }
        useDetailTv.setText(codeDetailBean.getTodaymoney() + "/" + limit);
        // An is_enable of 0 or 2 hides the toggle button entirely.
        if (codeDetailBean.getIs_enable() == 0 || codeDetailBean.getIs_enable() == 2) {
            submit.setVisibility(View.GONE);
        }
        // The delete icon is drawn on rightTv only when the code is unlocked or is_enable is 0.
        // The click binding on rightTv does not depend on this.
        if (codeDetailBean.getIs_lock() == 0 || codeDetailBean.getIs_enable() == 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shanchu);
            rightTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // An is_lock of 0 labels the button to start receiving. Any other value labels it to stop
        // receiving.
        if(codeDetailBean.getIs_lock()==0){
            submit.setText("开启收款");
        }else{
            submit.setText("关闭收款");
        }
        // The card-type row appears only when CommonUtils.isHF() is true and the type is 3. An
        // isbigsmall of 1, 2 or 3 maps to large, small or unlimited. Other values leave the
        // layout's text.
        if(CommonUtils.isHF()&&codeDetailBean.getQrcode_type()==3){
            cardLy.setVisibility(View.VISIBLE);
            if(codeDetailBean.getIsbigsmall()==1){
                cardType.setText("大额卡");
            }else if(codeDetailBean.getIsbigsmall()==2){
                cardType.setText("小额卡");
            }else if(codeDetailBean.getIsbigsmall()==3){
                cardType.setText("不限");
            }

        }
    }

    @Override
    public void delete() {
        ToastUtils.showShort("删除成功");
        // Broadcasts CommEvent 110 on the default EventBus before closing, so other screens can
        // react to the deletion.
        EventBus.getDefault().post(new CommEvent(110));
        exitAct();
    }

    @OnClick({R.id.rightTv, R.id.editTv,R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editTv:
                // With no bean there is nothing to hand to the editor, so this stops with a toast.
                if(codeDetailBean==null){
                    ToastUtils.showShort("信息为空");
                    return;
                }
                Intent it = new Intent(this, EditCodeAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", codeDetailBean);
                it.putExtras(bundle);
                ActivityUtils.startActivity(it);
                // This screen closes after launching the editor, so backing out of the editor does
                // not return to these old details.
                exitAct();
                break;
            case R.id.rightTv:
                // The delete request is sent only from the dialog's confirm callback.
                DialogUtils.defaultDialog("提示", "是否删除二维码?", this, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirmClick() {
                        mPresenter.delCode(codeDetailBean.getId());
                    }
                });
                break;
            case R.id.submit:
                // Sends the current is_lock value together with the code id. The presenter reports
                // back through openOrclose.
                mPresenter.openOrclose(codeDetailBean.getIs_lock(),codeDetailBean.getId());
                break;
        }
    }

    @Override
    public void openOrclose(int id) {
        ToastUtils.showShort("成功");
        // CommEvent 112 carries the id passed back by the presenter.
        EventBus.getDefault().post(new CommEvent(112, id));

        exitAct();
    }
}
