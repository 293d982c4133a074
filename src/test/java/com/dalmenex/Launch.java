package com.dalmenex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.dalmenex.ui.ConfigAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher activity against the running stand-in API server (see README); not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ConfigAct act = Robolectric.setupActivity(ConfigAct.class);
        TextView tip = act.findViewById(R.id.tipTv);
        for (int i = 0; i < 100 && tip.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        Intent next = shadowOf(act).getNextStartedActivity();
        System.out.println("tipTv: " + tip.getText());
        System.out.println("opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        System.out.println("ConfigAct finishing: " + act.isFinishing());
    }
}
