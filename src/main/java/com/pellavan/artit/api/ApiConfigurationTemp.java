package com.pellavan.artit.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The same as ApiConfiguration, on Urls.SERVER_URL_Temp: the Retrofit instance of the calls that
 * go to that server (PayU hash, order delivery, content pages).
 */
public class ApiConfigurationTemp {
    private static ApiConfigurationTemp ourInstance = new ApiConfigurationTemp();

    private final OkHttpClient client = new OkHttpClient.Builder().build();
    private Retrofit retrofit;
    private String baseUrl;

    public static ApiConfigurationTemp getInstance() {
        return ourInstance;
    }

    /**
     * The Retrofit instance is kept while Urls.SERVER_URL_Temp stays the same and made anew when it
     * changes.
     */
    public synchronized Retrofit getApiBuilder() {
        if (retrofit == null || !Urls.SERVER_URL_Temp.equals(baseUrl)) {
            baseUrl = Urls.SERVER_URL_Temp;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
