package model;

import com.bumptech.glide.AppUtils;
import com.lvdoui.android.phone.App;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;

import app.ui.setting.DialogCallback;
import net.HttpClient;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * A config to load: its URL and its type (0 VOD, 1 live, 2 wallpaper).
 */
public class PlayAction {
    private final String url;

    private final int type;

    public interface Reader {
        void read(byte[] data) throws Exception;
    }

    public PlayAction(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public static PlayAction of(String url, int type) {
        return new PlayAction(url, type);
    }

    // The VOD config loaded last.
    public static PlayAction current() {
        return current(0);
    }

    public static PlayAction current(int type) {
        return of(Hawk.get("config_" + type, ""), type);
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the URL's bytes off the main thread and hands them to the reader. When the reader
     * accepts them, this becomes its type's current config. The result comes back on the main thread.
     */
    public void load(DialogCallback callback, Reader reader) {
        App.execute(() -> {
            try {
                reader.read(read());
                Hawk.put("config_" + type, url);
                App.post(callback::success);
            } catch (Exception e) {
                App.post(() -> callback.error(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        });
    }

    private byte[] read() throws IOException {
        // A file URL names a path under the storage root.
        if (url.startsWith("file:/")) {
            try (BufferedSource source = Okio.buffer(Okio.source(new File(AppUtils.getRootPath(), url.substring(6))))) {
                return source.readByteArray();
            }
        }
        try (Response response = HttpClient.newCall(url).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().bytes();
        }
    }
}
