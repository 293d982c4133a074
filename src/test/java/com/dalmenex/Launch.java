/*
 * Drives the launcher screen in Robolectric and reports its outcome on standard output.
 */
package com.dalmenex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
        // Not a WithStandIn subclass, so no server is started here; only the static await is
        // borrowed.
        ConfigAct act = Robolectric.setupActivity(ConfigAct.class);
        TextView tip = act.findViewById(R.id.tipTv);
        // tipTv getting any text marks ConfigAct's startup as done.
        WithStandIn.await(() -> tip.length() > 0);
        // Null when ConfigAct started nothing, printed as "nothing".
        Intent next = shadowOf(act).getNextStartedActivity();
        System.out.println("tipTv: " + tip.getText());
        System.out.println("opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        System.out.println("ConfigAct finishing: " + act.isFinishing());
    }
}
