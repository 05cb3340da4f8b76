/*
 * Robolectric tests of loading a config, a live config, a wallpaper, a picked file and a proxy
 * from the settings screen. Before each test, a local HttpServer serves the byte arrays in files
 * by path. Requests sent to it as a proxy must carry Basic auth, and it records the header it
 * gets. The ok helper opens a dialog, types text, presses OK and waits for the loading dialog to
 * close, then returns the latest toast, which is null when the action showed none. RefreshEvents
 * posted on EventBus are collected in events, so each test can check which refreshes ran.
 */
package app;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lvdoui.android.phone.App;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.yscvip.phone.box.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import event.RefreshEvent;
import manager.ItemManager;
import manager.PlayHandler;
import model.PlayAction;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * A config listing two DoH servers, A and B; loading it adds their names after "System".
     */
    static final String JSON = "{\"doh\":[{\"name\":\"A\",\"url\":\"https://a/dns-query\"},{\"name\":\"B\",\"url\":\"https://b/dns-query\"}]}";

    HttpServer server;
    String base;
    Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Written on the server's thread and read on the test thread, so it is volatile.
     */
    volatile String auth;
    /**
     * The type of each RefreshEvent, in the order posted.
     */
    List<Integer> events = new ArrayList<>();

    @Subscribe
    public void on(RefreshEvent e) {
        events.add(e.type);
    }

    // Serves files by path. Asked as a proxy (absolute URI), it wants Basic auth first.
    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // A proxy client sends an absolute URI, which has a host; a direct request has only a
            // path.
            boolean proxied = x.getRequestURI().getHost() != null;
            String a = x.getRequestHeaders().getFirst("Proxy-Authorization");
            byte[] body = files.get(x.getRequestURI().getPath());
            if (proxied && a == null) x.getResponseHeaders().add("Proxy-Authenticate", "Basic");
            else if (proxied) auth = a;
            // Example: a proxied request without the header gets 407; otherwise a missing path
            // gets 404 and a known one 200. A length of -1 sends no body.
            x.sendResponseHeaders(proxied && a == null ? 407 : body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The user info path answers "{}", so the account lookup made on start succeeds.
        files.put("/api/user/info", "{}".getBytes());
        files.put("/c", JSON.getBytes());
        files.put("/t", "hello".getBytes());
        Hawk.put("user_server", base);
        // Registered last, so events only collects refreshes from the test itself.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    static AlertDialog dialog() {
        // Runs posted main-thread work, so a dialog that is about to show is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Waits for the latest dialog (the loading one) to close; gives the last toast.
    static String done() {
        Dialog loading = dialog();
        Screen.until(() -> !loading.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    // Opens a dialog, enters the text and presses OK.
    static String ok(Runnable open, String text) {
        open.run();
        AlertDialog d = dialog();
        ((EditText) ((ViewGroup) d.findViewById(R.id.custom)).getChildAt(0)).setText(text);
        // Cleared before OK, so a leftover toast is not taken for this action's result.
        ShadowToast.reset();
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        return done();
    }

    @Test
    public void vodLoadsAndFailuresKeepIt() {
        Screen s = new Screen();
        Runnable vod = s.fragment.binding.vodHistory::performClick;
        // An empty address is refused before any request, with the toast asking for an address.
        assertEquals("请输入地址", ok(vod, ""));
        String url = base + "/c";
        // A null toast means the load succeeded without an error message.
        assertNull(ok(vod, url));
        // config, config, loading: the loading dialog was shown and is closed
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertEquals(url, PlayAction.current().getUrl());
        // A successful config load posts refresh types 0 and then 1.
        assertEquals(List.of(0, 1), events);
        assertEquals(List.of(url), ItemManager.Holder.INSTANCE.getUrls(0));
        String[] names = {"System", "A", "B"};
        // The DoH names are "System" followed by those in the loaded config.
        assertArrayEquals(names, s.fragment.getDohNames());

        // Each failure (bad URL, HTTP error, body that is not JSON) shows its error text and
        // leaves the earlier URL, names and events unchanged.
        assertEquals("Expected URL scheme 'http' or 'https' but no scheme was found for x", ok(vod, "x"));
        assertEquals("HTTP 404", ok(vod, base + "/none"));
        assertEquals("Not a JSON Object: \"hello\"", ok(vod, base + "/t"));
        assertEquals(url, PlayAction.current().getUrl());
        assertArrayEquals(names, s.fragment.getDohNames());
        assertEquals(List.of(0, 1), events);
        // the dialog offers the URLs loaded before, newest first
        vod.run();
        // The loaded URL is at list position 3 in the reopened dialog.
        assertEquals(url, dialog().getListView().getAdapter().getItem(3));
    }

    @Test
    public void liveLoadsAnyText() {
        // A live config is any non-blank text: whitespace only is refused, and "hello" is kept
        // with refresh type 1 only.
        Runnable live = new Screen().fragment.binding.liveHistory::performClick;
        files.put("/e", " \n".getBytes());
        assertEquals("empty live config", ok(live, base + "/e"));
        assertNull(ok(live, base + "/t"));
        assertEquals(base + "/t", PlayAction.current(1).getUrl());
        assertEquals(List.of(1), events);
    }

    @Test
    public void wallpaperLoadsAndReloads() throws Exception {
        View wall = new Screen().fragment.binding.wallRefresh;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 PNG written with ImageIO gives real image bytes to decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", png);
        files.put("/p", png.toByteArray());
        PlayHandler h = PlayHandler.Holder.INSTANCE;
        // A long click asks for a wallpaper URL; the bitmap it loads is kept in PlayHandler.cache.
        assertNull(ok(wall::performLongClick, base + "/p"));
        Bitmap first = h.cache;
        assertEquals(4, first.getWidth());
        // A plain click reloads from the saved URL and stores a new bitmap, not the same object.
        wall.performClick();
        done();
        assertNotSame(first, h.cache);
        assertNotNull(h.cache);
        // Robolectric's legacy decoder makes a bitmap of any bytes unless told not to
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertEquals("not an image", ok(wall::performLongClick, base + "/t"));
        // A failed wallpaper load keeps the earlier URL and posts no refresh.
        assertEquals(base + "/p", PlayAction.current(2).getUrl());
        assertEquals(List.of(), events);
    }

    @Test
    public void fileNeedsStoragePermission() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "c.json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), JSON.getBytes());
        // The loop runs denied (-1) first, then granted (0).
        String[] p = {WRITE_EXTERNAL_STORAGE};
        // refused, then granted. A new activity for each: Android cancels a second request while
        // the first is open, and a result handed to onRequestPermissionsResult leaves it open.
        for (int grant : new int[]{-1, 0}) {
            Screen s = new Screen();
            ShadowToast.reset();
            ShadowActivity a = shadowOf(s.activity);
            s.fragment.binding.vodHistory.performClick();
            // The neutral button starts a picker activity for a file.
            dialog().getButton(Dialog.BUTTON_NEUTRAL).performClick();
            dialog();
            // Returns the written file to the picker's result, as a file URI.
            a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            // Granting in the shadow app makes later permission checks pass in the granted pass.
            if (grant == 0) shadowOf(App.instance).grantPermissions(p);
            ShadowActivity.PermissionsRequest r = a.getLastRequestedPermission();
            assertArrayEquals(p, r.requestedPermissions);
            // Delivers the answer for the request the activity actually made, matched by its
            // request code.
            s.activity.onRequestPermissionsResult(r.requestCode, p, new int[]{grant});
            // Denial shows the toast and loads nothing (URL "", only "System"); granting loads the
            // file with its two DoH servers.
            assertEquals(grant < 0 ? "没有存储权限" : null, done());
            assertEquals(grant < 0 ? "" : "file://c.json", PlayAction.current().getUrl());
            assertEquals(grant < 0 ? 1 : 3, s.fragment.getDohNames().length);
        }
    }

    @Test
    public void proxySetReloadsThroughIt() {
        Screen s = new Screen();
        ok(s.fragment.binding.vodHistory::performClick, base + "/c");
        String proxy = "http://user:pass@" + base.substring(7);
        // The toast and label show the proxy without its user info.
        assertEquals(base, ok(s.fragment.binding.proxy::performClick, proxy));
        assertEquals(base, s.fragment.binding.proxyText.getText().toString());
        // base64 of user:pass
        assertEquals("Basic dXNlcjpwYXNz", auth);
        // Setting the proxy reloads the config through it, so 0, 1 is posted a second time.
        assertEquals(List.of(0, 1, 0, 1), events);
    }
}
