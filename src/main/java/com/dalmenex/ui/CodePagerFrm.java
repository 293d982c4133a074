/*
 * Hosts two swipeable tabs, payment codes (CodeFrm) and payment cards (BankFrm_sk), in a
 * ViewPager. A MagicIndicator tab strip is built through CommonNavigator and bound to the pager,
 * so taps and swipes stay in sync. The right-hand button opens an AddCodeDialog popup near the top
 * right of the screen. The status and navigation bars are restyled when the tabs are built and
 * whenever the fragment is shown again.
 */
package com.dalmenex.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpFrm;
import com.dalmenex.presenter.CodeFrmPresenter;
import com.dalmenex.ui.home.CodeFrm;
import com.dalmenex.utils.AddCodeDialog;
import com.dalmenex.utils.ConvertUtils;
import com.dalmenex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CodePagerFrm extends BaseMvpFrm<CodeFrmPresenter> {
    /**
     * Filled in initTab. titles.length drives both the tab count and the adapter count, so it must
     * match the two fragments added here.
     */
    private List<Fragment> frmList = new ArrayList<>();
    private String[] titles = {"收款码", "收款卡"};
    /**
     * Never changed in this class, so the pager always opens on the first tab.
     */
    private int page = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.code_pager_frm;
    }

    /**
     * Resets the bar settings first, then applies dark status-bar text and a white navigation bar.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this).reset();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor("#ffffff").navigationBarDarkIcon(true).init();
    }

    @Override
    protected CodeFrmPresenter createPresenter() {
        return mPresenter = new CodeFrmPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The limit of 3 exceeds the two pages, so both fragments stay alive and neither is
        // rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(3);//防止刷新
        initTab(page);
    }

    /**
     * The parameter shadows the field of the same name and receives the same value from init. Each
     * call appends to frmList, and init calls it once.
     */
    private void initTab(int page) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal colour to the selected
                // colour as the pager scrolls between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getContext());
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setSingleLine(false);
                simplePagerTitleView.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(0), ConvertUtils.dp2px(20), ConvertUtils.dp2px(0));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.news));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap only moves the pager. The indicator follows through the
                        // ViewPagerHelper binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(context, R.color.news));
                // MODE_EXACTLY draws the underline at the fixed 60dp width set below, 2dp high,
                // instead of sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(2));
                indicator.setLineWidth(ConvertUtils.dp2px(60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which keeps the
        // highlight in step while swiping.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        frmList.add(new CodeFrm());
        frmList.add(new BankFrm_sk());
        // Uses the child fragment manager because these pages are nested inside this fragment.
        // getItem returns the instances already held in frmList by position.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return frmList.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        viewPager.setCurrentItem(page);
        initImmersionBar();
    }

    @OnClick(R.id.rightTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightTv:
                AddCodeDialog addCodeDialog = new AddCodeDialog(getContext());
                // x is the screen width minus the popup width minus 4dp, which puts the popup's
                // right edge 4dp from the screen edge. For example, a 1080px screen, a 400px popup
                // and 12px for 4dp give x = 668. y is fixed at 80dp.
                addCodeDialog.showPopupWindow(ScreenUtils.getScreenWidth() - addCodeDialog.getWidth() - ConvertUtils.dp2px(4), ConvertUtils.dp2px(80));
                break;
        }
    }

    /**
     * Left empty: all setup happens in init.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the bar styling when the fragment becomes visible again, since another screen
        // may have changed it.
        if (!hidden) {
            initImmersionBar();
        }
    }
}
