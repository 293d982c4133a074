package com.dalmenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalmenex.LoginAct;
import com.dalmenex.R;
import com.dalmenex.WithStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfigActTest extends WithStandIn {
    @Test
    public void picksAListedHostAndOpensLogin() throws Exception {
        ConfigAct act = Robolectric.setupActivity(ConfigAct.class);
        TextView tip = act.findViewById(R.id.tipTv);
        await(() -> act.isFinishing());
        assertEquals("初始化成功", tip.getText().toString());
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.hosts.split(",").length == 2 && server.hosts.contains(ConfigAct.apiHost));
        assertEquals("1.0.0", ((TextView) act.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void failsWhenNoHostAnswers() throws Exception {
        // Replaces the server's list with two hosts meant not to answer, so the activity must end
        // on its failure tip.
        server.hosts = "http://localhost:18088/,http://localhost:18089/";
        ConfigAct act = Robolectric.setupActivity(ConfigAct.class);
        TextView tip = act.findViewById(R.id.tipTv);
        await(() -> tip.length() > 0);
        assertEquals("初始化失败,请尝试重新启动app.......2", tip.getText().toString());
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }
}
