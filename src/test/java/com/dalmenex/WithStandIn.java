package com.dalmenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiServer;

import com.dalmenex.event.CommEvent;
import com.dalmenex.http.RetrofitFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs each test against a fresh stand-in API server on 18080 (the config_url port) and 18081. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithStandIn {
    protected ApiServer server;
    protected final List<CommEvent> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(18080, 18081);
        RetrofitFactory.refreshCreate("http://localhost:18080/");
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(CommEvent event) {
        events.add(event);
    }

    /** Lets replies arrive and the main looper run, 200 ms of its clock a step, until done or 20 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Clicks and idles the main looper, which ButterKnife's debounced clicks need. */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
