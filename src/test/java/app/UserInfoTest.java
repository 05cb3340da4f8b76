package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;

import app.ui.setting.SettingFragment;
import model.UserResponse;
import stubs.AccountServer;
import utils.UserManager;
import utils.UserUtils;

/**
 * User info from the stand-in account server, started on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AccountServer.start(0, Path.of("stubs/users.tsv"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static SettingFragment start(String token, int port) {
        Hawk.put("user_server", "http://127.0.0.1:" + port);
        Hawk.put("user_token", token);
        return new Screen().fragment;
    }

    private static void storeOldUser() {
        UserManager.setUser(new Gson().fromJson("{\"code\":1,\"serverTime\":\"1700086400\",\"data\":{\"info\":{\"nickName\":\"Old\"}}}", UserResponse.class));
    }

    @Test
    public void knownTokenShowsUser() {
        SettingFragment f = start("alice-token", server.getAddress().getPort());
        Screen.until(() -> f.binding.nickName.getText().toString().equals("Alice"));
        long days = (Long.parseLong(UserManager.getUser().getServerTime()) - 1700000000L) / 86400;
        assertEquals("已加入" + days + "天", f.binding.createTime.getText().toString());
        assertEquals(UserUtils.formatVipEnd(1900000000L), f.binding.vipEndTime.getText().toString());
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/avatar/alice.png", UserUtils.buildAvatarUrl("/avatar/alice.png"));
    }

    @Test
    public void vipBeyondFiveYearsIsPermanent() {
        SettingFragment f = start("forever-token", server.getAddress().getPort());
        Screen.until(() -> f.binding.vipEndTime.getText().toString().equals("尊敬的永久会员"));
    }

    @Test
    public void unknownTokenClearsUserForNextDraw() {
        storeOldUser();
        SettingFragment f = start("nobody", server.getAddress().getPort());
        assertEquals("Old", f.binding.nickName.getText().toString());
        Screen.until(() -> UserManager.getUser() == null);
        f.onHiddenChanged(false);
        assertEquals("未登录", f.binding.nickName.getText().toString());
        assertEquals("登录后查看", f.binding.vipEndTime.getText().toString());
    }

    @Test
    public void serverDownShowsToastAndKeepsScreen() throws Exception {
        HttpServer stopped = AccountServer.start(0, Path.of("stubs/users.tsv"));
        stopped.stop(0);
        storeOldUser();
        SettingFragment f = start("alice-token", stopped.getAddress().getPort());
        Screen.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals("Old", UserManager.getUser().getData().getInfo().getNickName());
        assertEquals("Old", f.binding.nickName.getText().toString());
    }
}
