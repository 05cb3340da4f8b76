/*
 * Keeps string settings in Hawk; a key never written reads as "".
 */
package store;

import com.orhanobut.hawk.Hawk;

public class CacheStore {
    public static String get(String key) {
        return Hawk.get(key, "");
    }

    public static void put(String key, String value) {
        Hawk.put(key, value);
    }
}
