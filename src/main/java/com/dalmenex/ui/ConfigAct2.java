/*
 * Picks the fastest of several server addresses and hands it to RetrofitFactory, showing progress
 * on screen. onCreate starts a seconds counter and asks HttpUtils for a comma-separated address
 * list. initApiConfig then sends one selectmyip request per address and records each reply's delay
 * in apiMap. A one-second runnable calls checkApi, which picks the lowest delay once every address
 * has answered or the tenth tick arrives. The shared stopHandler flag ends both the selection loop
 * and the on-screen counter.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.dalmenex.R;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.BaseStringObserver2;
import com.dalmenex.comm.CommonUtils;
import com.dalmenex.http.HttpUtils;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConfigAct2 extends AppCompatActivity implements View.OnClickListener {



    private TextView titleTv, backTv,countTv,tipTv;
    private ImageView logoImg;
    /**
     * Maps each address to the milliseconds from timestamp until its selectmyip reply arrived; an
     * address that never answers is never added.
     */
    private Map<String,Long> apiMap=new HashMap<>();
    private   String[] apis;
    /**
     * Set once before the request loop, so every delay is measured from the same start: a start of
     * 1000 and a reply at 1350 give 350.
     */
    private long timestamp;

    //启动前10秒,若配置网络超过10秒,强制区最快api
    private  boolean stopHandler=false;
    private  int count=0;
    private static Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        public void run() {
            // count is the tick number since initApiConfig posted this runnable. That is the only
            // place it is first posted, so apis is already set when checkApi reads it.
            count++;
            checkApi();
            // Once checkApi sets stopHandler the loop ends; onDestroy also sets it, and it takes
            // effect on the next tick.
            if(!stopHandler){
                handler.postDelayed(this, 1000);
            }
        }
    };

    //时间计时器
    private  int timerCount=0;
    private static Handler timerHandler = new Handler();
    private Runnable timerRunnable = new Runnable() {
        public void run() {
            if(!stopHandler) {
                timerCount++;
                // Shows elapsed seconds to the user and freezes at the moment stopHandler turns
                // true.
                countTv.setText(String.valueOf(timerCount));
                timerHandler.postDelayed(this, 1000);
            }
        }
    };


    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor("#ffffff")
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.config_act2);
        backTv = findViewById(R.id.backTv);
        backTv.setOnClickListener(this);
        titleTv = findViewById(R.id.titleTv);
        titleTv.setText("优化网络");
        logoImg = findViewById(R.id.logoImg);
        logoImg.setImageResource(CommonUtils.getLogo());
        countTv=findViewById(R.id.countTv);
        tipTv=findViewById(R.id.tipTv);


        TextView version=findViewById(R.id.version);
        version.setText(AppUtils.getAppVersionName());

        // The counter begins one second after onCreate, whether or not the config request
        // succeeds.
        timerHandler.postDelayed(timerRunnable, 1000);


        HttpUtils.getApiConfig(new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                // An empty reply is reported as failure and initApiConfig is never called, so the
                // selection runnable is never posted.
                if(TextUtils.isEmpty(data)){
                    tipTv.setText("优化失败,请尝试重新启动app.......1");
                }else{
                    initApiConfig(data);
                }
            }

            @Override
            protected void onError(String errorCode) {
                tipTv.setText("优化失败,请尝试重新启动app...\n"+errorCode);
            }
        });
    }

    private void checkApi() {
        // Runs only once every address has a delay, or at exactly the tenth tick. With an empty
        // apis array (data made only of commas) it never fires, and ticking continues until
        // onDestroy.
        if(apis.length>0 && (apiMap.size()==apis.length || count==10)){
            stopHandler=true;
            long fastTime=0;
            String fastApi="";
            for(Map.Entry<String,Long> entry:apiMap.entrySet()){
                // An empty fastApi marks the first entry, so the starting fastTime of 0 is replaced.
                // Strict < keeps the earlier entry on a tie.
                if(TextUtils.isEmpty(fastApi) || entry.getValue()<fastTime){
                    fastApi=entry.getKey();
                    fastTime=entry.getValue();
                }
            }
            // Empty only when no address answered before the tenth tick, which leaves apiMap
            // empty.
            if(TextUtils.isEmpty(fastApi)){
                tipTv.setText("优化失败,请尝试重新启动app.......2");
            }else{
                System.out.println(JSON.toJSON(apiMap));
                // Example: apiMap {a=350, b=120} selects b.
                RetrofitFactory.refreshCreate(fastApi);
                tipTv.setText("优化成功");
            }
        }
    }

    private void initApiConfig(String data) {
        // split drops trailing empty strings, so "a,b," yields two entries.
        apis=data.split(",");
        handler.postDelayed(runnable, 1000);
        if(apis.length==1){
            //只有一个默认接口 直接刷新默认接口
            RetrofitFactory.refreshCreate(apis[0]);
            apiMap.put(apis[0], 0L); // stored with time 0, so the first tick selects it
        }else if(apis.length>1){
            timestamp = System.currentTimeMillis();
            for(int i=0;i<apis.length;i++){
                // Each request is created right after refreshCreate for its own address; all
                // requests go out back to back without waiting for replies.
                RetrofitFactory.refreshCreate(apis[i]);
                // finalI pins the loop index so the callback stores its delay under its own
                // address.
                final int finalI = i;
                RetrofitFactory.create().selectmyip()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseStringObserver2(false) {
                                @Override
                                public void onSuccess(String data) {
                                // A reply that arrives after stopHandler is set still enters
                                // apiMap but no longer changes the choice.
                                apiMap.put(apis[finalI], System.currentTimeMillis() - timestamp);
                                }
                        });
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Both runnables stop at their next tick; the posted callbacks are not removed here.
        stopHandler=true;
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backTv:
                finish();
                break;
        }
    }
}
