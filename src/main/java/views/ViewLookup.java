/*
 * Finds a view by id among a view's children, by handing the lookup to AndroidUtils.
 */
package views;

import android.view.View;

import app.util.AndroidUtils;

public class ViewLookup {
    public static View findChildViewById(View view, int id) {
        return AndroidUtils.findViewInChildren(view, id);
    }
}
