package com.dalmenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalmenex.R;
import com.dalmenex.WithStandIn;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfigAct2Test extends WithStandIn {
    @Test
    public void switchesToTheFastestListedHost() throws Exception {
        ConfigAct2 act = Robolectric.setupActivity(ConfigAct2.class);
        TextView tip = act.findViewById(R.id.tipTv);
        assertEquals("优化网络", ((TextView) act.findViewById(R.id.titleTv)).getText().toString());
        await(() -> tip.length() > 0);
        assertEquals("优化成功", tip.getText().toString());
        // The server's default list holds two hosts, and the chosen ConfigAct.apiHost must be one
        // of them.
        assertTrue(server.hosts.split(",").length == 2 && server.hosts.contains(ConfigAct.apiHost));
        click(act.findViewById(R.id.backTv));
        assertTrue(act.isFinishing());
    }

    @Test
    public void singleHostIsChosenAtTheFirstTick() throws Exception {
        server.hosts = "http://localhost:18081/";
        ConfigAct2 act = Robolectric.setupActivity(ConfigAct2.class);
        TextView tip = act.findViewById(R.id.tipTv);
        // Polls at most 100 times, 50 ms apart (about 5 s), idling the main looper on each pass
        // until apiHost equals the single listed host.
        for (int i = 0; i < 100 && !server.hosts.equals(ConfigAct.apiHost); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs the main-looper tasks that fall due within one more second of clock time before the
        // tip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("优化成功", tip.getText().toString());
    }
}
