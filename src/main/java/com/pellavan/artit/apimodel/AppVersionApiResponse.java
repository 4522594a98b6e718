package com.pellavan.artit.apimodel;

/**
 * Answer of the version check. msg carries the version name of the current release (e.g. "1.0"),
 * which the splash screen compares with its own; showToggle is stored for the settings.
 */
public class AppVersionApiResponse {
    int status;
    String msg;
    String showToggle;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getShowToggle() {
        return showToggle;
    }
}
