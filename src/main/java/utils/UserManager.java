/*
 * Stores the account server's reply in Hawk as Gson JSON under "user", so it survives restarts.
 */
package utils;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import model.UserResponse;

// The stored account server answer, kept across restarts.
public class UserManager {
    public static void setUser(UserResponse user) {
        if (user == null) Hawk.delete("user");
        else Hawk.put("user", new Gson().toJson(user));
    }

    public static UserResponse getUser() {
        // With nothing stored the JSON is "", which Gson reads as null, so getUser returns null
        // for no user.
        return new Gson().fromJson(Hawk.get("user", ""), UserResponse.class);
    }
}
