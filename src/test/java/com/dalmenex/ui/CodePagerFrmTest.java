/*
 * Hosts CodePagerFrm in a bare FragmentActivity and checks its tab titles, the add popup's
 * position and that removing it leaves no fragments.
 */
package com.dalmenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmenex.R;
import com.dalmenex.WithStandIn;
import com.dalmenex.utils.ConvertUtils;
import com.dalmenex.utils.ScreenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CodePagerFrmTest extends WithStandIn {
    @Test
    public void tabsFollowThePagerAndAddOpensThePopup() {
        FragmentActivity act = Robolectric.setupActivity(FragmentActivity.class);
        CodePagerFrm frm = new CodePagerFrm();
        // commitNow creates the view synchronously, so the bound fields are usable right after.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frm).commitNow();
        // The indicator's first child holds a container whose children are the title views, one
        // per page.
        ViewGroup titles = (ViewGroup) ((ViewGroup) frm.magicIndicator.getChildAt(0)).getChildAt(0);
        TextView second = (TextView) titles.getChildAt(1);
        assertEquals("收款卡", second.getText().toString());
        click(second);
        assertEquals(1, frm.viewPager.getCurrentItem());
        // The selected title turns to R.color.news and the other back to black.
        assertEquals(ContextCompat.getColor(act, R.color.news), second.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(act, R.color.black), ((TextView) titles.getChildAt(0)).getCurrentTextColor());

        click(frm.getView().findViewById(R.id.rightTv));
        // Robolectric records the latest popup shown anywhere in the app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        int x = ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).x;
        // Right edge 4 dp inside the screen: 720 px wide at density 2, a 300 px popup gives x =
        // 720 − 300 − 8 = 412.
        assertEquals(ScreenUtils.getScreenWidth() - popup.getWidth() - ConvertUtils.dp2px(4), x);

        // The pages belong to the pager fragment and leave with it.
        act.getSupportFragmentManager().beginTransaction().remove(frm).commitNow();
        assertTrue(act.getSupportFragmentManager().getFragments().isEmpty());
    }
}
