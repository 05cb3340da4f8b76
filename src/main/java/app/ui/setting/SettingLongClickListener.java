package app.ui.setting;

import android.view.View;

import com.lvdoui.android.phone.db.AppDatabase;

import java.io.IOException;

import utils.DialogUtils;

/**
 * Codes: 0 the wallpaper config dialog, 1 restore the backup. Codes 2 (version) and 3 (player)
 * name screens that this program does not hold.
 */
public class SettingLongClickListener implements View.OnLongClickListener {
    private final SettingFragment fragment;

    private final int code;

    public SettingLongClickListener(SettingFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (code) {
            case 0:
                OptionClickListener.showConfig(fragment, 2);
                return true;
            case 1:
                try {
                    if (AppDatabase.restore()) fragment.refreshHistory();
                    else DialogUtils.showToast("没有备份");
                } catch (IOException e) {
                    DialogUtils.showToast(e.getMessage());
                }
                return true;
            default:
                return false;
        }
    }
}
