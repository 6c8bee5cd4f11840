// Stand-in for Compose's floating text action mode callback: one menu item per set action, placed at the toolbar's rect.
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each create or prepare rebuilds the menu from the actions that are set; a click runs the action
 * at the item's id, then ends the mode.
 */
public final class FloatingActionModeCallback extends ActionMode.Callback2 {
    private final ActionModeToolbar.Callback callback;

    public FloatingActionModeCallback(ActionModeToolbar.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.clear();
        add(menu, 0, android.R.string.copy, callback.onCopy);
        add(menu, 1, android.R.string.paste, callback.onPaste);
        add(menu, 2, android.R.string.cut, callback.onCut);
        add(menu, 3, android.R.string.selectAll, callback.onSelectAll);
        add(menu, 4, android.R.string.autofill, callback.onAutofill);
        return true;
    }

    private static void add(Menu menu, int id, int title, Function0<Unit> action) {
        if (action != null) {
            menu.add(0, id, id, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Function0<Unit>[] actions = new Function0[] {callback.onCopy, callback.onPaste, callback.onCut,
                callback.onSelectAll, callback.onAutofill};
        Function0<Unit> action = actions[item.getItemId()];
        if (action != null) {
            action.invoke();
        }
        mode.finish();
        return true;
    }

    /**
     * Empty here, unlike Compose's callback, which runs its on-destroy callback.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        androidx.compose.ui.geometry.Rect rect = callback.rect;
        outRect.set((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getRight(), (int) rect.getBottom());
    }
}
