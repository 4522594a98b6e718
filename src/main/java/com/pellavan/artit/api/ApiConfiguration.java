package com.pellavan.artit.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.pellavan.artit.common.MyApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for ApiInterface on Urls.SERVER_URL, with Gson for the JSON answers.
 * The base URL is read when the builder is asked for, so setting Urls.SERVER_URL points every later
 * request at another server. One OkHttp client is shared by all requests. Answers are handed to the
 * callbacks on the main thread, as Retrofit does by itself on a device, so that they may touch the
 * screen.
 */
public class ApiConfiguration {
    private static ApiConfiguration ourInstance = new ApiConfiguration();

    private static final OkHttpClient client = new OkHttpClient.Builder().build();
    private Retrofit retrofit;
    private String baseUrl;

    public static ApiConfiguration getInstance() {
        return ourInstance;
    }

    /**
     * The Retrofit instance is kept while Urls.SERVER_URL stays the same and made anew when it changes.
     */
    public synchronized Retrofit getApiBuilder() {
        if (retrofit == null || !Urls.SERVER_URL.equals(baseUrl)) {
            baseUrl = Urls.SERVER_URL;
            retrofit = build(baseUrl);
        }
        return retrofit;
    }

    /** A Retrofit instance on baseUrl over the shared OkHttp client; ApiConfigurationTemp uses it too. */
    static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * True when the device has a connected network. It only asks the system; the server itself may
     * still be out of reach.
     */
    public static boolean CheckInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
