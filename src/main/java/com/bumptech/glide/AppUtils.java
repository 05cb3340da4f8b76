package com.bumptech.glide;

import android.app.Activity;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.lvdoui.android.phone.App;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

// The app's file and screen helpers.
public class AppUtils {
    // The external storage root.
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // The width and height of a history card: a quarter of the display's width, in 3:4.
    public static int[] getCardSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels / 4;
        return new int[]{width, width * 4 / 3};
    }

    public static File getFile(String path) {
        return new File(path);
    }

    // The local file kept for a key, named after its last part.
    public static File getLocalFile(String key) {
        return new File(App.instance.getFilesDir(), new File(key).getName());
    }

    public static void copy(File from, File to) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(from))) {
            write(to, source.readByteArray());
        }
    }

    public static void write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.write(data);
        }
    }
}
