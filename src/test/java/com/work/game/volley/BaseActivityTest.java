/*
 * Robolectric tests of how BaseActivity handles three kinds of failure, each driven through its
 * httpClient against a local ApiStandIn server. A refusal's message must be shown as a toast, a
 * 401 must finish the screen and start WXEntryActivity, and an unreachable host must show the
 * network toast. Replies arrive on Volley threads, so each test polls with Idle.until, which runs
 * the main looper for up to 10 s.
 */
package com.work.game.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galririo.jysdingh.wxapi.WXEntryActivity;
import com.work.game.home.ui.model.vo.BaseVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import backend.ApiStandIn;
import network.HttpClient;
import testing.Idle;

/**
 * How a screen hears the kinds of failure the networking reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Each test gets a new server, whose state starts from a new Store.
     */
    private ApiStandIn api;
    private BaseActivity screen;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // stop also clears API_BASE_URL, which removes the closed-port value set by the last test
        // before the next test starts.
        api.stop();
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() {
        BaseVo vo = new BaseVo();
        // The test relies on no good in the server's store having id 999; the lookup then refuses
        // with code 500 and the message checked below.
        vo.setId("999");
        screen.httpClient.request(screen, null, 1, 1, "https://api.service.example/pro/good", screen.jsonSerializer.toParams(vo), true);

        // Polling stops as soon as any toast exists; after the 10 s limit until returns false and
        // the assertion fails.
        assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        // A 401 is expected here: ApiStandIn answers every path past the login ones with code 401
        // when the request has no token or the user is logged out.
        screen.httpClient.request(screen, null, 1, 1, "https://api.service.example/app_info/code", "", true);

        // Finishing is the sign that BaseActivity has handled the expired login.
        assertTrue(Idle.until(screen::isFinishing));
        // getNextStartedActivity returns and removes the oldest recorded started intent, which
        // must be the login screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnreachableHostShowsTheNetworkToast() throws IOException {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This overrides the server's address for the request below; tearDown clears it again.
        System.setProperty(HttpClient.API_BASE_URL, "http://127.0.0.1:" + closedPort);
        screen.httpClient.request(screen, null, 1, 1, "https://api.example/config/info", "{}", true);

        assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("网络不稳定请重试", ShadowToast.getTextOfLatestToast());
    }
}
