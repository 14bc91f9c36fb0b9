/*
 * Keeps app-wide state on the Application object: a static instance set in onCreate, the config
 * reply HomeActivity stores on success, and an int flag HomeActivity raises to 1 before opening
 * the pay page.
 */
package com.app;

import android.app.Application;

import com.app.model.response.GetConfigInfoResponse;

/** Keeps the config reply and the icon recheck flag. */
public class YYApplication extends Application {

    private static YYApplication instance;
    private GetConfigInfoResponse configInfo;
    private int yuanfenRecheck;

    public static YYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public GetConfigInfoResponse getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(GetConfigInfoResponse configInfo) {
        this.configInfo = configInfo;
    }

    public int getYuanfenRecheck() {
        return yuanfenRecheck;
    }

    public void setYuanfenRecheck(int yuanfenRecheck) {
        this.yuanfenRecheck = yuanfenRecheck;
    }
}
