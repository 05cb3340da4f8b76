/*
 * Checks the settings screen's first labels and how view binding fails when a required view is
 * missing. The labels come from a fresh Screen with only the scale option saved beforehand. The
 * second test inflates the layout through an inflater that strips the recycler view, then checks
 * the fragment's error message.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yscvip.phone.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.setting.SettingFragment;
import prefs.SettingPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    @Test
    public void opensWithLabels() {
        // Saved before the screen starts, so the label is read from the stored index 2.
        SettingPrefs.put("scale", 2);
        SettingFragment f = new Screen().fragment;
        assertEquals("3.0.231208", f.binding.versionText.getText().toString());
        assertEquals("无备份", f.binding.backupText.getText().toString());
        assertEquals("System", f.binding.dohText.getText().toString());
        assertEquals("", f.binding.proxyText.getText().toString());
        assertEquals("4:3", f.binding.scaleText.getText().toString());
        assertEquals("系统播放器", f.binding.playerText.getText().toString());
        // A fresh cache directory is empty, so it shows "0 B".
        assertEquals("0 B", f.binding.cacheText.getText().toString());
        assertEquals("未登录", f.binding.nickName.getText().toString());
        // With no history records, the history card is hidden.
        assertEquals(View.GONE, f.binding.cvHistory.getVisibility());
    }

    @Test
    public void missingViewNamesIt() {
        Screen screen = new Screen();
        LayoutInflater inflater = new LayoutInflater(screen.activity) {
            @Override
            public LayoutInflater cloneInContext(Context context) {
                // Returning itself keeps the override in use when the fragment clones the inflater
                // for a context.
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                // Inflates the real layout, then removes the recycler so binding cannot find it.
                View view = screen.activity.getLayoutInflater().inflate(resource, root, attachToRoot);
                View recycler = view.findViewById(R.id.recycler);
                ((ViewGroup) recycler.getParent()).removeView(recycler);
                return view;
            }
        };
        // The binding names the missing view's full resource id in its NullPointerException.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new SettingFragment().onCreateView(inflater, null));
        assertEquals("Missing required view with ID: com.yscvip.phone.box:id/recycler", e.getMessage());
    }
}
