/*
 * Asks for one runtime permission through the activity's result registry and hands the answer to a
 * PermissionCallback. Call permission(...) before request.
 */
package permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import request.PermissionCallback;

public class PermissionRequest {
    private final Fragment fragment;

    private String permission;

    private ActivityResultLauncher<String> launcher;

    public PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest permission(String permission) {
        this.permission = permission;
        return this;
    }

    public void request(PermissionCallback callback) {
        // The key includes the callback's code, so requests with different codes do not collide.
        // Unregistering before onResult frees the key so the same request can be made again.
        launcher = fragment.requireActivity().getActivityResultRegistry().register("permission" + callback.code, new ActivityResultContracts.RequestPermission(), granted -> {
            launcher.unregister();
            callback.onResult(granted);
        });
        launcher.launch(permission);
    }
}
