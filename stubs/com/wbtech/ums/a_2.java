package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK: logs each event under the tag "ums" instead of sending it. */
public class a_2 {

    public static void a(Context context, String event) {
        Log.i("ums", event);
    }
}
