package app.ui.setting;

import utils.DialogUtils;

// Ends a config load that SettingFragment started under the loading dialog.
public class DialogCallback {
    private final SettingFragment fragment;

    public DialogCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void success() {
        SettingFragment.handlePendingAction(fragment);
    }

    public void error(String message) {
        DialogUtils.hideLoading();
        DialogUtils.showToast(message);
    }
}
