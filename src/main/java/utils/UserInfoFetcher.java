/*
 * Fetches the stored user's info on a background task and hands the raw JSON body or an error text
 * to the callback.
 */
package utils;

import com.lvdoui.android.phone.App;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import net.HttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the account server for the stored user's info. Its address ("user_server") and the token
 * ("user_token") are settings.
 */
public class UserInfoFetcher {
    public interface Callback {
        void onSuccess(String json);

        void onError(String error);
    }

    public static String server() {
        // With no saved address, the default is a local server on port 8090.
        return Hawk.get("user_server", "http://localhost:8090");
    }

    public void fetch(Callback callback) {
        // The request is made off the caller's thread; results come back through App.post.
        App.execute(() -> {
            Request request = new Request.Builder().url(server() + "/api/user/info").header("token", Hawk.get("user_token", "")).build();
            // Closing the response in try-with-resources releases the connection on every path.
            try (Response response = HttpClient.client().newCall(request).execute()) {
                // A non-2xx reply becomes an error text such as "HTTP 404".
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // The body is read here, before posting, because the response is closed when the
                // try block ends.
                String body = response.body().string();
                App.post(() -> callback.onSuccess(body));
            } catch (Exception e) {
                // Some exceptions have no message; their toString is used so the error text is not
                // null.
                App.post(() -> callback.onError(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        });
    }
}
