package com.pellavan.artit.api;

import retrofit2.Retrofit;

/**
 * The same as ApiConfiguration, on Urls.SERVER_URL_Temp: the Retrofit instance of the calls that
 * go to that server (PayU hash, order delivery, content pages).
 */
public class ApiConfigurationTemp {
    private static ApiConfigurationTemp ourInstance = new ApiConfigurationTemp();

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
            retrofit = ApiConfiguration.build(baseUrl);
        }
        return retrofit;
    }
}
