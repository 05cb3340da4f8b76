package media;

import android.util.Log;

public class MediaLog {
    public static void log(String message, Throwable throwable) {
        Log.w("Media", message, throwable);
    }
}
