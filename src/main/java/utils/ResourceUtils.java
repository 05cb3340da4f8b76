/*
 * Reads a string array resource through the application context.
 */
package utils;

import com.lvdoui.android.phone.App;

public class ResourceUtils {
    public static String[] getStringArray(int id) {
        return App.instance.getResources().getStringArray(id);
    }
}
