/*
 * Holds the one Api proxy; it is null until refreshCreate runs, and create() returns whatever the
 * latest call built.
 */
package com.dalmenex.http;

import com.dalmenex.ui.ConfigAct;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {
    private static Api api;

    /** Points every later create() at host, e.g. "http://localhost:18080/", kept in ConfigAct.apiHost. */
    public static void refreshCreate(String host) {
        ConfigAct.apiHost = host;
        // Retrofit rejects a base URL whose path does not end in "/".
        api = new Retrofit.Builder().baseUrl(host)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    public static Api create() {
        return api;
    }
}
