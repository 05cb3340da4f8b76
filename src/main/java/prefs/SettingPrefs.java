/*
 * Reads and writes the settings, with options stored in Hawk as an index into their list of
 * choices.
 */
package prefs;

import com.orhanobut.hawk.Hawk;

import store.CacheStore;

// The saved settings: the proxy and the index of each chosen option.
public class SettingPrefs {
    public static String getProxy() {
        return CacheStore.get("proxy");
    }

    public static int getSize() {
        return get("size");
    }

    public static int getScale() {
        return get("scale");
    }

    public static int getPlayer() {
        return get("player");
    }

    public static int getDecode() {
        return get("decode");
    }

    public static int getRender() {
        return get("render");
    }

    /**
     * An option never chosen reads as index 0, the first choice. For example, after put("scale",
     * 2) the scale label shows the third entry, "4:3".
     */
    public static int get(String key) {
        return Hawk.get(key, 0);
    }

    public static void put(String key, int index) {
        Hawk.put(key, index);
    }
}
