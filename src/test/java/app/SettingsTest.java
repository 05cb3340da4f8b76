/*
 * Drives the settings screen through Screen and checks what its choices save and show: player and
 * decode options, the DoH server, cache clearing, history backup and restore, sharing, and the
 * history row. Choices are made by clicking a view and then a list item in the latest dialog. Each
 * new Screen resets static state, so a second Screen stands for a restart and shows only what was
 * saved.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lvdoui.android.phone.App;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ui.setting.SettingFragment;
import model.HistoryRecord;
import net.HttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;
import prefs.SettingPrefs;
import state.ProxyState;
import store.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Clicks position which in the latest dialog's list, as a user pick would.
     */
    private static void pick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    private static HistoryRecord record(String name, long time) {
        HistoryRecord record = new HistoryRecord();
        record.name = name;
        record.time = time;
        return record;
    }

    @Test
    public void chooserSavesAndLabelsKeepIt() {
        SettingFragment f = new Screen().fragment;
        f.binding.player.performClick();
        // Item 2 saves index 2 and the player label shows that entry.
        pick(2);
        assertEquals(2, SettingPrefs.getPlayer());
        assertEquals("EXO播放器", f.binding.playerText.getText().toString());
        SettingPrefs.put("decode", 1);
        // Showing the fragment again rereads the labels, so a value saved elsewhere appears.
        f.onHiddenChanged(false);
        assertEquals("软解", f.binding.decodeText.getText().toString());
        // A new Screen reads only saved values, so both labels survive the restart.
        SettingFragment restarted = new Screen().fragment;
        assertEquals("EXO播放器", restarted.binding.playerText.getText().toString());
        assertEquals("软解", restarted.binding.decodeText.getText().toString());
    }

    @Test
    public void dohChoiceIsStoredByName() {
        // A DoH list stored before start replaces the default servers with A and B.
        Hawk.put("doh_list", "[{\"name\":\"A\",\"url\":\"https://a/q\"},{\"name\":\"B\",\"url\":\"https://b/q\"}]");
        SettingFragment f = new Screen().fragment;
        f.binding.doh.performClick();
        pick(2);
        // The choice is saved by name, not by index, in CacheStore under "doh".
        assertEquals("B", CacheStore.get("doh"));
        assertEquals("B", f.binding.dohText.getText().toString());
        // Choosing a server clears the cached client so the next call rebuilds it.
        assertEquals(null, ProxyState.client);
        assertEquals(2, f.getDohIndex());
        // The rebuilt client resolves through B's URL, at list index 2.
        assertEquals("https://b/q", ((DnsOverHttps) HttpClient.client().dns()).url().toString());
    }

    @Test
    public void cacheClearLowersSize() throws Exception {
        // A 2048-byte file in the cache directory is shown as "2.0 KB".
        Files.write(new File(App.instance.getCacheDir(), "a.bin").toPath(), new byte[2048]);
        SettingFragment f = new Screen().fragment;
        assertEquals("2.0 KB", f.binding.cacheText.getText().toString());
        f.binding.cache.performClick();
        // Clearing runs off the main thread, so the label is polled until it reads "0 B".
        Screen.until(() -> f.binding.cacheText.getText().toString().equals("0 B"));
    }

    @Test
    public void backupAndRestoreHistory() {
        SettingFragment f = new Screen().fragment;
        // A long click restores; with no backup yet it only shows a toast.
        f.binding.backup.performLongClick();
        assertEquals("没有备份", ShadowToast.getTextOfLatestToast());
        f.saveRecord(record("first", 1));
        // A click backs up the one record saved so far, and the label then stops saying there is
        // no backup.
        f.binding.backup.performClick();
        assertNotEquals("无备份", f.binding.backupText.getText().toString());
        f.saveRecord(record("second", 2));
        f.refreshHistory();
        assertEquals(2, f.historyAdapter.getItemCount());
        // Restoring brings back the backed-up set, so the record saved after the backup is gone.
        f.binding.backup.performLongClick();
        assertEquals(1, f.historyAdapter.getItemCount());
        assertEquals("first", f.historyAdapter.items.get(0).name);
    }

    @Test
    public void shareOpensChooserWithAppName() {
        Screen screen = new Screen();
        screen.fragment.binding.share.performClick();
        // Sharing starts a chooser whose wrapped intent carries the app name as its text.
        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("影视盒子", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void historyRowNewestFirstAndTapMovesToFront() {
        SettingFragment f = new Screen().fragment;
        f.saveRecord(record("old", 1));
        f.saveRecord(record("new", 2));
        f.refreshHistory();
        assertEquals(View.VISIBLE, f.binding.cvHistory.getVisibility());
        // Records are listed newest first, by time.
        assertEquals("new", f.historyAdapter.items.get(0).name);
        // Measure and layout create the view holders; without them the row at position 1 has no
        // view to click.
        f.binding.recycler.measure(0, 0);
        f.binding.recycler.layout(0, 0, 2000, 1000);
        // Tapping the older row moves it to the front without adding a row.
        f.binding.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("old", f.historyAdapter.items.get(0).name);
        assertEquals(2, f.historyAdapter.getItemCount());
        // With config_0 pointing at another config, refreshing hides the history row.
        Hawk.put("config_0", "http://other/config.json");
        f.refreshHistory();
        assertEquals(View.GONE, f.binding.cvHistory.getVisibility());
    }
}
