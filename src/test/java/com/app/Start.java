/*
 * Runs the app against a local server on port 8089 whose config enables isLotSign and
 * isLotTelephoneBill, with agency status 1, and waits for replies to settle. It then prints both
 * tabs' text and colour, the content fragment shown and the sign icon state, and asserts nothing.
 */
package com.app;

import android.widget.TextView;

import com.app.server.AppServer;
import com.app.ui.activity.HomeActivity;
import com.app.ui.fragment.YuanfenFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the server stand-in and the app, then prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(8089);
        server.isLotSign = server.isLotTelephoneBill = server.agencyStatus = 1;
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        YuanfenFragmentTest.settle();
        server.stop();
        for (int id : new int[] {R.id.tv_yuanfen_image, R.id.tv_yuanfen_video}) {
            TextView tab = activity.findViewById(id);
            // Masking drops the alpha byte, so 0xfff25e3d prints as #f25e3d.
            System.out.printf("tab %s: #%06x%n", tab.getText(), tab.getCurrentTextColor() & 0xffffff);
        }
        System.out.println("content shown: " + activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_yuanfen_content).getClass().getSimpleName());
        System.out.println("sign icon: " + YuanfenFragmentTest.icon(activity));
    }
}
