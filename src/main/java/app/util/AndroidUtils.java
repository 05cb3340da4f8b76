/*
 * Collects static helpers used across the app and, as an instance, acts as a Glide transcoder that
 * turns a GIF drawable's backing buffer into a byte resource. The null and argument checks build
 * an exception, pass it through removeInternalFrames so its stack trace begins at the caller
 * rather than inside this class, and then throw it. When a message must name the calling method,
 * nullParamMessage finds it by walking the current stack. Other groups cover ASCII case handling,
 * MD5 hex digests, downloading a file into local storage, reading a clock value from a transport
 * stream packet, CIE lightness and sRGB math, and reflective Bundle binder access for old API
 * levels. Static fields carry state between calls: the last network sample for updateNetworkSpeed,
 * the cached reflective methods, and releaseTag, which fetchLocalFile reads when it builds a
 * download path.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.google.android.material.color.utilities.ColorUtils;

import com.bumptech.glide.AppUtils;
import com.bumptech.glide.manager.n_2;
import com.lvdoui.android.phone.App;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.UninitializedPropertyAccessException;

import com.bumptech.glide.load.Options;

import media.MediaLog;
import media.ParsableByteArray;

import model.Update;

import net.HttpClient;

import androidx.savedstate.SavedStateRegistryOwner;

import strings.StringConcat;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import ttml.TtmlStyle;

import util.ByteBufferUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Instances hold no fields of their own; transcode and the empty onChanged are the only instance
 * methods declared here, and every other method is static.
 */
public class AndroidUtils implements ResourceTranscoder, n_2, Observer<Update> {

    // Reflection fallbacks for Bundle binder access, looked up once
    public static Method getIBinderMethod;
    public static Method putIBinderMethod;
    /**
     * Device-wide received kilobytes recorded by the previous updateNetworkSpeed call; it starts
     * at 0, so the first reading is measured against zero rather than a real sample.
     */
    public static long lastRxKb;
    /**
     * Wall-clock milliseconds of that previous sample; shared by every caller, so two views
     * updated in turn share one baseline and each sees the other's interval.
     */
    public static long lastSampleTime;
    /**
     * Path segment that fetchLocalFile places between the fixed release prefix and the file name;
     * it has to be assigned before a download is needed, or the text null ends up in the path.
     */
    public static String releaseTag;

