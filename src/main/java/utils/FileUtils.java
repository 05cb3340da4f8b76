package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FileUtils {
    // The path of a picked file: a file URI's own, or the one its provider gives.
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getPath();
    }
}
