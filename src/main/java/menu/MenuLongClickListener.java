package menu;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The property menu's long press. This program holds no property screen, so it does nothing.
 */
public class MenuLongClickListener implements View.OnLongClickListener {
    public MenuLongClickListener(Fragment fragment, int code) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
