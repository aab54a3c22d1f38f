package com.calmetix.android.api;

import android.content.Context;

import com.calmetix.android.Constants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {

    /**
     * Builds a new Retrofit instance and a new OkHttpClient on every call; the Context argument is
     * not used. The system property api.base.url, when set, points it at another server.
     */
    public static Retrofit build(Context c) {

        OkHttpClient.Builder client = new OkHttpClient.Builder();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", Constants.API_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
    }
}
