/*
 * Receives results from RequestApi, which calls only onSuccess and onFailure; the two progress
 * hooks default to doing nothing.
 */
package com.yy.util.e;

public interface RequestCallback {

    default void onResponeStart(String url) {
    }

    default void onLoading(String url, long total, long current) {
    }

    void onSuccess(String url, Object object);

    void onFailure(String url, Throwable error, int errorNo, String strMsg);
}
