package com.pellavan.artit;

import com.pellavan.artit.api.Urls;

import stubserver.StubServer;

/**
 * Starts the server stand-in (stubs/server, which stands in for the app's server) for a test and
 * points the app's base URLs at it: SERVER_URL and SERVER_URL_Temp at base + "app/", IMAGE_BASE_URL
 * at base. Each start has fresh state from the seed; stop it with {@link StubServer#stop()}.
 */
public class TestServer {

    public static StubServer start() {
        StubServer server = StubServer.start();
        String base = server.baseUrl();
        Urls.SERVER_URL = base + "app/";
        Urls.SERVER_URL_Temp = base + "app/";
        Urls.IMAGE_BASE_URL = base;
        return server;
    }
}
