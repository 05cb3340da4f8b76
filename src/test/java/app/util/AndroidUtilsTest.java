package app.util;

import static app.util.AndroidUtils.*;
import static org.junit.Assert.*;

import android.animation.*;
import android.net.*;
import android.os.*;
import android.text.SpannableString;
import android.text.style.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;
import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import app.Screen;
import app.ui.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.*;
import com.lvdoui.android.phone.App;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Future;
import media.ParsableByteArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ttml.TtmlStyle;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {
    static final long UNSET = -9223372036854775807L;

    // Checks what the call throws; %s in the message is the caller, the trace's first frame.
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
        assertEquals(2, checkNonNegative(0) + requireNonNegative(2, "n"));
        assertThrows(IllegalArgumentException.class, () -> checkNonNegative(-1));
        assertEquals("n", assertThrows(IllegalArgumentException.class, () -> requireNonNegative(-1, "n")).getMessage());
        assertEquals("o", checkNotNull("o", "m"));
        assertEquals("m", assertThrows(NullPointerException.class, () -> checkNotNull(null, "m")).getMessage());
    }

    @Test
    public void strings() {
        assertEquals("1+null=%s", lenientFormat("%s+%s=%s", 1, null));
        assertEquals("a 1 [x, null]", lenientFormat("a %s", 1, "x", null));
        assertEquals("ab-é-z/AB-é-Z", toLowerAscii("aB-é-Z") + "/" + toUpperAscii("aB-é-z"));
        assertTrue(equalsIgnoreAsciiCase("aB1", "Ab1") && equalsNullable(null, null) && equalsNullable("a", "a") && areEqual(null, null) && areEqual("a", "a"));
        assertFalse(equalsIgnoreAsciiCase("@", "`") || equalsIgnoreAsciiCase("a", "ab") || equalsNullable(null, "a") || equalsNullable("a", null) || areEqual(null, "a") || areEqual("a", "b"));
        assertEquals("-101", "" + compareInts(1, 2) + compareInts(2, 2) + compareInts(3, 2));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5Hex("abc") + md5Hex("") + nullToEmpty(null));
        assertEquals("an1null", nullToEmpty("a") + concatWithObject("n", 1) + concatWithObject("", null));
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
        assertEquals(new File(App.instance.getFilesDir(), "f.so").getPath(), path);
        assertTrue(verifyFileMd5(path, "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(verifyFileMd5(path, "00") || verifyFileMd5(path + "x", "00"));
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "g.so");
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), new byte[300]);
        assertArrayEquals(new byte[300], Files.readAllBytes(new File(fetchLocalFile(url + "g.so")).toPath()));
        assertEquals("", fetchLocalFile(url + "h.so"));
    }

    @Test
    public void pcr() {
        byte[] data = Arrays.copyOf(new byte[]{0, 0x47, 1, 0, 0x30, 7, 0x10, -128, 0, 0, 1, -128}, 189);
        ParsableByteArray packet = new ParsableByteArray(data);
        assertEquals(0x100000003L, readPcrFromPacket(packet, 1, 256));
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 257));
        data[4] = 0x10;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 256));
        data[4] = 0x30;
        data[6] = 0;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 256));
        data[6] = 0x10;
        data[2] = -127;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 256));
        data[2] = 1;
        packet.limit = 5;
        assertEquals(UNSET, readPcrFromPacket(packet, 1, 256));
    }

    static TtmlStyle style(String... pairs) {
        TtmlStyle style = new TtmlStyle();
        for (int i = 0; i < pairs.length; i += 2) style.properties.put(pairs[i], pairs[i + 1]);
        return style;
    }

    @Test
    public void styles() {
        TtmlStyle a = style("c", "red"), s = style("s", "2"), t = style("x", "y");
        Map<String, TtmlStyle> all = Map.of("a", a, "b", style("c", "blue", "s", "1"));
        assertNull(resolveStyle(null, null, all));
        assertSame(a, resolveStyle(null, new String[]{"a"}, all));
        assertEquals(Map.of("c", "red", "s", "1"), resolveStyle(null, new String[]{"a", "b"}, all).properties);
        assertSame(s, resolveStyle(s, null, all));
        assertSame(s, resolveStyle(s, new String[]{"b"}, all));
        assertEquals(Map.of("c", "blue", "s", "2"), s.properties);
        assertSame(t, resolveStyle(t, new String[]{"a", "b"}, all));
        assertEquals(Map.of("x", "y", "c", "red", "s", "1"), t.properties);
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
        assertSame(Screen.class, loadClassWithFallback(getClass(), "app.Screen"));
        try {
            loadClassWithFallback(getClass(), "app.None");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ClassNotFoundException);
        }
    }

    @Test
    public void views() {
        MainActivity activity = new Screen().activity;
        class Hinted extends FrameLayout implements WithHint {
            Hinted() {
                super(activity);
            }

            public CharSequence getHint() {
                return "h";
            }
        }
        ViewGroup layout = new Hinted(), box = new FrameLayout(activity);
        EditText edit = new EditText(activity);
        box.addView(edit);
        layout.addView(box);
        EditorInfo info = new EditorInfo();
        InputConnection connection = new BaseInputConnection(edit, true);
        assertNull(attachHintText(null, info, edit));
        assertSame(connection, attachHintText(connection, info, layout));
        assertNull(info.hintText);
        attachHintText(connection, info, edit);
        assertEquals("h", info.hintText);
        info.hintText = "k";
        attachHintText(connection, info, edit);
        assertEquals("k", info.hintText);
        assertTrue(hasInputType(edit));
        edit.setInputType(0);
        assertFalse(hasInputType(edit));
        MotionEvent event = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        assertTrue(isFromSource(event, InputDevice.SOURCE_CLASS_POINTER) && isAbsXGreater(-3, 2));
        assertFalse(isFromSource(event, InputDevice.SOURCE_MOUSE) || isAbsXGreater(1, -2) || isAbsXGreater(2, -2));
        edit.setId(7);
        layout.setId(8);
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
        Animator first = ValueAnimator.ofInt(0, 1).setDuration(100);
        first.setStartDelay(50);
        List<Animator> list = new ArrayList<>(List.of(first, ValueAnimator.ofInt(0, 1).setDuration(120)));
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
        assertArrayEquals(new int[]{0xFF000000, -1, 0xFF777777, 0xFF111111}, new int[]{argbFromLstar(0), argbFromLstar(100), argbFromLstar(50), argbFromLstar(5)});
    }

    @Test
    public void attributes() {
        assertEquals(com.google.android.material.R.attr.elevation, appBarAttrs[3]);
        assertTrue(Arrays.stream(preferenceAttrs).anyMatch(x -> x == androidx.preference.R.attr.key));
        assertEquals(androidx.core.R.attr.fontProviderAuthority, fontProviderAttrs[0]);
        assertEquals(0x01010647, attrsColorAlpha[2]);
    }
}
