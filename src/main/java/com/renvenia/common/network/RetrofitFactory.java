/*
 * Builds a typed API client that converts JSON bodies with Gson and returns calls as RxJava 2
 * observables.
 */
package com.renvenia.common.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    /**
     * Where the system property "school.api.url" is set, it replaces the given server, for
     * example with the stand-in server on this machine.
     */
    public static <T> T create(String url, Class<T> api) {
        // A new Retrofit is built on every call, and Retrofit rejects a base URL whose path does
        // not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("school.api.url", url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
