package callback;

import android.net.Uri;
import android.text.TextUtils;

public interface ValueCallback {
    void onValue(String value);

    /**
     * The proxy's label: its URL without the user info, so no password is shown.
     */
    static String formatName(String proxy) {
        String userInfo = TextUtils.isEmpty(proxy) ? null : Uri.parse(proxy).getUserInfo();
        return userInfo == null ? TextUtils.isEmpty(proxy) ? "" : proxy : proxy.replace(userInfo + "@", "");
    }
}
