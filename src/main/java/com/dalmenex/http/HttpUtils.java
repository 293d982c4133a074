/*
 * Loads the host list with a plain blocking OkHttp call, independent of RetrofitFactory, run on an
 * io thread and delivered to the observer on the main thread.
 */
package com.dalmenex.http;

import com.dalmenex.App;
import com.dalmenex.R;
import com.dalmenex.base.BaseStringObserver;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    /** Fetches the comma-separated API host list from the config_url setting. */
    public static void getApiConfig(BaseStringObserver observer) {
        final String url = App.context.getString(R.string.config_url);
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                // A non-2xx reply becomes an error whose message, e.g. "HTTP 404", reaches the
                // observer's onError.
                if (!response.isSuccessful()) {
                    throw new Exception("HTTP " + response.code());
                }
                // trim drops a trailing newline or spaces around the list.
                return response.body().string().trim();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
