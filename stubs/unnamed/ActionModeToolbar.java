// Stand-in for Compose's AndroidTextToolbar: the floating action mode of a view and the callbacks it shows.
package unnamed;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TextToolbarStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionModeToolbar {
    public final View view;
    public final Callback callback = new Callback();
    public ActionMode actionMode;
    public TextToolbarStatus status = TextToolbarStatus.Hidden;

    public ActionModeToolbar(View view) {
        this.view = view;
    }

    public static class Callback {
        public Rect rect = new Rect(0f, 0f, 0f, 0f);
        public Function0<Unit> onCopy;
        public Function0<Unit> onCut;
        public Function0<Unit> onPaste;
        public Function0<Unit> onSelectAll;
        public Function0<Unit> onAutofill;
    }
}
