package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lvdoui.android.phone.db.AppDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.ui.MainActivity;
import app.ui.setting.SettingFragment;
import org.robolectric.Robolectric;
import proxy.ProxyPrefs;
import state.ProxyState;

/**
 * Starts the app as its launcher does (activity created, started, resumed) and runs the main
 * looper while background work finishes. Static state that outlives one test is reset first.
 */
public class Screen {
    public final MainActivity activity;

    public final SettingFragment fragment;

    public Screen() {
        try {
            Field instance = AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ProxyState.client = null;
        ProxyPrefs.Holder.INSTANCE.setProxy("");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (SettingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        until(() -> fragment.binding.cacheText.length() > 0);
    }

    // Runs the main looper until the condition holds, for ten seconds at most.
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    // Each shown text view's id and text.
    public static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            out.append(view.getResources().getResourceEntryName(view.getId())).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
