/*
 * Requests the config on start and adds YuanfenFragment once the callback runs on the main thread,
 * whether the request succeeds or fails. On success the parsed reply is stored in YYApplication
 * before the fragment is added.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.R;
import com.app.YYApplication;
import com.app.a.RequestApi;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.fragment.YuanfenFragment;
import com.yy.util.e.RequestCallback;

/** The launcher: asks for the config, then shows YuanfenFragment. */
public class HomeActivity extends FragmentActivity implements RequestCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestApi.getInstance().getConfigInfo(GetConfigInfoResponse.class, this);
    }

    private void showYuanfen() {
        // No setContentView is called, so the fragment goes straight into the window's content
        // view.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new YuanfenFragment()).commit();
    }

    public void showWebViewDialogActivity2(String url, String title, String flag) {
        // Only this flag raises the recheck flag; any other flag just opens the page.
        if ("webview_flag_yuanfen".equals(flag)) {
            YYApplication.getInstance().setYuanfenRecheck(1);
        }
        startActivity(new Intent(this, WebViewDialogActivity.class)
                .putExtra("url", getString(R.string.server_url) + url)
                .putExtra("title", title));
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The cast holds because this activity's only request is getConfigInfo with this class.
        YYApplication.getInstance().setConfigInfo((GetConfigInfoResponse) object);
        showYuanfen();
    }

    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
        // The stored config stays as it was, which is null on a first start.
        showYuanfen();
    }
}
