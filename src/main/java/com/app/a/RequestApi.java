/*
 * Sends each GET request on its own new thread and parses the JSON reply with Gson into the
 * caller's class. It then posts the outcome to the main thread, so callbacks may touch views. The
 * three public methods differ only in the path appended to the server_url string resource.
 */
package com.app.a;

import android.os.Handler;
import android.os.Looper;

import com.app.R;
import com.app.YYApplication;
import com.google.gson.Gson;
import com.yy.util.e.RequestCallback;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/** The app's requests; replies reach the callback on the main thread. */
public class RequestApi {

    private static final RequestApi instance = new RequestApi();

    public static RequestApi getInstance() {
        return instance;
    }

    public void getConfigInfo(Class<?> type, RequestCallback callback) {
        request("/config/getConfigInfo", type, callback);
    }

    public void isHaveAgency(Class<?> type, RequestCallback callback) {
        request("/pay/isHaveAgency", type, callback);
    }

    public void isHaveService(Class<?> type, RequestCallback callback) {
        request("/pay/isHaveService", type, callback);
    }

    private void request(String url, Class<?> type, RequestCallback callback) {
        String address = YYApplication.getInstance().getString(R.string.server_url) + url;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(address).openStream(), "UTF-8")) {
                Object reply = new Gson().fromJson(reader, type);
                // The callback receives the path rather than the full address, for example
                // "/pay/isHaveAgency", so one callback can tell replies apart.
                main.post(() -> callback.onSuccess(url, reply));
            } catch (Exception e) {
                // Network and parse errors both end here, with errorNo -1.
                main.post(() -> callback.onFailure(url, e, -1, e.getMessage()));
            }
        }).start();
    }
}
