package manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import app.ui.setting.DialogCallback;
import model.PlayAction;

// Loads the wallpaper config: an image, kept in cache.
public class PlayHandler {
    public static class Holder {
        public static final PlayHandler INSTANCE = new PlayHandler();
    }

    public volatile Bitmap cache;

    private PlayAction action;

    public void setAction(PlayAction action) {
        this.action = action;
    }

    public void load(DialogCallback callback) {
        action.load(callback, data -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) throw new IOException("not an image");
            cache = bitmap;
        });
    }
}
