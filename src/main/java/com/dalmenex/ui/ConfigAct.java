/*
 * Startup screen that fetches a comma-separated list of API hosts and picks the host that answers
 * fastest. It points RetrofitFactory at that host, then opens LoginAct. Two one-second loops run
 * on static handlers. timerRunnable ticks the visible counter from creation, while runnable starts
 * once the list arrives and calls checkApi until it decides. The shared stopHandler flag ends both
 * loops, since each checks it before reposting. Probe replies and checks both run on the main
 * thread, so apiMap is filled and read there.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.LoginAct;
import com.dalmenex.R;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.BaseStringObserver2;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.http.HttpUtils;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.ActivityUtils;
import com.dalmenex.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConfigAct extends AppCompatActivity {
    private ImageView logoImg;
    /**
     * Maps each host that answered to its response time in milliseconds since timestamp. Hosts
     * that failed or have not answered yet are absent.
     */
    private Map<String, Long> apiMap = new HashMap<>();
    /**
     * Static, so these handlers are shared by every instance of this activity.
     */
    private static Handler handler = new Handler();
    private static Handler timerHandler = new Handler();
    private boolean stopHandler = false;
    /**
     * Counts the checker's ticks since the host list arrived. At 10, checkApi stops waiting and
     * decides with whatever has answered.
     */
    private int count = 0;
    private TextView countTv;
    private TextView tipTv;
    private String[] apis;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Incremented before the check, so the tenth run sees count == 10.
            count++;
            checkApi();
            if (!stopHandler) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private int timerCount = 0;
    /**
     * timerCount only drives the visible seconds counter and starts as soon as the screen is
     * created.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            timerCount++;
            countTv.setText(String.valueOf(timerCount));
            if (!stopHandler) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };
    public static String apiHost = "";
    /**
     * A single start time shared by all probes, so their measured times can be compared directly.
     */
    private long timestamp;

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .navigationBarColor("#eeeeee")
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.line2)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.config_act);

        logoImg = findViewById(R.id.logoImg);
        logoImg.setImageResource(CommonUtils.getLogo());
        countTv = findViewById(R.id.countTv);
        tipTv = findViewById(R.id.tipTv);
        TextView version = findViewById(R.id.version);
        version.setText(AppUtils.getAppVersionName());
        // The counter starts before the config request, so it also covers the time spent waiting
        // for the host list.
        timerHandler.postDelayed(timerRunnable, 1000);
        HttpUtils.getApiConfig(new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                // An empty reply shows failure and never starts the checker. Only the visible
                // counter keeps ticking.
                if (TextUtils.isEmpty(data)) {
                    tipTv.setText("初始化失败,请尝试重新启动app.......1");
                } else {
                    initApiConfig(data);
                }
            }

            @Override
            protected void onError(String errorCode) {
                tipTv.setText("初始化失败,请尝试重新启动app...\n" + errorCode);
            }
        });
    }

    private void checkApi() {
        // Decides once every host has answered or ten ticks have passed. For example, with 3 hosts
        // of which 2 answer within ten seconds, it decides at count 10 between those 2. If none
        // answered, fastApi stays empty and the failure text is shown.
        if (apis.length > 0 && (apiMap.size() == apis.length || count == 10)) {
            stopHandler = true;
            String fastApi = "";
            long fastTime = 0;
            for (Map.Entry<String, Long> entry : apiMap.entrySet()) {
                // Keeps the entry with the smallest time, and the first entry is always taken
                // because fastApi starts empty. For example, {a:320, b:150} yields b.
                if (TextUtils.isEmpty(fastApi) || entry.getValue() < fastTime) {
                    fastApi = entry.getKey();
                    fastTime = entry.getValue();
                }
            }
            if (TextUtils.isEmpty(fastApi)) {
                tipTv.setText("初始化失败,请尝试重新启动app.......2");
            } else {
                System.out.println(JSON.toJSON(apiMap));
                tipTv.setText("初始化成功");
                // Retrofit is re-pointed here because the probe loop left it on the last host in
                // the list.
                RetrofitFactory.refreshCreate(fastApi);
                ActivityUtils.startActivity(LoginAct.class);
                ActivityUtils.finishToActivity(LoginAct.class, false);
            }

        }
    }

    private void initApiConfig(String data) {
        // Splits on commas only, with no trimming, so spaces around a host stay part of it.
        apis = data.split(",");
        // The checker's first run happens one second after the list arrives.
        handler.postDelayed(runnable, 1000);
        if (apis.length == 1) {
            // A single host needs no probe. Recording it with time 0 makes the map size equal
            // apis.length, so the first check proceeds with it.
            RetrofitFactory.refreshCreate(apis[0]);
            // a single api needs no speed test, so it counts as the fastest one
            apiMap.put(apis[0], 0L);
        } else if (apis.length > 1) {
            // Stamped once before all requests go out, rather than per request.
            timestamp = System.currentTimeMillis();
            for (int i = 0; i < apis.length; i++) {
                //初始化retrofit
                RetrofitFactory.refreshCreate(apis[i]);
                // Copied into a final local so the callback can record which host answered.
                final int finalI = i;
                RetrofitFactory.create().selectmyip().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseStringObserver2(false) {
                            @Override
                            public void onSuccess(String data) {
                                // The callback runs on the main thread because of observeOn, the
                                // same thread on which checkApi reads the map.
                                apiMap.put(apis[finalI], System.currentTimeMillis() - timestamp);
                            }

                            @Override
                            protected void onError(String errorCode) {
                                // A failed probe records nothing, so that host can never be
                                // picked.
                                super.onError(errorCode);
                            }
                        });
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops both loops from reposting. A run that is already queued still fires once, sees the
        // flag and does not schedule again.
        stopHandler = true;
        super.onDestroy();
    }
}
