package com.app;

import android.app.Application;

import com.app.model.response.GetConfigInfoResponse;

/** Keeps the config reply and the icon recheck flag. */
public class YYApplication extends Application {

    private static YYApplication instance;
    private GetConfigInfoResponse configInfo;
    private int yuanfenRecheck;

    public static YYApplication p() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public GetConfigInfoResponse B() {
        return configInfo;
    }

    public void a(GetConfigInfoResponse configInfo) {
        this.configInfo = configInfo;
    }

    public int n() {
        return yuanfenRecheck;
    }

    public void g(int yuanfenRecheck) {
        this.yuanfenRecheck = yuanfenRecheck;
    }
}
