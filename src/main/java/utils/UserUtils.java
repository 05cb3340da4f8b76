package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserUtils {
    // A relative avatar path is made absolute on the account server's address.
    public static String buildAvatarUrl(String avatar) {
        if (avatar == null || avatar.isEmpty() || avatar.startsWith("http")) return avatar == null ? "" : avatar;
        return UserInfoFetcher.server() + (avatar.startsWith("/") ? "" : "/") + avatar;
    }

    public static String formatVipEnd(long vipEndTime) {
        return "VIP到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(vipEndTime * 1000L));
    }
}
