package app.util;

import static app.util.AndroidUtils.*;
import static org.junit.Assert.*;

import android.animation.*;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.*;
import android.text.SpannableString;
import android.text.style.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.*;
import com.google.android.material.textfield.TextInputLayout;
import com.lvdoui.android.phone.App;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Future;

import app.Screen;
import media.ParsableByteArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ttml.TtmlStyle;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {
    static final long UNSET = -9223372036854775807L;

    // Checks what the call throws; %s in the message stands for the caller, the trace's first frame.
    static void thrown(Class<?> type, String message, Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            StackTraceElement top = e.getStackTrace()[0];
            assertEquals(AndroidUtilsTest.class.getName(), top.getClassName());
            assertEquals(type, e.getClass());
            assertEquals(String.format(message, top.getClassName() + "." + top.getMethodName()), e.getMessage());
            return;
        }
        fail();
    }

    @Test
    public void checks() {
        String param = "Parameter specified as non-null is null: method %s, parameter p";
        thrown(NullPointerException.class, "x must not be null", () -> checkNotNullWithMessage(null, "x"));
        thrown(IllegalArgumentException.class, param, () -> checkArgumentNotNull(null, "p"));
        thrown(NullPointerException.class, param, () -> requireNonNullParam(null, "p"));
        thrown(kotlin.UninitializedPropertyAccessException.class, "lateinit property p has not been initialized", () -> throwUninitializedProperty("p"));
        checkNotNullWithMessage("", "x");
        checkArgumentNotNull("", "p");
        requireNonNullParam("", "p");
        checkArgument(true, "a");
        checkState(true, "s");
        assertEquals("1", assertThrows(IllegalArgumentException.class, () -> checkArgument(false, 1)).getMessage());
        assertEquals("s", assertThrows(IllegalStateException.class, () -> checkState(false, "s")).getMessage());
        assertEquals(0, checkNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> checkNonNegative(-1));
        assertEquals(2, requireNonNegative(2, "n"));
        assertEquals("n", assertThrows(IllegalArgumentException.class, () -> requireNonNegative(-1, "n")).getMessage());
        assertEquals("o", checkNotNull("o", "m"));
        assertEquals("m", assertThrows(NullPointerException.class, () -> checkNotNull(null, "m")).getMessage());
    }

    @Test
    public void strings() {
        assertEquals("1+null=%s", lenientFormat("%s+%s=%s", 1, null));
        assertEquals("a 1 [x, null]", lenientFormat("a %s", 1, "x", null));
        assertEquals("ab-é-z", toLowerAscii("aB-é-Z"));
        assertEquals("AB-é-Z", toUpperAscii("aB-é-z"));
        assertTrue(equalsIgnoreAsciiCase("aB1", "Ab1"));
        assertFalse(equalsIgnoreAsciiCase("@", "`") || equalsIgnoreAsciiCase("a", "b") || equalsIgnoreAsciiCase("a", "ab"));
        assertTrue(equalsNullable(null, null) && equalsNullable("a", "a") && areEqual(null, null) && areEqual("a", "a"));
        assertFalse(equalsNullable(null, "a") || equalsNullable("a", null) || areEqual(null, "a") || areEqual("a", "b"));
        assertArrayEquals(new int[]{-1, 0, 1}, new int[]{compareInts(1, 2), compareInts(2, 2), compareInts(3, 2)});
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5Hex("abc"));
        assertEquals("", md5Hex("") + md5Hex(null) + nullToEmpty(null));
        assertEquals("a", nullToEmpty("a"));
        assertEquals("n1null", concatWithObject("n", 1) + concatWithObject("", null));
    }

    @Test
    public void basicAuth() {
        assertEquals("Basic dXNlcjpwYXNz", basicAuthHeader(Uri.parse("http://user:pass@host:8080")));
    }

    @Test
    public void files() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write("abc".getBytes());
            x.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/so/";
        state.ProxyState.client = null;
        String path = fetchLocalFile(url + "f.so");
        server.stop(0);
        assertEquals(new File(App.instance.getFilesDir(), "f.so").getAbsolutePath(), path);
        assertTrue(verifyFileMd5(path, "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(verifyFileMd5(path, "00") || verifyFileMd5(path + "x", "00"));
        File download = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "g.so");
        download.getParentFile().mkdirs();
        Files.write(download.toPath(), new byte[300]);
        assertArrayEquals(new byte[300], Files.readAllBytes(new File(fetchLocalFile(url + "g.so")).toPath()));
        assertEquals("", fetchLocalFile(url + "h.so"));
    }

    @Test
    public void pcr() {
        byte[] data = new byte[189];
        byte[] head = {0x47, 0x01, 0x00, 0x30, 7, 0x10, (byte) 0x80, 0, 0, 1, (byte) 0x80};
        System.arraycopy(head, 0, data, 1, head.length);
        ParsableByteArray packet = new ParsableByteArray(data);
        assertEquals(0x100000003L, readPcrFromPacket(packet, 1, 0x100));
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 0x101));
        data[4] = 0x10;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 0x100));
        data[4] = 0x30;
        data[6] = 0;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 0x100));
        data[6] = 0x10;
        data[2] = (byte) 0x81;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 0x100));
        data[2] = 1;
        packet.limit = 5;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 0x100));
    }

    static TtmlStyle style(String key, String value) {
        TtmlStyle style = new TtmlStyle();
        style.properties.put(key, value);
        return style;
    }

    @Test
    public void styles() {
        TtmlStyle a = style("color", "red"), b = style("size", "1"), s = style("size", "2");
        b.properties.put("color", "blue");
        Map<String, TtmlStyle> all = Map.of("a", a, "b", b);
        assertNull(resolveStyle(null, null, all));
        assertSame(a, resolveStyle(null, new String[]{"a"}, all));
        assertEquals(Map.of("color", "red", "size", "1"), resolveStyle(null, new String[]{"a", "b"}, all).properties);
        assertSame(s, resolveStyle(s, null, all));
        assertEquals(Map.of("size", "2"), s.properties);
        assertSame(s, resolveStyle(s, new String[]{"b"}, all));
        assertEquals(Map.of("color", "blue", "size", "2"), s.properties);
        TtmlStyle t = style("x", "y");
        assertSame(t, resolveStyle(t, new String[]{"a", "b"}, all));
        assertEquals(Map.of("x", "y", "color", "red", "size", "1"), t.properties);
    }

    @Test
    public void binder() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        putBinderCompat(bundle, "k", binder);
        assertSame(binder, getBinderCompat(bundle, "k"));
        assertNull(getBinderCompat(bundle, "j"));
    }

    @Test
    public void gifBytes() throws Exception {
        byte[] gif = "GIF89a\1\0\1\0\200\0\0\0\0\0\377\377\377,\0\0\0\0\1\0\1\0\0\2\2D\1\0;".getBytes("ISO-8859-1");
        Future<GifDrawable> future = Glide.with(App.instance).asGif().load(gif).submit();
        Screen.until(future::isDone);
        GifDrawableResource resource = new GifDrawableResource(future.get());
        assertArrayEquals(gif, (byte[]) new AndroidUtils().transcode(resource, new Options()).get());
    }

    @Test
    public void classes() {
        assertSame(AndroidUtils.class, loadClassWithFallback(getClass(), "app.util.AndroidUtils"));
        try {
            loadClassWithFallback(getClass(), "app.util.None");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ClassNotFoundException);
        }
    }

    @Test
    public void views() {
        app.ui.MainActivity activity = new Screen().activity;
        TextInputLayout layout = new TextInputLayout(activity);
        EditText edit = new EditText(activity);
        layout.addView(edit);
        layout.setHint("h");System.err.println("DBG "+layout.getHint()+" "+(layout instanceof androidx.appcompat.widget.WithHint)+" "+edit.getParent()+" "+edit.getParent().getParent());
        EditorInfo info = new EditorInfo();
        InputConnection connection = new BaseInputConnection(edit, true);
        assertNull(attachHintText(null, info, edit));
        assertSame(connection, attachHintText(connection, info, edit));
        assertEquals("h", info.hintText.toString());
        info.hintText = "k";
        attachHintText(connection, info, edit);
        assertEquals("k", info.hintText);
        info.hintText = null;
        attachHintText(connection, info, new EditText(activity));
        assertNull(info.hintText);
        assertTrue(hasInputType(edit));
        edit.setInputType(0);
        assertFalse(hasInputType(edit));
        MotionEvent event = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        assertTrue(isFromSource(event, InputDevice.SOURCE_CLASS_POINTER));
        assertFalse(isFromSource(event, InputDevice.SOURCE_MOUSE));
        assertTrue(isAbsXGreater(-3, 2));
        assertFalse(isAbsXGreater(1, -2) || isAbsXGreater(2, -2));
        edit.setId(7);
        layout.setId(8);
        assertNotSame(layout, edit.getParent());
        assertSame(edit, findViewInChildren(layout, 7));
        assertNull(findViewInChildren(layout, 8));
        assertNull(findViewInChildren(edit, 7));
        setViewTreeLifecycleOwner(edit, activity);
        setViewTreeSavedStateRegistryOwner(edit, activity);
        assertSame(activity, ViewTreeLifecycleOwner.get(edit));
        assertSame(activity, ViewTreeSavedStateRegistryOwner.get(edit));
        thrown(NullPointerException.class, "Parameter specified as non-null is null: method %s, parameter <this>", () -> setViewTreeLifecycleOwner(null, null));
        SpannableString text = new SpannableString("abc");
        Object old = new StyleSpan(1), wide = new StyleSpan(1), other = new StyleSpan(1), line = new UnderlineSpan(), span = new StyleSpan(2);
        text.setSpan(old, 0, 2, 33);
        text.setSpan(wide, 0, 3, 33);
        text.setSpan(other, 0, 2, 18);
        text.setSpan(line, 0, 2, 33);
        setSpanReplacingExisting(text, span, 0, 2);
        assertEquals(Set.of(wide, other, line, span), Set.of(text.getSpans(0, 3, Object.class)));
        assertEquals(33, text.getSpanFlags(span));
        Animator first = ValueAnimator.ofInt(0, 1).setDuration(100), second = ValueAnimator.ofInt(0, 1).setDuration(120);
        first.setStartDelay(50);
        List<Animator> list = new ArrayList<>(List.of(first, second));
        AnimatorSet set = new AnimatorSet();
        playAnimatorsTogether(set, list);
        assertEquals(150, list.get(0).getDuration());
        assertEquals(list, set.getChildAnimations());
        TextView view = new TextView(activity);
        view.setVisibility(View.GONE);
        updateNetworkSpeed(view);
        boolean counted = TrafficStats.getUidRxBytes(activity.getApplicationInfo().uid) != TrafficStats.UNSUPPORTED;
        assertEquals(counted ? View.VISIBLE : View.GONE, view.getVisibility());
        assertEquals(counted, view.getText().toString().endsWith("B/s"));
    }

    @Test
    public void colours() {
        assertEquals(18.418, middleGrayY(), 0.001);
        assertEquals(0, srgbChannelToLuminance(0), 0);
        assertEquals(0.3035, srgbChannelToLuminance(10), 0.0001);
        assertEquals(21.586, srgbChannelToLuminance(128), 0.001);
        assertEquals(100, srgbChannelToLuminance(255), 0.001);
        assertEquals(0xFF000000, argbFromLstar(0));
        assertEquals(0xFFFFFFFF, argbFromLstar(100));
        assertEquals(0xFF777777, argbFromLstar(50));
        assertEquals(0xFF111111, argbFromLstar(5));
    }

    @Test
    public void attributes() {
        assertEquals(com.google.android.material.R.attr.elevation, appBarAttrs[3]);
        assertTrue(Arrays.stream(preferenceAttrs).anyMatch(x -> x == androidx.preference.R.attr.key));
        assertEquals(androidx.core.R.attr.fontProviderAuthority, fontProviderAttrs[0]);
        assertEquals(0x01010647, attrsColorAlpha[2]);
        assertEquals(androidx.core.R.attr.lStar, attrsColorAlpha[4]);
    }
}