    /**
     * Computes a receive rate from the difference between the current counter and the one stored
     * by the previous call, so it gives meaningful numbers only when called at regular intervals.
     */
    public static void updateNetworkSpeed(TextView tv) {
        // Returns without touching the view when the platform reports the per-app receive counter
        // as unsupported; the rate below is computed from the device-wide total instead.
        if (TrafficStats.getUidRxBytes(App.instance.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) {
            return;
        }
        long totalKb = TrafficStats.getTotalRxBytes() / 1024;
        long now = System.currentTimeMillis();
        // Clamped to at least 1 ms so two calls within the same millisecond do not divide by zero.
        long diffMs = Math.max(now - lastSampleTime, 1);
        // Kilobytes received per second. Example: 5000 KB more than last time over 2000 ms gives
        // 5000 * 1000 / 2000 = 2500.
        long speed = (totalKb - lastRxKb) * 1000 / diffMs;
        lastRxKb = totalKb;
        lastSampleTime = now;
        // Rates above 1000 are shown in MB/s using integer division, so 2500 shows as "2 MB/s",
        // while exactly 1000 still shows as "1000 KB/s".
        if(speed>1000) tv.setText(speed / 1000 + " MB/s");
        else tv.setText(speed + " KB/s");
        // Set visible on every successful update, so a view hidden elsewhere reappears at the next
        // sample.
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Always throws. For propertyName player the message reads "lateinit property player has not
     * been initialized", and frames from this class are removed first so the trace starts at the
     * caller.
     */
    public static void throwUninitializedProperty(String propertyName) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(
                StringConcat.concatAll("lateinit property ", propertyName, " has not been initialized"));
        removeInternalFrames(exception, AndroidUtils.class.getName());
        throw exception;
    }

    /**
     * Builds a Basic authorization value from the URI's user-info part, the text before the @ in
     * the authority such as user:pass. A URI without user info passes null to base64Encode, whose
     * getBytes call then throws.
     */
    public static String basicAuthHeader(Uri url) {
        return StringConcat.builderOf("Basic ").append(base64Encode(url.getUserInfo())).toString();
    }

    /**
     * Encodes the string's bytes in the platform default charset; NO_WRAP keeps the output on a
     * single line, as a header value needs.
     */
    public static String base64Encode(String source) {
        return Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalStateException with the message "<msg> must not be null" when obj is null,
     * with the trace trimmed to begin at the caller.
     */
    public static void checkStateNotNull(Object obj, String msg) {
        if(obj==null) {
            IllegalStateException exception = new IllegalStateException(StringConcat.concat(msg, " must not be null"));
            removeInternalFrames(exception, AndroidUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Throws a NullPointerException with no message when obj is null; the trace is trimmed the
     * same way as in the other checks.
     */
    public static void requireNonNull(Object obj) {
        if(obj==null) {
            NullPointerException exception = new NullPointerException();
            removeInternalFrames(exception, AndroidUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Uses msg exactly as given, unlike checkNotNullWithMessage, which appends " must not be
     * null".
     */
    public static void requireNonNullWithMessage(Object obj, String msg) {
        if(obj==null) {
            NullPointerException exception = new NullPointerException(msg);
            removeInternalFrames(exception, AndroidUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Example: msg "view" with a null obj gives the message "view must not be null".
     */
    public static void checkNotNullWithMessage(Object obj, String msg) {
        if(obj==null) {
            NullPointerException exception = new NullPointerException(StringConcat.concat(msg, " must not be null"));
            removeInternalFrames(exception, AndroidUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Throws IllegalArgumentException whose message, built by nullParamMessage, names both the
     * calling method and paramName.
     */
    public static void checkArgumentNotNull(Object o, String paramName) {
        if(o==null) {
            IllegalArgumentException exception = new IllegalArgumentException(nullParamMessage(paramName));
            removeInternalFrames(exception, AndroidUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Replaces each %s in order with the next argument's text and never throws for a mismatched
     * count. Example: "a %s b %s" with the single argument 1 gives "a 1 b %s"; "x %s" with 1, 2, 3
     * gives "x 1 [2, 3]".
     */
    public static String lenientFormat(String template, Object... args) {
        // Overwrites the caller's varargs array in place with the string forms, so an array passed
        // explicitly comes back holding strings.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }

        // Reserves 16 characters per argument on top of the template; this is only a sizing hint
        // and the builder grows if needed.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Moves past the two characters of %s so the next search begins after this
            // placeholder.
            templateStart = placeholderStart + 2;
        }
        // Appends the rest of the template, including any %s left unused once the arguments ran
        // out.
        builder.append(template, templateStart, template.length());

        // Arguments without a placeholder are appended in brackets
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Turns one argument into text without letting a failing toString escape; null becomes "null".
     */
    private static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // Falls back to the class name plus the identity hash in hex, the same shape
            // Object.toString produces, because the object's own toString has just failed.
            String objectToString =
                    o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING,
                    "Exception during lenientFormat for " + objectToString, e);
            // Example result for a class Foo whose toString throws: "<Foo@1b6d3586 threw
            // java.lang.RuntimeException>", with Foo given by its full name.
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    // Reads the 33-bit clock value from the adaptation field of a transport stream packet
    public static long readPcrFromPacket(ParsableByteArray packet, int startOfPacket, int pcrPid) {
        // Sets the reader to the start of the packet; each read below advances it, so the checks
        // must run in this order.
        packet.setPosition(startOfPacket);
        // Needs at least five bytes: the four header bytes plus the adaptation-field length byte.
        if (packet.limit - packet.position < 5) {
            // The same sentinel is returned on every path that finds no clock value, so a caller
            // only has to test for this one value.
            return -9223372036854775807L;
        }
        // The masks below pick fields of the four header bytes read as one int with the first byte
        // highest: bit 23 is the transport error flag, bits 8 to 20 the 13-bit packet id, and bit
        // 5 the adaptation-field-present flag, as laid out in the MPEG transport stream header.
        int header = packet.readInt();
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        // Example: header 0x47010030 gives (0x010000) >> 8 = 256, so it passes for pcrPid 256; its
        // 0x20 bit is also set, so the next check passes too.
        if ((0x1fff00 & header) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        if ((header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // The first read is the adaptation-field length, which must cover the flags byte plus six
        // clock bytes, and seven bytes must remain in the buffer; only then does the short-circuit
        // allow the second read, the flags byte, whose 0x10 bit says a clock value follows.
        if (packet.readUnsignedByte() >= 7 && packet.limit - packet.position >= 7
                && (packet.readUnsignedByte() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            packet.readBytes(pcrBytes, 0, 6);
            // Assembles the 33-bit base: bytes 0 to 3 supply bits 32 down to 1 and the top bit of
            // byte 4 supplies bit 0; the other bits of byte 4 and all of byte 5 are not used.
            // Example: bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    /**
     * Same check as checkArgumentNotNull but throws NullPointerException; the message names the
     * calling method found by nullParamMessage.
     */
    public static void requireNonNullParam(Object obj, String paramName) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(nullParamMessage(paramName));
            removeInternalFrames(exception, AndroidUtils.class.getName());
            throw exception;
        }
    }

    /**
     * Names the first method outside this class on the current stack, which is the code that
     * called the check. Example: if a method start in class Player calls requireNonNullParam(x,
     * "x"), the message ends "method Player.start, parameter x" with Player's full class name.
     */
    public static String nullParamMessage(String paramName) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        String thisClassName = AndroidUtils.class.getName();
        int index = 0;
        // First skips the frames above this class, such as the getStackTrace call itself, until a
        // frame of this class appears.
        while (!elements[index].getClassName().equals(thisClassName)) {
            index++;
        }
        // Then skips every consecutive frame of this class, so a chain like checkArgumentNotNull
        // calling nullParamMessage still lands on the outside caller; a frame from another class
        // has to follow for this to stop.
        while (elements[index].getClassName().equals(thisClassName)) {
            index++;
        }
        StackTraceElement element = elements[index];
        String className = element.getClassName();
        String methodName = element.getMethodName();
        StringBuilder builder =
                new StringBuilder()
                        .append("Parameter specified as non-null is null: method ")
                        .append(className)
                        .append(".")
                        .append(methodName)
                        .append(", parameter ");
        return builder.append(paramName).toString();
    }

    /**
     * Drops every frame from the top down to and including the last listed frame of className, so
     * the trace starts just below the helper. Example: [AndroidUtils.requireNonNull, Player.start,
     * Main.run] becomes [Player.start, Main.run]. With no matching frame lastIndex stays -1 and
     * the whole trace is kept; the same throwable is returned for chaining.
     */
    public static Throwable removeInternalFrames(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return throwable;
    }

    // MD5
    public static boolean verifyFileMd5(String filePath, String expectedMd5) {
        // Resolves the path to a File through AppUtils before hashing.
        File file = AppUtils.getFile(filePath);
        String actualMd5 = "";
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 1 KB blocks, so memory use does not grow with the file size.
            byte[] buffer = new byte[1024];
            int n;
            while ((n = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            byte[] md5Bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : md5Bytes) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two with
                // any leading zero: byte 0x0a gives "10a" and then "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            actualMd5 = sb.toString();
        } catch (Exception ignored) {}
        // The comparison ignores case, so an upper-case expected digest also matches; a null
        // expectedMd5 yields false.
        return actualMd5.equalsIgnoreCase(expectedMd5);
    }

    /**
     * Returns the absolute path of the local copy for key, taking a same-named file from the app's
     * Downloads folder if present and downloading when the local copy is small; any exception
     * makes it return an empty string.
     */
    public static String fetchLocalFile(String key) {
        try {
            File localFile = AppUtils.getLocalFile(key);
            File dir = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File downloadFile = new File(dir, localFile.getName());
            // A same-named file in the app's external Downloads directory is copied over the local
            // file first, so a file supplied there wins over a download.
            if (downloadFile.exists()) AppUtils.copy(downloadFile, localFile);
            // A key beginning with http is used as the download address directly; any other key
            // maps to a fixed release prefix plus releaseTag and the local file name.
            String url = key.startsWith("http") ? key : "https://mirror.example/release/main/"+ "so/"+releaseTag +"/" + localFile.getName();
            // A local file shorter than 300 bytes, including one that does not exist yet (length
            // 0), is treated as incomplete and replaced by the downloaded body; a larger file is
            // kept without further checks.
            if (localFile.length() < 300) AppUtils.write(localFile, HttpClient.newCall(url).execute().body().bytes());
            return localFile.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Works on a read-only view of the GIF's backing buffer, so nothing below can change the
        // drawable's data.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        ByteBufferUtil.SafeArray safeArray;
        // The backing array is considered only when the view is writable and array-backed;
        // otherwise safeArray stays null and the bytes are copied.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            safeArray = null;
        }
        byte[] data;
        // Shares the backing array only when the view spans all of it from offset 0; a partial
        // view would otherwise expose bytes outside the GIF.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            data = buffer.array();
        } else {
            // Copies through yet another view so that resetting its position leaves the position
            // of the drawable's buffer untouched.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            // Sized to the limit and then filled from position 0; the cast to Buffer on the next
            // line binds the position call to the base-class method, which every Java runtime has,
            // rather than a ByteBuffer override that only newer runtimes provide.
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            // Reads limit bytes from position 0, so the whole buffer is taken regardless of where
            // the source's position was.
            copy.get(data);
        }
        // Wraps the bytes in a BytesResource; the input resource is left as it is.
        return new BytesResource(data);
    }

    /**
     * Tries up to three loaders in order: the thread's context loader, the loader of cls, then the
     * loader that defined this class through Class.forName. It returns the first class found.
     * visitedClassLoaders makes each distinct loader run at most once, so when two of them are the
     * same object no lookup repeats.
     */
    public static Class loadClassWithFallback(Class cls, String className) {
        Class<?> loadedClass = null;
        ClassNotFoundException cnfe = null;
        Set<ClassLoader> visitedClassLoaders = new HashSet<>();
        {
            ClassLoader threadContextClassLoader = Thread.currentThread().getContextClassLoader();
            // The loop body runs at most once because the loader is set to null at its end; the
            // while form only combines the guard conditions.
            while (loadedClass == null && threadContextClassLoader != null && visitedClassLoaders.add(threadContextClassLoader)) {
                try {
                    loadedClass = threadContextClassLoader.loadClass(className);
                } catch (ClassNotFoundException e) {
                    // Keeps only the first ClassNotFoundException, so the exception rethrown
                    // reports the earliest failed attempt.
                    if (cnfe == null) {
                        cnfe = e;
                    }
                }
                threadContextClassLoader = null;
            }
        }
        {
            ClassLoader myClassLoader = cls.getClassLoader();

            while (loadedClass == null && myClassLoader != null && visitedClassLoaders.add(myClassLoader)) {
                try {
                    loadedClass = myClassLoader.loadClass(className);
                } catch (ClassNotFoundException e) {
                    if (cnfe == null) {
                        cnfe = e;
                    }
                }
                myClassLoader = null;
            }
        }
        {
            ClassLoader ownClassLoader = AndroidUtils.class.getClassLoader();

            if (loadedClass == null && ownClassLoader != null && visitedClassLoaders.add(ownClassLoader)) {
                try {
                    // The one-argument Class.forName resolves through the loader of this class,
                    // the same loader just added to the visited set.
                    loadedClass = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    if (cnfe == null) {
                        cnfe = e;
                    }
                }
            }
        }
        if (loadedClass != null) {
            return loadedClass;
        }
        // Rethrows the checked exception without declaring it
        throw sneakyThrow(cnfe);
    }

    /**
     * Returns the 32-character lower-case hex MD5 of the text's default-charset bytes; null or
     * empty text returns an empty string without hashing.
     */
    static public String md5Hex(String text) {
        try {
            if (TextUtils.isEmpty(text)) return "";
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            // Signum 1 makes the digest a non-negative number, so the hex carries no minus sign,
            // but leading zero bytes are dropped from the text.
            BigInteger bigInt = new BigInteger(1, digest);
            StringBuilder hashtext = new StringBuilder(bigInt.toString(16));
            // Puts the dropped zeros back: a digest starting with bytes 0x00 0x1f gives a
            // 30-character string starting "1f", padded to 32 characters starting "001f".
            while (hashtext.length() < 32) {
                hashtext.insert(0, "0");
            }

            return hashtext.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String nullToEmpty(String string) {
        return (string == null) ? "" : string;
    }

    /**
     * Fills editorInfo's hint from the nearest ancestor that implements WithHint, but only when
     * the input connection exists and no hint is set yet; ic is returned unchanged in every case.
     */
    public static InputConnection attachHintText(InputConnection ic, EditorInfo editorInfo, View targetView) {
        if (ic == null || editorInfo.hintText != null) return ic;
        // Walks up while parents are Views, ending at the view root, whose parent is not a View,
        // and stops at the first WithHint found.
        for (ViewParent parent = targetView.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                break;
            }
        }
        return ic;
    }

    public static boolean hasInputType(EditText editText) {
        // True for any input type other than TYPE_NULL, that is, whenever the field accepts text
        // input.
        return editText.getInputType() != InputType.TYPE_NULL;
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        // True only when every bit of source is set in the event's source, so a combined mask
        // requires all of the classes it names. Example: an event from a source that carries the
        // mask's bits plus others still passes.
        return (event.getSource() & source) == source;
    }

    public static boolean isAbsXGreater(float x, float y) {
        // Example: x = -5, y = 3 gives true; equal magnitudes give false.
        return Math.abs(x) > Math.abs(y);
    }

    // 亮度
    public static float srgbChannelToLuminance(int channel) {
        // Applies the sRGB transfer curve to an 8-bit channel and scales to 0..100: a linear
        // segment up to 0.04045, a 2.4 power above. Example: 0 gives 0, 255 gives 100, 128 gives
        // about 21.6.
        float v = channel / 255.0f;
        return (v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    // 动画
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> animatorList) {
        // Adds a no-op animator at the front of the list whose duration equals the longest start
        // delay plus duration, then plays everything together, so the set lasts at least as long
        // as its slowest member. Example: one animator delayed 100 ms lasting 300 ms and another
        // lasting 250 ms give a 400 ms filler.
        long delay;
        long maxDuration = 0;
        for (Animator animator : animatorList) {
            delay = animator.getStartDelay() + animator.getDuration();
            if (delay > maxDuration) maxDuration = delay;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(maxDuration);
        // Changes the caller's list, which must therefore accept additions.
        animatorList.add(0, animator);
        animatorSet.playTogether(animatorList);
    }

    public static void putBinderCompat(Bundle bundle, String key, IBinder binder) {
        // On API 18 and later Bundle.putBinder is called directly; older versions reach putIBinder
        // through reflection, cached in putIBinderMethod after the first successful lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bundle.putBinder(key, binder);
            return;
        }
        if (putIBinderMethod == null) {
            try {
                putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                putIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                MediaLog.log("Failed to retrieve putIBinder method", e);
                return;
            }
        }
        try {
            putIBinderMethod.invoke(bundle, key, binder);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            // Invocation errors are logged and swallowed, so the caller receives no sign that the
            // value was not stored.
            MediaLog.log("Failed to invoke putIBinder via reflection", e);
        }
    }

    /**
     * Reading counterpart of putBinderCompat with the same lookup caching; returns null when the
     * key is absent on newer APIs or when the reflective lookup or call fails on older ones.
     */
    public static IBinder getBinderCompat(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return bundle.getBinder(key);
        }
        if (getIBinderMethod == null) {
            try {
                getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                MediaLog.log("Failed to retrieve getIBinder method", e);
                return null;
            }
        }
        try {
            return (IBinder) getIBinderMethod.invoke(bundle, key);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            MediaLog.log("Failed to invoke getIBinder via reflection", e);
        }
        return null;
    }

    // Chains the styles named by the ids onto the given style, or builds one if none is given
    public static TtmlStyle resolveStyle(TtmlStyle style, String[] styleIds, Map globalStyles) {
        // With no style given there is nothing to add to, so the result is either a style taken
        // from the map or a newly built one.
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                // A single id returns the map's own instance, not a copy, so later changes to the
                // result affect the shared global style; an id missing from the map gives null.
                return (TtmlStyle) globalStyles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                // Several ids are chained into a fresh style in array order.
                TtmlStyle chainedStyle = new TtmlStyle();
                for (String styleId : styleIds) {
                    chainedStyle.chain((TtmlStyle) globalStyles.get(styleId));
                }
                return chainedStyle;
            }
        } else {
            // With a style given, the named styles are chained into it, so the passed object
            // itself is changed and returned.
            if (styleIds != null && styleIds.length == 1) {
                style.chain((TtmlStyle) globalStyles.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                for (String styleId : styleIds) {
                    style.chain((TtmlStyle) globalStyles.get(styleId));
                }
            }
        }
        // Reached with the style unchanged when styleIds is null or empty, which is null when no
        // style was passed in.
        return style;
    }

    public static final void setViewTreeLifecycleOwner(View view, LifecycleOwner owner) {
        // The "<this>" name makes the message read like a Kotlin receiver check on view; the owner
        // itself may be null, which clears the tag.
        requireNonNullParam(view, "<this>");
        // Stores the owner as a view tag under a fixed resource id, so anything reading that id
        // from this view gets it back.
        view.setTag(com.yscvip.phone.box.R.id.view_tree_lifecycle_owner, owner);
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        // Same pattern as the lifecycle owner, with a separate tag id for the saved-state registry
        // owner.
        requireNonNullParam(view, "<this>");
        view.setTag(com.yscvip.phone.box.R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Each array lists attribute resource ids in a fixed order; anything indexing into an array
     * depends on that order, so inserting or reordering entries shifts every later position.
     */
    public static final int[] attrsColorAlpha = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.youth.banner.R.attr.alpha, com.yscvip.phone.box.R.attr.lStar};
    public static final int[] fontProviderAttrs = {com.youth.banner.R.attr.fontProviderAuthority, com.youth.banner.R.attr.fontProviderCerts, com.youth.banner.R.attr.fontProviderFetchStrategy, com.youth.banner.R.attr.fontProviderFetchTimeout, com.youth.banner.R.attr.fontProviderPackage, com.youth.banner.R.attr.fontProviderQuery, com.yscvip.phone.box.R.attr.fontProviderSystemFontFamily};
    public static final int[] fontAttrs = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.youth.banner.R.attr.font, com.youth.banner.R.attr.fontStyle, com.youth.banner.R.attr.fontVariationSettings, com.youth.banner.R.attr.fontWeight, com.youth.banner.R.attr.ttcIndex};
    public static final int[] gradientAttrs = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] colorOffsetAttrs = {android.R.attr.color, android.R.attr.offset};
    public static final float[][] lmsMatrix = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] inverseLmsMatrix = {{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * X, Y and Z scale factors applied in argbFromLstar; Y at 100 keeps luminance on the 0..100
     * scale also used by srgbChannelToLuminance and middleGrayY.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    public static final float[][] xyzMatrix = {{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};
    public static final int[] appBarAttrs = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.yscvip.phone.box.R.attr.elevation, com.yscvip.phone.box.R.attr.expanded, com.yscvip.phone.box.R.attr.liftOnScroll, com.yscvip.phone.box.R.attr.liftOnScrollColor, com.yscvip.phone.box.R.attr.liftOnScrollTargetViewId, com.yscvip.phone.box.R.attr.statusBarForeground};
    public static final int[] appBarLayoutParamsAttrs = {com.yscvip.phone.box.R.attr.layout_scrollEffect, com.yscvip.phone.box.R.attr.layout_scrollFlags, com.yscvip.phone.box.R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = {com.yscvip.phone.box.R.attr.autoAdjustToWithinGrandparentBounds, com.yscvip.phone.box.R.attr.backgroundColor, com.yscvip.phone.box.R.attr.badgeGravity, com.yscvip.phone.box.R.attr.badgeHeight, com.yscvip.phone.box.R.attr.badgeRadius, com.yscvip.phone.box.R.attr.badgeShapeAppearance, com.yscvip.phone.box.R.attr.badgeShapeAppearanceOverlay, com.yscvip.phone.box.R.attr.badgeText, com.yscvip.phone.box.R.attr.badgeTextAppearance, com.yscvip.phone.box.R.attr.badgeTextColor, com.yscvip.phone.box.R.attr.badgeVerticalPadding, com.yscvip.phone.box.R.attr.badgeWidePadding, com.yscvip.phone.box.R.attr.badgeWidth, com.yscvip.phone.box.R.attr.badgeWithTextHeight, com.yscvip.phone.box.R.attr.badgeWithTextRadius, com.yscvip.phone.box.R.attr.badgeWithTextShapeAppearance, com.yscvip.phone.box.R.attr.badgeWithTextShapeAppearanceOverlay, com.yscvip.phone.box.R.attr.badgeWithTextWidth, com.yscvip.phone.box.R.attr.horizontalOffset, com.yscvip.phone.box.R.attr.horizontalOffsetWithText, com.yscvip.phone.box.R.attr.largeFontVerticalOffsetAdjustment, com.yscvip.phone.box.R.attr.maxCharacterCount, com.yscvip.phone.box.R.attr.maxNumber, com.yscvip.phone.box.R.attr.number, com.yscvip.phone.box.R.attr.offsetAlignmentMode, com.yscvip.phone.box.R.attr.verticalOffset, com.yscvip.phone.box.R.attr.verticalOffsetWithText};
    public static final int[] progressIndicatorAttrs = {android.R.attr.indeterminate, com.yscvip.phone.box.R.attr.hideAnimationBehavior, com.yscvip.phone.box.R.attr.indicatorColor, com.yscvip.phone.box.R.attr.minHideDelay, com.yscvip.phone.box.R.attr.showAnimationBehavior, com.yscvip.phone.box.R.attr.showDelay, com.yscvip.phone.box.R.attr.trackColor, com.yscvip.phone.box.R.attr.trackCornerRadius, com.yscvip.phone.box.R.attr.trackThickness};
    public static final int[] carouselAttrs = {android.R.attr.minHeight, com.yscvip.phone.box.R.attr.compatShadowEnabled, com.yscvip.phone.box.R.attr.itemHorizontalTranslationEnabled, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay};
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.behavior_draggable, com.yscvip.phone.box.R.attr.behavior_expandedOffset, com.yscvip.phone.box.R.attr.behavior_fitToContents, com.yscvip.phone.box.R.attr.behavior_halfExpandedRatio, com.yscvip.phone.box.R.attr.behavior_hideable, com.yscvip.phone.box.R.attr.behavior_peekHeight, com.yscvip.phone.box.R.attr.behavior_saveFlags, com.yscvip.phone.box.R.attr.behavior_significantVelocityThreshold, com.yscvip.phone.box.R.attr.behavior_skipCollapsed, com.yscvip.phone.box.R.attr.gestureInsetBottomIgnored, com.yscvip.phone.box.R.attr.marginLeftSystemWindowInsets, com.yscvip.phone.box.R.attr.marginRightSystemWindowInsets, com.yscvip.phone.box.R.attr.marginTopSystemWindowInsets, com.yscvip.phone.box.R.attr.paddingBottomSystemWindowInsets, com.yscvip.phone.box.R.attr.paddingLeftSystemWindowInsets, com.yscvip.phone.box.R.attr.paddingRightSystemWindowInsets, com.yscvip.phone.box.R.attr.paddingTopSystemWindowInsets, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay, com.yscvip.phone.box.R.attr.shouldRemoveExpandedCorners};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.yscvip.phone.box.R.attr.checkedIcon, com.yscvip.phone.box.R.attr.checkedIconEnabled, com.yscvip.phone.box.R.attr.checkedIconTint, com.yscvip.phone.box.R.attr.checkedIconVisible, com.yscvip.phone.box.R.attr.chipBackgroundColor, com.yscvip.phone.box.R.attr.chipCornerRadius, com.yscvip.phone.box.R.attr.chipEndPadding, com.yscvip.phone.box.R.attr.chipIcon, com.yscvip.phone.box.R.attr.chipIconEnabled, com.yscvip.phone.box.R.attr.chipIconSize, com.yscvip.phone.box.R.attr.chipIconTint, com.yscvip.phone.box.R.attr.chipIconVisible, com.yscvip.phone.box.R.attr.chipMinHeight, com.yscvip.phone.box.R.attr.chipMinTouchTargetSize, com.yscvip.phone.box.R.attr.chipStartPadding, com.yscvip.phone.box.R.attr.chipStrokeColor, com.yscvip.phone.box.R.attr.chipStrokeWidth, com.yscvip.phone.box.R.attr.chipSurfaceColor, com.yscvip.phone.box.R.attr.closeIcon, com.yscvip.phone.box.R.attr.closeIconEnabled, com.yscvip.phone.box.R.attr.closeIconEndPadding, com.yscvip.phone.box.R.attr.closeIconSize, com.yscvip.phone.box.R.attr.closeIconStartPadding, com.yscvip.phone.box.R.attr.closeIconTint, com.yscvip.phone.box.R.attr.closeIconVisible, com.yscvip.phone.box.R.attr.ensureMinTouchTargetSize, com.yscvip.phone.box.R.attr.hideMotionSpec, com.yscvip.phone.box.R.attr.iconEndPadding, com.yscvip.phone.box.R.attr.iconStartPadding, com.yscvip.phone.box.R.attr.rippleColor, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay, com.yscvip.phone.box.R.attr.showMotionSpec, com.yscvip.phone.box.R.attr.textEndPadding, com.yscvip.phone.box.R.attr.textStartPadding};
    public static final int[] clockFaceAttrs = {com.yscvip.phone.box.R.attr.clockFaceBackgroundColor, com.yscvip.phone.box.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {com.yscvip.phone.box.R.attr.clockHandColor, com.yscvip.phone.box.R.attr.materialCircleRadius, com.yscvip.phone.box.R.attr.selectorSize};
    public static final int[] extendedFabAttrs = {com.yscvip.phone.box.R.attr.behavior_autoHide, com.yscvip.phone.box.R.attr.behavior_autoShrink};
    public static final int[] fabAttrs = {android.R.attr.enabled, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.backgroundTintMode, com.yscvip.phone.box.R.attr.borderWidth, com.yscvip.phone.box.R.attr.elevation, com.yscvip.phone.box.R.attr.ensureMinTouchTargetSize, com.yscvip.phone.box.R.attr.fabCustomSize, com.yscvip.phone.box.R.attr.fabSize, com.yscvip.phone.box.R.attr.hideMotionSpec, com.yscvip.phone.box.R.attr.hoveredFocusedTranslationZ, com.yscvip.phone.box.R.attr.maxImageSize, com.yscvip.phone.box.R.attr.pressedTranslationZ, com.yscvip.phone.box.R.attr.rippleColor, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay, com.yscvip.phone.box.R.attr.showMotionSpec, com.yscvip.phone.box.R.attr.useCompatPadding};
    public static final int[] autoHideAttrs = {com.yscvip.phone.box.R.attr.behavior_autoHide};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.yscvip.phone.box.R.attr.foregroundInsidePadding};
    public static final int[] indicatorAttrs = {com.yscvip.phone.box.R.attr.indeterminateAnimationType, com.yscvip.phone.box.R.attr.indicatorDirectionLinear};
    public static final int[] insetDrawableAttrs = {com.yscvip.phone.box.R.attr.backgroundInsetBottom, com.yscvip.phone.box.R.attr.backgroundInsetEnd, com.yscvip.phone.box.R.attr.backgroundInsetStart, com.yscvip.phone.box.R.attr.backgroundInsetTop, com.yscvip.phone.box.R.attr.backgroundTint};
    public static final int[] autoCompleteAttrs = {android.R.attr.inputType, android.R.attr.popupElevation, com.yscvip.phone.box.R.attr.dropDownBackgroundTint, com.yscvip.phone.box.R.attr.simpleItemLayout, com.yscvip.phone.box.R.attr.simpleItemSelectedColor, com.yscvip.phone.box.R.attr.simpleItemSelectedRippleColor, com.yscvip.phone.box.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.backgroundTintMode, com.yscvip.phone.box.R.attr.cornerRadius, com.yscvip.phone.box.R.attr.elevation, com.yscvip.phone.box.R.attr.icon, com.yscvip.phone.box.R.attr.iconGravity, com.yscvip.phone.box.R.attr.iconPadding, com.yscvip.phone.box.R.attr.iconSize, com.yscvip.phone.box.R.attr.iconTint, com.yscvip.phone.box.R.attr.iconTintMode, com.yscvip.phone.box.R.attr.rippleColor, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay, com.yscvip.phone.box.R.attr.strokeColor, com.yscvip.phone.box.R.attr.strokeWidth, com.yscvip.phone.box.R.attr.toggleCheckedStateOnClick};
    public static final int[] buttonGroupAttrs = {android.R.attr.enabled, com.yscvip.phone.box.R.attr.checkedButton, com.yscvip.phone.box.R.attr.selectionRequired, com.yscvip.phone.box.R.attr.singleSelection};
    public static final int[] calendarItemStyleAttrs = {android.R.attr.windowFullscreen, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.dayInvalidStyle, com.yscvip.phone.box.R.attr.daySelectedStyle, com.yscvip.phone.box.R.attr.dayStyle, com.yscvip.phone.box.R.attr.dayTodayStyle, com.yscvip.phone.box.R.attr.nestedScrollable, com.yscvip.phone.box.R.attr.rangeFillColor, com.yscvip.phone.box.R.attr.yearSelectedStyle, com.yscvip.phone.box.R.attr.yearStyle, com.yscvip.phone.box.R.attr.yearTodayStyle};
    public static final int[] materialItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.yscvip.phone.box.R.attr.itemFillColor, com.yscvip.phone.box.R.attr.itemShapeAppearance, com.yscvip.phone.box.R.attr.itemShapeAppearanceOverlay, com.yscvip.phone.box.R.attr.itemStrokeColor, com.yscvip.phone.box.R.attr.itemStrokeWidth, com.yscvip.phone.box.R.attr.itemTextColor};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, com.yscvip.phone.box.R.attr.buttonCompat, com.yscvip.phone.box.R.attr.buttonIcon, com.yscvip.phone.box.R.attr.buttonIconTint, com.yscvip.phone.box.R.attr.buttonIconTintMode, com.yscvip.phone.box.R.attr.buttonTint, com.yscvip.phone.box.R.attr.centerIfNoTextEnabled, com.yscvip.phone.box.R.attr.checkedState, com.yscvip.phone.box.R.attr.errorAccessibilityLabel, com.yscvip.phone.box.R.attr.errorShown, com.yscvip.phone.box.R.attr.useMaterialThemeColors};
    public static final int[] checkboxTintAttrs = {com.yscvip.phone.box.R.attr.buttonTint, com.yscvip.phone.box.R.attr.useMaterialThemeColors};
    public static final int[] shapeOverlayAttrs = {com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay};
    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.yscvip.phone.box.R.attr.lineHeight};
    public static final int[] lineHeightAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.yscvip.phone.box.R.attr.lineHeight};
    public static final int[] logoAttrs = {com.yscvip.phone.box.R.attr.logoAdjustViewBounds, com.yscvip.phone.box.R.attr.logoScaleType, com.yscvip.phone.box.R.attr.navigationIconTint, com.yscvip.phone.box.R.attr.subtitleCentered, com.yscvip.phone.box.R.attr.titleCentered};
    public static final int[] dividerAttrs = {android.R.attr.height, android.R.attr.width, android.R.attr.color, com.yscvip.phone.box.R.attr.marginHorizontal, com.yscvip.phone.box.R.attr.shapeAppearance};
    public static final int[] navigationBarAttrs = {com.yscvip.phone.box.R.attr.activeIndicatorLabelPadding, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.elevation, com.yscvip.phone.box.R.attr.itemActiveIndicatorStyle, com.yscvip.phone.box.R.attr.itemBackground, com.yscvip.phone.box.R.attr.itemIconSize, com.yscvip.phone.box.R.attr.itemIconTint, com.yscvip.phone.box.R.attr.itemPaddingBottom, com.yscvip.phone.box.R.attr.itemPaddingTop, com.yscvip.phone.box.R.attr.itemRippleColor, com.yscvip.phone.box.R.attr.itemTextAppearanceActive, com.yscvip.phone.box.R.attr.itemTextAppearanceActiveBoldEnabled, com.yscvip.phone.box.R.attr.itemTextAppearanceInactive, com.yscvip.phone.box.R.attr.itemTextColor, com.yscvip.phone.box.R.attr.labelVisibilityMode, com.yscvip.phone.box.R.attr.menu};
    public static final int[] circleAttrs = {com.yscvip.phone.box.R.attr.materialCircleRadius};
    public static final int[] overlapAttrs = {com.yscvip.phone.box.R.attr.behavior_overlapTop};
    public static final int[] cornerAttrs = {com.yscvip.phone.box.R.attr.cornerFamily, com.yscvip.phone.box.R.attr.cornerFamilyBottomLeft, com.yscvip.phone.box.R.attr.cornerFamilyBottomRight, com.yscvip.phone.box.R.attr.cornerFamilyTopLeft, com.yscvip.phone.box.R.attr.cornerFamilyTopRight, com.yscvip.phone.box.R.attr.cornerSize, com.yscvip.phone.box.R.attr.cornerSizeBottomLeft, com.yscvip.phone.box.R.attr.cornerSizeBottomRight, com.yscvip.phone.box.R.attr.cornerSizeTopLeft, com.yscvip.phone.box.R.attr.cornerSizeTopRight};
    public static final int[] materialCardAttrs = {com.yscvip.phone.box.R.attr.contentPadding, com.yscvip.phone.box.R.attr.contentPaddingBottom, com.yscvip.phone.box.R.attr.contentPaddingEnd, com.yscvip.phone.box.R.attr.contentPaddingLeft, com.yscvip.phone.box.R.attr.contentPaddingRight, com.yscvip.phone.box.R.attr.contentPaddingStart, com.yscvip.phone.box.R.attr.contentPaddingTop, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay, com.yscvip.phone.box.R.attr.strokeColor, com.yscvip.phone.box.R.attr.strokeWidth};
    public static final int[] sheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.behavior_draggable, com.yscvip.phone.box.R.attr.coplanarSiblingViewId, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay};
    public static final int[] sliderAttrs = {android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, com.yscvip.phone.box.R.attr.haloColor, com.yscvip.phone.box.R.attr.haloRadius, com.yscvip.phone.box.R.attr.labelBehavior, com.yscvip.phone.box.R.attr.labelStyle, com.yscvip.phone.box.R.attr.minTouchTargetSize, com.yscvip.phone.box.R.attr.thumbColor, com.yscvip.phone.box.R.attr.thumbElevation, com.yscvip.phone.box.R.attr.thumbRadius, com.yscvip.phone.box.R.attr.thumbStrokeColor, com.yscvip.phone.box.R.attr.thumbStrokeWidth, com.yscvip.phone.box.R.attr.tickColor, com.yscvip.phone.box.R.attr.tickColorActive, com.yscvip.phone.box.R.attr.tickColorInactive, com.yscvip.phone.box.R.attr.tickRadiusActive, com.yscvip.phone.box.R.attr.tickRadiusInactive, com.yscvip.phone.box.R.attr.tickVisible, com.yscvip.phone.box.R.attr.trackColor, com.yscvip.phone.box.R.attr.trackColorActive, com.yscvip.phone.box.R.attr.trackColorInactive, com.yscvip.phone.box.R.attr.trackHeight};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.yscvip.phone.box.R.attr.actionTextColorAlpha, com.yscvip.phone.box.R.attr.animationMode, com.yscvip.phone.box.R.attr.backgroundOverlayColorAlpha, com.yscvip.phone.box.R.attr.backgroundTint, com.yscvip.phone.box.R.attr.backgroundTintMode, com.yscvip.phone.box.R.attr.elevation, com.yscvip.phone.box.R.attr.maxActionInlineWidth, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay};
    public static final int[] tabLayoutAttrs = {com.yscvip.phone.box.R.attr.tabBackground, com.yscvip.phone.box.R.attr.tabContentStart, com.yscvip.phone.box.R.attr.tabGravity, com.yscvip.phone.box.R.attr.tabIconTint, com.yscvip.phone.box.R.attr.tabIconTintMode, com.yscvip.phone.box.R.attr.tabIndicator, com.yscvip.phone.box.R.attr.tabIndicatorAnimationDuration, com.yscvip.phone.box.R.attr.tabIndicatorAnimationMode, com.yscvip.phone.box.R.attr.tabIndicatorColor, com.yscvip.phone.box.R.attr.tabIndicatorFullWidth, com.yscvip.phone.box.R.attr.tabIndicatorGravity, com.yscvip.phone.box.R.attr.tabIndicatorHeight, com.yscvip.phone.box.R.attr.tabInlineLabel, com.yscvip.phone.box.R.attr.tabMaxWidth, com.yscvip.phone.box.R.attr.tabMinWidth, com.yscvip.phone.box.R.attr.tabMode, com.yscvip.phone.box.R.attr.tabPadding, com.yscvip.phone.box.R.attr.tabPaddingBottom, com.yscvip.phone.box.R.attr.tabPaddingEnd, com.yscvip.phone.box.R.attr.tabPaddingStart, com.yscvip.phone.box.R.attr.tabPaddingTop, com.yscvip.phone.box.R.attr.tabRippleColor, com.yscvip.phone.box.R.attr.tabSelectedTextAppearance, com.yscvip.phone.box.R.attr.tabSelectedTextColor, com.yscvip.phone.box.R.attr.tabTextAppearance, com.yscvip.phone.box.R.attr.tabTextColor, com.yscvip.phone.box.R.attr.tabUnboundedRipple};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.yscvip.phone.box.R.attr.fontFamily, com.youth.banner.R.attr.fontVariationSettings, com.yscvip.phone.box.R.attr.textAllCaps, com.yscvip.phone.box.R.attr.textLocale};
    public static final int[] textInputFocusAttrs = {com.yscvip.phone.box.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.yscvip.phone.box.R.attr.boxBackgroundColor, com.yscvip.phone.box.R.attr.boxBackgroundMode, com.yscvip.phone.box.R.attr.boxCollapsedPaddingTop, com.yscvip.phone.box.R.attr.boxCornerRadiusBottomEnd, com.yscvip.phone.box.R.attr.boxCornerRadiusBottomStart, com.yscvip.phone.box.R.attr.boxCornerRadiusTopEnd, com.yscvip.phone.box.R.attr.boxCornerRadiusTopStart, com.yscvip.phone.box.R.attr.boxStrokeColor, com.yscvip.phone.box.R.attr.boxStrokeErrorColor, com.yscvip.phone.box.R.attr.boxStrokeWidth, com.yscvip.phone.box.R.attr.boxStrokeWidthFocused, com.yscvip.phone.box.R.attr.counterEnabled, com.yscvip.phone.box.R.attr.counterMaxLength, com.yscvip.phone.box.R.attr.counterOverflowTextAppearance, com.yscvip.phone.box.R.attr.counterOverflowTextColor, com.yscvip.phone.box.R.attr.counterTextAppearance, com.yscvip.phone.box.R.attr.counterTextColor, com.yscvip.phone.box.R.attr.cursorColor, com.yscvip.phone.box.R.attr.cursorErrorColor, com.yscvip.phone.box.R.attr.endIconCheckable, com.yscvip.phone.box.R.attr.endIconContentDescription, com.yscvip.phone.box.R.attr.endIconDrawable, com.yscvip.phone.box.R.attr.endIconMinSize, com.yscvip.phone.box.R.attr.endIconMode, com.yscvip.phone.box.R.attr.endIconScaleType, com.yscvip.phone.box.R.attr.endIconTint, com.yscvip.phone.box.R.attr.endIconTintMode, com.yscvip.phone.box.R.attr.errorAccessibilityLiveRegion, com.yscvip.phone.box.R.attr.errorContentDescription, com.yscvip.phone.box.R.attr.errorEnabled, com.yscvip.phone.box.R.attr.errorIconDrawable, com.yscvip.phone.box.R.attr.errorIconTint, com.yscvip.phone.box.R.attr.errorIconTintMode, com.yscvip.phone.box.R.attr.errorTextAppearance, com.yscvip.phone.box.R.attr.errorTextColor, com.yscvip.phone.box.R.attr.expandedHintEnabled, com.yscvip.phone.box.R.attr.helperText, com.yscvip.phone.box.R.attr.helperTextEnabled, com.yscvip.phone.box.R.attr.helperTextTextAppearance, com.yscvip.phone.box.R.attr.helperTextTextColor, com.yscvip.phone.box.R.attr.hintAnimationEnabled, com.yscvip.phone.box.R.attr.hintEnabled, com.yscvip.phone.box.R.attr.hintTextAppearance, com.yscvip.phone.box.R.attr.hintTextColor, com.yscvip.phone.box.R.attr.passwordToggleContentDescription, com.yscvip.phone.box.R.attr.passwordToggleDrawable, com.yscvip.phone.box.R.attr.passwordToggleEnabled, com.yscvip.phone.box.R.attr.passwordToggleTint, com.yscvip.phone.box.R.attr.passwordToggleTintMode, com.yscvip.phone.box.R.attr.placeholderText, com.yscvip.phone.box.R.attr.placeholderTextAppearance, com.yscvip.phone.box.R.attr.placeholderTextColor, com.yscvip.phone.box.R.attr.prefixText, com.yscvip.phone.box.R.attr.prefixTextAppearance, com.yscvip.phone.box.R.attr.prefixTextColor, com.yscvip.phone.box.R.attr.shapeAppearance, com.yscvip.phone.box.R.attr.shapeAppearanceOverlay, com.yscvip.phone.box.R.attr.startIconCheckable, com.yscvip.phone.box.R.attr.startIconContentDescription, com.yscvip.phone.box.R.attr.startIconDrawable, com.yscvip.phone.box.R.attr.startIconMinSize, com.yscvip.phone.box.R.attr.startIconScaleType, com.yscvip.phone.box.R.attr.startIconTint, com.yscvip.phone.box.R.attr.startIconTintMode, com.yscvip.phone.box.R.attr.suffixText, com.yscvip.phone.box.R.attr.suffixTextAppearance, com.yscvip.phone.box.R.attr.suffixTextColor};
    public static final int[] textAppearanceEnforceAttrs = {android.R.attr.textAppearance, com.yscvip.phone.box.R.attr.enforceMaterialTheme, com.yscvip.phone.box.R.attr.enforceTextAppearance};
    public static final int[] textViewTintAttrs = {android.R.attr.textAppearance, android.R.attr.textColor, android.R.attr.padding, android.R.attr.layout_margin, android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.text, com.yscvip.phone.box.R.attr.backgroundTint};
    /**
     * The only non-final array among these fields, so both the reference and the four names can be
     * replaced at runtime.
     */
    public static String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public static final int[] preferenceSummaryAttrs = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, com.yscvip.phone.box.R.attr.disableDependentsState, com.yscvip.phone.box.R.attr.summaryOff, com.yscvip.phone.box.R.attr.summaryOn};
    public static final int[] dialogPreferenceAttrs = {android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, com.yscvip.phone.box.R.attr.dialogIcon, com.yscvip.phone.box.R.attr.dialogLayout, com.yscvip.phone.box.R.attr.dialogMessage, com.yscvip.phone.box.R.attr.dialogTitle, com.yscvip.phone.box.R.attr.negativeButtonText, com.yscvip.phone.box.R.attr.positiveButtonText};
    public static final int[] simpleSummaryAttrs = {com.yscvip.phone.box.R.attr.useSimpleSummaryProvider};
    public static final int[] listPreferenceAttrs = {android.R.attr.entries, android.R.attr.entryValues, com.yscvip.phone.box.R.attr.entries, com.yscvip.phone.box.R.attr.entryValues, com.yscvip.phone.box.R.attr.useSimpleSummaryProvider};
    public static final int[] entriesAttrs = {android.R.attr.entries, android.R.attr.entryValues, com.yscvip.phone.box.R.attr.entries, com.yscvip.phone.box.R.attr.entryValues};
    public static final int[] preferenceAttrs = {android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout, android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment, android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, com.yscvip.phone.box.R.attr.allowDividerAbove, com.yscvip.phone.box.R.attr.allowDividerBelow, com.yscvip.phone.box.R.attr.defaultValue, com.yscvip.phone.box.R.attr.dependency, com.yscvip.phone.box.R.attr.enableCopying, com.yscvip.phone.box.R.attr.enabled, com.yscvip.phone.box.R.attr.fragment, com.yscvip.phone.box.R.attr.icon, com.yscvip.phone.box.R.attr.iconSpaceReserved, com.yscvip.phone.box.R.attr.isPreferenceVisible, com.yscvip.phone.box.R.attr.key, com.yscvip.phone.box.R.attr.layout, com.yscvip.phone.box.R.attr.order, com.yscvip.phone.box.R.attr.persistent, com.yscvip.phone.box.R.attr.selectable, com.yscvip.phone.box.R.attr.shouldDisableView, com.yscvip.phone.box.R.attr.singleLineTitle, com.yscvip.phone.box.R.attr.summary, com.yscvip.phone.box.R.attr.title, com.yscvip.phone.box.R.attr.widgetLayout};
    public static final int[] preferenceGroupAttrs = {android.R.attr.orderingFromXml, com.yscvip.phone.box.R.attr.initialExpandedChildrenCount, com.yscvip.phone.box.R.attr.orderingFromXml};
    public static final int[] dialogSizeAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, com.yscvip.phone.box.R.attr.maxHeight, com.yscvip.phone.box.R.attr.maxWidth};
    public static final int[] seekBarPreferenceAttrs = {android.R.attr.layout, android.R.attr.max, com.yscvip.phone.box.R.attr.adjustable, com.yscvip.phone.box.R.attr.min, com.yscvip.phone.box.R.attr.seekBarIncrement, com.yscvip.phone.box.R.attr.showSeekBarValue, com.yscvip.phone.box.R.attr.updatesContinuously};
    public static final int[] switchPreferenceAttrs = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, com.yscvip.phone.box.R.attr.disableDependentsState, com.yscvip.phone.box.R.attr.summaryOff, com.yscvip.phone.box.R.attr.summaryOn, com.yscvip.phone.box.R.attr.switchTextOff, com.yscvip.phone.box.R.attr.switchTextOn};
    public static final int[] switchPreferenceCompatAttrs = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, com.yscvip.phone.box.R.attr.disableDependentsState, com.yscvip.phone.box.R.attr.summaryOff, com.yscvip.phone.box.R.attr.summaryOn, com.yscvip.phone.box.R.attr.switchTextOff, com.yscvip.phone.box.R.attr.switchTextOn};

    public static String concatWithObject(String prefix, Object value) {
        // Plain string concatenation, so a null value or a null prefix each appears as the text
        // "null".
        return prefix + value;
    }

    // Converts ASCII upper-case letters to lower case; returns the same string if there are none
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // No copy is made until the first upper-case letter; the inner loop continues from
            // that same index, since earlier characters are already known to need no change.
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] chars = str.toCharArray();
                for (; i < length; i++) {
                    char ch = chars[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61); only A to Z are
                        // touched, so letters outside ASCII pass through unchanged.
                        chars[i] = (char) (ch ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    // Converts ASCII lower-case letters to upper case; returns the same string if there are none
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // No copy is made until the first lower-case letter, mirroring toLowerAscii.
            if (charAt >= 'a' && charAt <= 'z') {
                char[] chars = str.toCharArray();
                for (; i < length; i++) {
                    char ch = chars[i];
                    if (ch >= 'a' && ch <= 'z') {
                        // The same bit flip in the other direction: 'a' (0x61) becomes 'A' (0x41).
                        chars[i] = (char) (ch ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    // Relative luminance (0..100) for an L* of 50
    public static float middleGrayY() {
        // Inverts the L* formula: (50 + 16) / 116 is about 0.569, cubed about 0.1842, times 100
        // gives about 18.42.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    public static void setSpanReplacingExisting(Spannable spannable, Object obj, int start, int end) {
        // Removes spans of the same class that have exactly this range and
        // SPAN_EXCLUSIVE_EXCLUSIVE flags, so repeated calls do not stack duplicates; same-class
        // spans with other ranges or flags are kept alongside the new one.
        for (Object existing : spannable.getSpans(start, end, obj.getClass())) {
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(obj, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise first.equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        // errorMessage goes through String.valueOf, so a null message becomes the text "null"
        // rather than causing a second failure.
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static int checkNonNegative(int value) {
        // Returns the value so the check can sit inline in an assignment; the exception carries no
        // message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int requireNonNegative(int value, String message) {
        // Same as checkNonNegative but with a message for the exception.
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        // Returns the reference so the check can wrap an expression; a null message gives the text
        // "null".
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void verifyState(boolean expression, String message) {
        // Behaves exactly like checkState.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int compareInts(int first, int second) {
        // Example: (3, 7) gives -1 and equal values give 0; comparing instead of subtracting
        // avoids overflow for values far apart with opposite signs.
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static boolean areEqual(Object first, Object second) {
        // Reference identity is tested first, so two nulls or the same object count as equal
        // without calling equals.
        return first == second || first != null && first.equals(second);
    }

    // Compares two sequences, ignoring case for ASCII letters only
    public static boolean equalsIgnoreAsciiCase(CharSequence first, CharSequence second) {
        int length = first.length();
        // Identical references match at once; after that, different lengths can never match.
        if (first == second) {
            return true;
        }
        if (length != second.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char firstChar = first.charAt(i);
            char secondChar = second.charAt(i);
            if (firstChar != secondChar) {
                // OR-ing 0x20 folds ASCII upper case onto lower case, and subtracting 'a' gives 0
                // to 25 for letters; the char cast makes anything below 'a' wrap to a large value,
                // so non-letters fail the 26 test. Example: 'Q' and 'q' both give 16, while '@'
                // gives 0xFFFF and returns false.
                char letterIndex = (char) ((firstChar | 0x20) - 'a');
                if (letterIndex >= 26 || letterIndex != (char) ((secondChar | 0x20) - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Searches only the descendants of view, not view itself, child by child in index order, and
     * returns the first match; a view that is not a ViewGroup yields null.
     */
    public static View findViewInChildren(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Converts an L* value to an opaque grey ARGB color
    public static int argbFromLstar(float lstar) {
        // L* below 1 is returned as black and above 99 as white, skipping the curve at both ends.
        if (lstar < 1.0F) {
            return Color.BLACK;
        }
        if (lstar > 99.0F) {
            return Color.WHITE;
        }
        // Inverse of the CIE L* mapping: fy cubed gives relative luminance above L* 8, and below
        // it the linear form lstar / 903.2963 applies. Example: L* 50 gives fy about 0.569 and y
        // about 0.1842.
        float fy = (lstar + 16.0F) / 116.0F;
        float y = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856452F;
        // x and z follow the same inverse as y, with the threshold tested on fy cubed, so all
        // three relative values are equal and the result is a neutral grey.
        float x = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float z = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        // Scales by the whitePoint components before conversion; for L* 50 that is about X 17.51,
        // Y 18.42, Z 20.06.
        return ColorUtils.argbFromXyz(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    /**
     * Receives Update values as an Observer but does nothing with them, so registering an instance
     * has no effect.
     */
    @Override
    public void onChanged(Update update) {
    }

    /**
     * The cast is unchecked because of erasure, so at runtime the throwable is thrown as it is,
     * checked or not; callers infer T as an unchecked type and need no throws clause. No
     * RuntimeException is ever returned; the return type only lets callers write throw before the
     * call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
