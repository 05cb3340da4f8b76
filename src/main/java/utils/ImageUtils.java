/*
 * Loads a remote image into an ImageView with Glide, using an avatar or an ad drawable as the
 * placeholder.
 */
package utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yscvip.phone.box.R;

public class ImageUtils {
    public static void loadAvatar(String url, ImageView view) {
        load(url, view, R.drawable.ic_avatar);
    }

    public static void loadAd(String url, ImageView view) {
        load(url, view, R.drawable.ic_ad);
    }

    // A missing or empty URL shows the placeholder.
    private static void load(String url, ImageView view, int placeholder) {
        // The same drawable also covers a failed load (error) and a null model (fallback); "" is
        // turned into null so that it reaches the fallback.
        Glide.with(view).load(TextUtils.isEmpty(url) ? null : url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(view);
    }
}
