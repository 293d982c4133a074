/*
 * Covers the three code screens through their real requests: each test starts a screen with a
 * test-server record converted to its bean, acts on the views, waits for the reply and checks the
 * stored state, the toast and the CommEvent posted.
 */
package com.dalmenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmenex.R;
import com.dalmenex.WithStandIn;
import com.dalmenex.bean.BankDetailBean;
import com.dalmenex.bean.CodeDetailBean;
import com.dalmenex.utils.ConvertUtils;

import java.io.Serializable;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CodeDetailAct, EditCodeAct and EditBankCardAct, each started with a record of the stand-in as its bean. */
public class CodeScreensTest extends WithStandIn {
    private static <T extends Activity> T start(Class<T> screen, Map<String, String> record, Class<? extends Serializable> bean) {
        // A JSON round trip turns the server's string map into the bean, fastjson converting "2"
        // to int fields where the bean has them.
        Intent intent = new Intent().putExtra("bean", JSON.parseObject(JSON.toJSONString(record), bean));
        // setup runs create, start, resume and visible with this intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheCode() {
        // Codes "1", "2", "3" and card "7" are keys of the fresh test server's maps.
        CodeDetailAct act = start(CodeDetailAct.class, server.codes.get("2"), CodeDetailBean.class);
        // The type icon is checked by the resource it was created from.
        assertEquals(R.mipmap.zihfubao, shadowOf(((ImageView) act.findViewById(R.id.codeType)).getDrawable()).getCreatedFromResId());
        Bitmap qr = ((BitmapDrawable) ((ImageView) act.findViewById(R.id.codeImg)).getDrawable()).getBitmap();
        // Drawn 120 dp wide in pixels.
        assertEquals(ConvertUtils.dp2px(120), qr.getWidth());
        boolean black = false;
        // The diagonal crosses a QR code's top-left finder square, so any drawn code puts a black
        // pixel on it; a blank bitmap would not.
        for (int i = 0; i < qr.getWidth(); i++) black |= qr.getPixel(i, i) == Color.BLACK;
        assertTrue(black);
        // Code 2's limit is the "0" the editor later shows, here written as 不限.
        assertEquals("zs@example.com 张三丰 张三 80/不限 关闭收款 小额卡", text(act, R.id.accountTv) + " " + text(act, R.id.nickNameTv) + " "
                + text(act, R.id.realNameTv) + " " + text(act, R.id.useDetailTv) + " " + text(act, R.id.submit) + " " + text(act, R.id.cardType));
        // Index 0 is the left compound drawable: absent for code 2, present for code 3.
        assertNull(((TextView) act.findViewById(R.id.rightTv)).getCompoundDrawables()[0]);

        act = start(CodeDetailAct.class, server.codes.get("3"), CodeDetailBean.class);
        assertEquals(View.GONE, act.findViewById(R.id.submit).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.cardLy).getVisibility());
        assertEquals("0/500", text(act, R.id.useDetailTv));
        assertTrue(((TextView) act.findViewById(R.id.rightTv)).getCompoundDrawables()[0] != null);
    }

    @Test
    public void deleteAfterConfirming() throws Exception {
        CodeDetailAct act = start(CodeDetailAct.class, server.codes.get("1"), CodeDetailBean.class);
        // rightTv opens an AlertDialog; only its positive button sends delCode.
        click(act.findViewById(R.id.rightTv));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Finishing signals that the reply reached the view.
        await(() -> act.isFinishing());
        assertFalse(server.codes.containsKey("1"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // events is empty at the start of each test, so index 0 is this action's event.
        assertEquals(110, events.get(0).type);
    }

    @Test
    public void toggleFlipsTheLock() throws Exception {
        CodeDetailAct act = start(CodeDetailAct.class, server.codes.get("1"), CodeDetailBean.class);
        assertEquals("开启收款", text(act, R.id.submit));
        click(act.findViewById(R.id.submit));
        await(() -> act.isFinishing());
        // Stored 1 means 1 was sent, which the presenter sends only for a current is_lock of 0.
        assertEquals("1", server.codes.get("1").get("is_lock"));
        assertEquals(112, events.get(0).type);
        // The event carries the toggled code's id.
        assertEquals(1, events.get(0).id);
    }

    @Test
    public void editOpensTheEditorWhichStoresLimitAndSize() throws Exception {
        CodeDetailAct detail = start(CodeDetailAct.class, server.codes.get("2"), CodeDetailBean.class);
        click(detail.findViewById(R.id.editTv));
        // Editing hands over by intent and finishes the detail screen; the same intent then builds
        // the editor.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(detail.isFinishing());
        EditCodeAct act = Robolectric.buildActivity(EditCodeAct.class, next).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.cardType).getVisibility());
        assertTrue(((RadioButton) act.findViewById(R.id.rbSmall)).isChecked());
        // Code 2's limit arrives unchanged in the editor.
        assertEquals("0", text(act, R.id.maxQuotaEt));
        ((EditText) act.findViewById(R.id.maxQuotaEt)).setText("800");
        click(act.findViewById(R.id.rbBig));
        click(act.findViewById(R.id.submit));
        await(() -> act.isFinishing());
        assertEquals("800", server.codes.get("2").get("limitamount"));
        // rbBig maps to isbigsmall 1.
        assertEquals("1", server.codes.get("2").get("isbigsmall"));
        assertEquals(110, events.get(0).type);
    }

    @Test
    public void refusedEditShowsTheServersMessage() throws Exception {
        Map<String, String> unknown = server.codes.get("1");
        // An id the test server has no record for; the change lives only in this test's fresh
        // server.
        unknown.put("id", "99");
        EditCodeAct act = start(EditCodeAct.class, unknown, CodeDetailBean.class);
        click(act.findViewById(R.id.submit));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the screen open and the loading dialog dismissed, as in the password
        // test.
        assertFalse(act.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        // A refused edit posts no CommEvent.
        assertTrue(events.isEmpty());
    }

    @Test
    public void bankCardStoresLimitAndSize() throws Exception {
        EditBankCardAct act = start(EditBankCardAct.class, server.cards.get("7"), BankDetailBean.class);
        assertEquals("收款卡信息", text(act, R.id.titleTv));
        assertTrue(((RadioButton) act.findViewById(R.id.rbBig)).isChecked());
        ((EditText) act.findViewById(R.id.maxQuotaEt)).setText("");
        click(act.findViewById(R.id.rbSmall));
        click(act.findViewById(R.id.submit));
        await(() -> act.isFinishing());
        assertEquals("0", server.cards.get("7").get("limitamount"));
        // rbSmall maps to isbigsmall 2.
        assertEquals("2", server.cards.get("7").get("isbigsmall"));
        assertEquals(119, events.get(0).type);
    }
}
