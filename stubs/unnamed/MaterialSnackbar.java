// Stand-in for Material's Snackbar internals (its constructor, view and manager callback are private there): shows the bar at the bottom of its parent until dismissed.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.fentalin.lg.R;

public final class MaterialSnackbar {
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    public final ManagerCallback managerCallback = new ManagerCallback(this);
    public boolean hasAction;

    /**
     * Ignores contentViewCallback, which Material uses to animate the content in and out.
     */
    public MaterialSnackbar(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.context = context;
        this.parent = parent;
        this.view = new FrameLayout(context);
        this.view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Adds the view and reports onShown at once, without Material's entry animation.
     */
    public final void showView() {
        if (this.view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
            this.parent.addView(this.view, params);
        }
        SnackbarQueue.getInstance().onShown(this.managerCallback);
    }

    public final void hideView() {
        this.parent.removeView(this.view);
        SnackbarQueue.getInstance().onDismissed(this.managerCallback);
    }
}
