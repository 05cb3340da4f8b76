package app;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric (mvn test -Dtest=Start, with -Dserver=URL and -Dtoken=TOKEN
 * for the account server): prints what the settings screen shows once its work has run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        if (System.getProperty("server") != null) Hawk.put("user_server", System.getProperty("server"));
        if (System.getProperty("token") != null) Hawk.put("user_token", System.getProperty("token"));
        Screen screen = new Screen();
        long end = System.currentTimeMillis() + 3000;
        Screen.until(() -> System.currentTimeMillis() > end);
        StringBuilder out = new StringBuilder();
        Screen.print(screen.fragment.binding.getRoot(), out);
        System.out.println(out.append("toast: ").append(ShadowToast.getTextOfLatestToast()));
    }
}
