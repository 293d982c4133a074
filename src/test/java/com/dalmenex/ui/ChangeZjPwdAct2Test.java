/*
 * Exercises ChangeZjPwdAct2 end to end against the test server: the SMS button and its countdown,
 * the client-side checks, a refused code and the bind-account link.
 */
package com.dalmenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenex.R;
import com.dalmenex.WithStandIn;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChangeZjPwdAct2Test extends WithStandIn {
    private ChangeZjPwdAct2 act;

    private void fill(String loginPwd, String code, String pwd1, String pwd2) {
        // Each call builds a new, resumed activity, so a test can fill it several times.
        act = Robolectric.setupActivity(ChangeZjPwdAct2.class);
        ((EditText) act.findViewById(R.id.loginpwdEt)).setText(loginPwd);
        ((EditText) act.findViewById(R.id.codeEt)).setText(code);
        ((EditText) act.findViewById(R.id.pwd1)).setText(pwd1);
        ((EditText) act.findViewById(R.id.pwd2)).setText(pwd2);
    }

    @Test
    public void resetsTheFundPasswordWithTheSentCode() throws Exception {
        fill("123456", "", "222222", "222222");
        assertEquals("重置资金密码", ((TextView) act.findViewById(R.id.titleTv)).getText().toString());
        TextView getCode = act.findViewById(R.id.getCode);
        click(getCode);
        // Disabled at once, before any reply arrives.
        assertFalse(getCode.isEnabled());
        // lastCode is the code the test server issued for getSms.
        await(() -> server.lastCode != null);
        ((EditText) act.findViewById(R.id.codeEt)).setText(server.lastCode);
        click(act.findViewById(R.id.submit));
        await(() -> act.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The test server's user record now holds the new password.
        assertEquals("222222", server.user.get("zjpwd"));
        // Advancing the main looper's clock 60 s guarantees the 60 000 ms timer has finished,
        // however much the awaits advanced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void checksStopTheRequest() {
        fill("", "1", "2", "2");
        click(act.findViewById(R.id.submit));
        // No await: the checks run synchronously on the click.
        assertEquals("登录密码不能为空", ShadowToast.getTextOfLatestToast());
        fill("123456", "1", "2", "3");
        click(act.findViewById(R.id.submit));
        assertEquals("新资金密码不一致", ShadowToast.getTextOfLatestToast());
        // No loading dialog appeared, so neither case reached a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        fill("123456", "000000x", "222222", "222222");
        click(act.findViewById(R.id.submit));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // isShowing is evaluated only when not finishing, so this also requires that some dialog
        // was shown; BasePresenter.send's onError dismissed it.
        assertFalse(act.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        // Still the test server's starting value.
        assertEquals("111111", server.user.get("zjpwd"));
    }

    @Test
    public void bindAccountGetsTheStoredUser() {
        // commit writes synchronously, so the stored user exists before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("userInfo", "{\"user\":\"" + server.user.get("user") + "\"}").commit();
        fill("", "", "", "");
        click(act.findViewById(R.id.bindAccountTv));
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(BindAccountAct.class.getName(), started.getComponent().getClassName());
        // The extra carries the stored user, the test server's user name.
        assertEquals("zhangsan", started.getStringExtra("account"));
    }
}
