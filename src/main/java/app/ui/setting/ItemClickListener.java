package app.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.lvdoui.android.phone.App;
import com.lvdoui.android.phone.db.AppDatabase;

import java.io.IOException;

import manager.LoadTask;
import prefs.SettingPrefs;
import utils.DialogUtils;

/**
 * Codes: 0 player, 1 render, 2 size, 4 clear the cache, 9 back up. The other codes (keep,
 * property, functionMore, joinQQGroup, information) name screens that this program does not hold.
 */
public class ItemClickListener implements View.OnClickListener {
    private final SettingFragment fragment;

    private final int code;

    public ItemClickListener(SettingFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                choose(fragment, "player", fragment.playerOptions, fragment.binding.playerText);
                break;
            case 1:
                choose(fragment, "render", fragment.renderOptions, fragment.binding.renderText);
                break;
            case 2:
                choose(fragment, "size", fragment.sizeOptions, fragment.binding.sizeText);
                break;
            case 4:
                App.execute(new LoadTask(fragment.binding.cacheText::setText, LoadTask.CACHE_CLEAR));
                break;
            case 9:
                try {
                    AppDatabase.backup();
                    fragment.binding.backupText.setText(AppDatabase.getBackupDate());
                } catch (IOException e) {
                    DialogUtils.showToast(e.getMessage());
                }
                break;
        }
    }

    // The choice is saved under key and shown in label at once.
    static void choose(SettingFragment fragment, String key, String[] names, TextView label) {
        DialogUtils.choose(fragment.getActivity(), names, SettingPrefs.get(key), (dialog, which) -> {
            SettingPrefs.put(key, which);
            label.setText(names[which]);
        });
    }
}
