/*
 * Shows the app's dialogs and toasts: one shared loading dialog, short toasts, and a single-choice
 * list that closes on a pick.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lvdoui.android.phone.App;

public class DialogUtils {
    /**
     * At most one loading dialog is tracked, so hideLoading can close it from anywhere.
     */
    private static Dialog loading;

    public static void showLoading(Activity activity) {
        // Closes any earlier loading dialog first, so it is not left open with no reference to it.
        hideLoading();
        // It cannot be cancelled by the user, so it stays open until hideLoading runs.
        loading = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).show();
    }

    public static void hideLoading() {
        if (loading != null) loading.dismiss();
        loading = null;
    }

    public static void showToast(String text) {
        // Uses the application context, so a toast can be shown without an activity.
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    // A single-choice list with the saved choice checked; a pick closes it.
    public static void choose(Context context, String[] names, int checked, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setSingleChoiceItems(names, checked, (dialog, which) -> {
            // The list closes before the listener runs, so the listener may open another dialog.
            dialog.dismiss();
            listener.onClick(dialog, which);
        }).show();
    }
}
