/*
 * Launches HomeActivity under Robolectric against a local server on port 8089 and checks what it
 * builds. The checks cover tab colours and content, the sign icon chosen from config flags and pay
 * queries, the event and page each icon click gives, and the recheck on return. JUnit makes one
 * instance per test, so each test gets a fresh server with all fields 0, stopped in stopServer.
 */
package com.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.server.AppServer;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.WebViewDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YuanfenFragmentTest {

    private AppServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    public YuanfenFragmentTest() throws Exception {
        server = new AppServer(8089);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Twenty rounds of a 50 ms sleep followed by a main-looper idle, about one second in all, let
     * RequestApi's threads finish and then run the callbacks they posted.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Gives "hidden" for INVISIBLE and GONE alike; otherwise it gives the resource entry name of
     * the drawable behind the background, such as yuanfen_sign_icon.
     */
    public static String icon(Activity activity) {
        View icon = activity.findViewById(R.id.im_yuanfen_sign_icon);
        return icon.getVisibility() != View.VISIBLE ? "hidden" : activity.getResources()
                .getResourceEntryName(shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    private void launch() throws Exception {
        // Clearing both first lets each launch count only its own requests and read only its own
        // first event.
        server.requests.clear();
        ShadowLog.clear();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        settle();
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    private void clickIconAndComeBack() throws Exception {
        click(R.id.im_yuanfen_sign_icon);
        // Pausing and then resuming imitates leaving for the pay page and coming back; settle then
        // lets any recheck replies land.
        controller.pause().resume();
        settle();
    }

    private void assertColours(int image, int video) {
        assertEquals(image, ((TextView) activity.findViewById(R.id.tv_yuanfen_image)).getCurrentTextColor());
        assertEquals(video, ((TextView) activity.findViewById(R.id.tv_yuanfen_video)).getCurrentTextColor());
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_yuanfen_content);
    }

    private String event() {
        // get(0) throws if nothing was logged under "ums" since launch.
        return ShadowLog.getLogsForTag("ums").get(0).msg;
    }

    @Test
    public void startShowsImageTabAlsoWhenServerIsDown() throws Exception {
        // The second round runs after server.stop(), so the config request fails, yet the image
        // tab must still be selected and shown.
        for (int i = 0; i < 2; i++) {
            launch();
            assertColours(0xfff25e3d, 0xff999999);
            assertTrue(content() instanceof YuanFenNewUiTabFragment);
            server.stop();
        }
    }

    @Test
    public void tabsSwitchColoursAndContent() throws Exception {
        launch();
        Fragment image = content();
        click(R.id.tv_yuanfen_video);
        assertEquals("short_title_click", event());
        // Detaching and reattaching the screen fragment rebuilds its view, so the checks below
        // show the video selection survives that.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        screen.getFragmentManager().beginTransaction().detach(screen).attach(screen).commit();
        settle();
        assertColours(0xff999999, 0xfff25e3d);
        Fragment video = content();
        assertTrue(video instanceof VideoModuleFragment);
        assertTrue(image.isHidden());
        // On the second round the image tab is already selected; clicking it again must still
        // leave exactly two children in the frame.
        for (int i = 0; i < 2; i++) {
            click(R.id.tv_yuanfen_image);
            assertColours(0xfff25e3d, 0xff999999);
            assertFalse(image.isHidden());
            assertTrue(video.isHidden());
            assertEquals(2, ((ViewGroup) activity.findViewById(R.id.frame_yuanfen_content)).getChildCount());
        }
    }

    @Test
    public void signIconFollowsFlagsAndQueries() throws Exception {
        // isLotSign, isLotTelephoneBill, agency status, service status, requests sent; icon
        int[][] rows = {{0, 0, 1, 0, 1}, {1, 0, 0, 0, 2}, {0, 1, 0, 0, 2}, {1, 0, 1, 0, 2}, {0, 1, 1, 0, 3}, {1, 1, 1, 1, 3}};
        // Traced: row {0, 1, 1, 0, 3} sends three requests and shows yuanfen_sign_icon, while {1,
        // 1, 1, 1, 3} also sends three but stays hidden. Row {1, 0, 0, 0, 2} sends two and shows
        // yuanfen_unsign_icon, and {0, 0, 1, 0, 1}, with neither flag set, sends only the config
        // request.
        String[] icons = {"hidden", "yuanfen_unsign_icon", "hidden", "hidden", "yuanfen_sign_icon", "hidden"};
        for (int i = 0; i < rows.length; i++) {
            server.isLotSign = rows[i][0];
            server.isLotTelephoneBill = rows[i][1];
            server.agencyStatus = rows[i][2];
            server.serviceStatus = rows[i][3];
            launch();
            assertEquals(icons[i], icon(activity));
            assertEquals(rows[i][4], server.requests.size());
        }
    }

    @Test
    public void iconOpensPayPage() throws Exception {
        // isLotSign, isLotTelephoneBill and agency status, isLotEntrance; event and page
        int[][] rows = {{1, 0, 0}, {0, 1, 1}, {0, 1, 0}};
        // Row {1, 0, 0} gives ubt_yuanfen_package_icon and getPaySigningPop.gy. With
        // isLotTelephoneBill and agency status 1, isLotEntrance 1 or 0 picks getNofeeMessage.gy or
        // getPayGuide.gy.
        String[] events = {"ubt_yuanfen_package_icon", "ubt_phone_fee_icon", "ubt_phone_fee_icon"};
        String[] pages = {"/pay/getPaySigningPop.gy", "/pay/getNofeeMessage.gy", "/pay/getPayGuide.gy"};
        for (int i = 0; i < rows.length; i++) {
            server.isLotSign = rows[i][0];
            server.isLotTelephoneBill = server.agencyStatus = rows[i][1];
            server.isLotEntrance = rows[i][2];
            launch();
            click(R.id.im_yuanfen_sign_icon);
            assertEquals(events[i], event());
            Activity page = Robolectric.buildActivity(WebViewDialogActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            assertEquals("语音豆复购", page.getTitle().toString());
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("http://localhost:8089" + pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void returnFromPayPageRechecksIconUnlessQueryFails() throws Exception {
        server.isLotTelephoneBill = server.agencyStatus = 1;
        launch();
        // With the server down, the recheck on return fails and the icon must stay
        // yuanfen_sign_icon.
        server.stop();
        clickIconAndComeBack();
        assertEquals("yuanfen_sign_icon", icon(activity));
        // The new server on the same port takes over the field, so stopServer stops this one; its
        // service status of 1 must hide the icon.
        server = new AppServer(8089);
        server.agencyStatus = server.serviceStatus = 1;
        clickIconAndComeBack();
        assertEquals("hidden", icon(activity));
        // The flag that showWebViewDialogActivity2 raised must be back at 0 after a successful
        // recheck.
        assertEquals(0, YYApplication.getInstance().getYuanfenRecheck());
    }
}
