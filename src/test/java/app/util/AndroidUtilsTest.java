package app.util;

import static app.util.AndroidUtils.*;
import static org.junit.Assert.*;

import android.animation.*;
import android.net.*;
import android.os.*;
import android.text.style.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;
import app.Screen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.*;
import com.lvdoui.android.phone.App;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import ttml.TtmlStyle;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {
    // Checks what the call throws (%s: the caller); gives its first frame's class.
    static String thrown(Class<? extends Throwable> type, String message, Runnable call) {
        var e = assertThrows(type, call::run);
        var top = e.getStackTrace()[0];
        assertEquals(String.format(message, top.getClassName() + "." + top.getMethodName()), e.getMessage());
        return top.getClassName();
    }

    @Test
    public void checks() {
        String param = "Parameter specified as non-null is null: method %s, parameter p";
        assertEquals(getClass().getName(), thrown(NullPointerException.class, "x must not be null", () -> checkNotNullWithMessage(null, "x")));
        thrown(IllegalArgumentException.class, param, () -> checkArgumentNotNull(null, "p"));
        thrown(NullPointerException.class, param, () -> requireNonNullParam(null, "p"));
        assertEquals(getClass().getName(), thrown(kotlin.UninitializedPropertyAccessException.class, "lateinit property p has not been initialized", () -> throwUninitializedProperty("p")));
        assertEquals("o", checkNotNull("o", "m"));
        assertEquals(2, checkNonNegative(0) + requireNonNegative(2, "n"));
        thrown(IllegalArgumentException.class, "1", () -> checkArgument(false, 1));
        thrown(IllegalStateException.class, "s", () -> checkState(false, "s"));
        thrown(IllegalArgumentException.class, "n", () -> requireNonNegative(-1, "n"));
        thrown(NullPointerException.class, "m", () -> checkNotNull(null, "m"));
        assertThrows(IllegalArgumentException.class, () -> checkNonNegative(-1));
    }

    @Test
    public void strings() {
        assertEquals("1+null [x, 2]", lenientFormat("%s+%s", 1, null, "x", 2));
        assertEquals("ab-é-z/AB-é-Z", toLowerAscii("aB-é-Z") + "/" + toUpperAscii("aB-é-z"));
        assertTrue(equalsIgnoreAsciiCase("aB1", "Ab1") && equalsNullable(null, null) && areEqual("a", "a"));
        assertFalse(equalsIgnoreAsciiCase("@", "`") || equalsNullable(null, "a") || areEqual("a", null));
        assertEquals("-101", "" + compareInts(1, 2) + compareInts(2, 2) + compareInts(3, 2));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5Hex("abc") + md5Hex("") + nullToEmpty(null));
        assertEquals("an1null", nullToEmpty("a") + concatWithObject("n", 1) + concatWithObject("", null));
    }

    @Test
    public void basicAuth() {
        assertEquals("Basic dXNlcjpwYXNz", basicAuthHeader(Uri.parse("http://user:pass@host:8080")));
    }

    @Test
    public void files() throws Exception {
        var server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write("abc".getBytes());
            x.close();
        });
        server.start();
        var url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state.ProxyState.client = null;
        var path = fetchLocalFile(url + "f");
        server.stop(0);
        assertEquals(App.instance.getFilesDir() + "/f", path);
        assertTrue(verifyFileMd5(path, "900150983CD24FB0D6963F7D28E17F72") && !verifyFileMd5(path, "00"));
        // A same-named file is taken from the app's own downloads folder, not from the shared one.
        for (var copy : new File[]{new File(App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "g"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "h")}) {
            copy.getParentFile().mkdirs();
            java.nio.file.Files.write(copy.toPath(), new byte[300]);
        }
        assertEquals(300, new File(fetchLocalFile(url + "g")).length());
        assertEquals("", fetchLocalFile(url + "h"));
    }

    @Test
    public void pcr() {
        byte[] data = Arrays.copyOf(new byte[]{0, 0x47, 1, 0, 0x30, 7, 0x10, -128, 0, 0, 1, -128}, 189);
        var packet = new media.ParsableByteArray(data);
        assertEquals(0x100000003L, readPcrFromPacket(packet, 1, 256));
        long none = readPcrFromPacket(packet, 1, 257); // then: no adaptation field, error bit, too short
        data[4] = 0x10;
        assertEquals(none, readPcrFromPacket(packet, 1, 256));
        data[4] = 0x30;
        data[2] = -127;
        assertEquals(none, readPcrFromPacket(packet, 1, 256));
        data[2] = 1;
        packet.limit = 5;
        assertEquals(none, readPcrFromPacket(packet, 1, 256));
        assertEquals(-9223372036854775807L, none);
    }

    static TtmlStyle style(String... pairs) {
        TtmlStyle style = new TtmlStyle();
        for (int i = 0; i < pairs.length; i += 2) style.properties.put(pairs[i], pairs[i + 1]);
        return style;
    }

    @Test
    public void styles() {
        TtmlStyle a = style("c", "red"), s = style("s", "2");
        var all = Map.of("a", a, "b", style("c", "blue", "s", "1"), "d", style("d", "1"));
        assertNull(resolveStyle(null, null, all));
        assertSame(a, resolveStyle(null, new String[]{"a"}, all));
        assertEquals(Map.of("c", "red", "s", "1"), resolveStyle(null, new String[]{"a", "b"}, all).properties);
        assertSame(s, resolveStyle(s, new String[]{"b"}, all));
        assertSame(s, resolveStyle(s, new String[]{"a", "d"}, all));
        assertEquals(Map.of("c", "blue", "s", "2", "d", "1"), s.properties);
    }

    @Test
    public void binder() {
        var bundle = new Bundle();
        var binder = new Binder();
        putBinderCompat(bundle, "k", binder);
        assertSame(binder, getBinderCompat(bundle, "k"));
    }

    @Test
    public void gifBytes() throws Exception {
        byte[] gif = "GIF89a\1\0\1\0\200\0\0\0\0\0\377\377\377,\0\0\0\0\1\0\1\0\0\2\2D\1\0;".getBytes("ISO-8859-1");
        var future = Glide.with(App.instance).asGif().load(gif).submit();
        Screen.until(future::isDone);
        var bytes = new AndroidUtils().transcode(new GifDrawableResource(future.get()), new com.bumptech.glide.load.Options()).get();
        assertArrayEquals(gif, (byte[]) bytes);
    }

    @Test
    public void classes() {
        assertSame(Screen.class, loadClassWithFallback(getClass(), "app.Screen"));
        assertThrows(ClassNotFoundException.class, () -> loadClassWithFallback(getClass(), "app.None"));
    }

    @Test
    public void views() {
        var activity = new Screen().activity;
        class Hinted extends FrameLayout implements androidx.appcompat.widget.WithHint {
            Hinted() { super(activity); }
            public CharSequence getHint() { return "h"; }
        }
        ViewGroup layout = new Hinted(), box = new FrameLayout(activity);
        var edit = new EditText(activity);
        box.addView(edit);
        layout.addView(box);
        var info = new EditorInfo();
        var connection = edit.onCreateInputConnection(info);
        assertNull(attachHintText(null, info, edit));
        assertNull(info.hintText);
        assertSame(connection, attachHintText(connection, info, edit));
        assertEquals("h", info.hintText);
        assertTrue(hasInputType(edit));
        edit.setInputType(0);
        assertFalse(hasInputType(edit));
        var event = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
        event.setSource(6);
        assertTrue(isFromSource(event, 2) && isAbsXGreater(-3, 2));
        assertFalse(isFromSource(event, 3) || isAbsXGreater(1, -2));
        edit.setId(7);
        layout.setId(8);
        assertSame(edit, findViewInChildren(layout, 7));
        assertNull(findViewInChildren(layout, 8));
        assertNull(findViewInChildren(edit, 7));
        setViewTreeLifecycleOwner(edit, activity);
        setViewTreeSavedStateRegistryOwner(edit, activity);
        assertSame(activity, androidx.lifecycle.ViewTreeLifecycleOwner.get(edit));
        assertSame(activity, androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(edit));
        var text = new android.text.SpannableString("abc");
        Object old = new StyleSpan(1), other = new StyleSpan(1), span = new StyleSpan(2);
        text.setSpan(old, 0, 2, 33);
        text.setSpan(other, 0, 2, 18);
        setSpanReplacingExisting(text, span, 0, 2);
        assertEquals(Set.of(other, span), Set.of(text.getSpans(0, 3, Object.class)));
        Animator first = new ValueAnimator().setDuration(100);
        first.setStartDelay(50);
        var list = new ArrayList<>(List.of(first, new ValueAnimator().setDuration(120)));
        var set = new AnimatorSet();
        playAnimatorsTogether(set, list);
        assertEquals(150, list.get(0).getDuration());
        assertEquals(list, set.getChildAnimations());
        updateNetworkSpeed(edit);
        assertEquals(TrafficStats.getUidRxBytes(activity.getApplicationInfo().uid) != -1, edit.length() > 0);
    }

    @Test
    public void colours() {
        assertEquals(18.418, middleGrayY(), 0.001);
        assertArrayEquals(new float[]{0, 21.586f, 100}, new float[]{srgbChannelToLuminance(0), srgbChannelToLuminance(128), srgbChannelToLuminance(255)}, 0.001f);
        assertArrayEquals(new int[]{0xFF000000, -1, 0xFF777777, 0xFF111111}, new int[]{argbFromLstar(0), argbFromLstar(100), argbFromLstar(50), argbFromLstar(5)});
    }

    @Test
    public void attributes() {
        assertEquals(com.google.android.material.R.attr.elevation, appBarAttrs[3]);
        assertTrue(Arrays.stream(preferenceAttrs).anyMatch(x -> x == androidx.preference.R.attr.key));
        assertEquals(0x01010647, attrsColorAlpha[2]);
    }
}
