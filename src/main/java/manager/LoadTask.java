package manager;

import com.lvdoui.android.phone.App;

import java.io.File;
import java.util.Locale;

import callback.ValueCallback;

/**
 * Background work on the app's cache: code 10 measures it, code 11 clears it first. The readable
 * size goes to the callback on the main thread.
 */
public class LoadTask implements Runnable {
    public static final int CACHE_CLEAR = 11;

    private final ValueCallback callback;

    private final int code;

    public LoadTask(ValueCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        File dir = App.instance.getCacheDir();
        if (code == CACHE_CLEAR) clear(dir);
        String size = format(size(dir));
        App.post(() -> callback.onValue(size));
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            clear(file);
            file.delete();
        }
    }

    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) return file.length();
        long total = 0;
        for (File child : files) total += size(child);
        return total;
    }

    private static String format(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        return String.format(Locale.US, "%.1f MB", bytes / 1024.0 / 1024.0);
    }
}
