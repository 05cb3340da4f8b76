/*
 * Holds what to do once a permission answer arrives.
 */
package request;

import app.ui.setting.SettingFragment;
import model.PlayAction;
import utils.DialogUtils;

// Continues with the action once the permission is granted.
public class PermissionCallback {
    /**
     * Used by PermissionRequest to build the registry key for this request.
     */
    public final int code;

    private final SettingFragment fragment;

    private final PlayAction action;

    public PermissionCallback(SettingFragment fragment, PlayAction action, int code) {
        this.fragment = fragment;
        this.action = action;
        this.code = code;
    }

    public void onResult(boolean granted) {
        if (granted) fragment.handleAction(action);
        else DialogUtils.showToast("没有存储权限");
    }
}
