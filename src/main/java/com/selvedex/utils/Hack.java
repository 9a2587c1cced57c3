package com.selvedex.utils;

/**
 * One intruder record: the front picture's path, the package of the app being opened, and the time.
 */
public class Hack {
    String path, app, timestamp;

    public Hack(String path, String app, String timestamp) {
        this.path = path;
        this.app = app;
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public String getApp() {
        return app;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
