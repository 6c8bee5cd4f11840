// Stand-in for AppCompat's AlertController (package-private there): the state an alert dialog builds its views from.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import com.fentalin.lg.R;

public final class AlertDialogController {
    public final Context context;
    public final AppCompatDialog dialog;
    public final Window window;
    /**
     * Fixed here to the stock material layout, whereas AppCompat's AlertController reads its
     * dialog layout from the theme's alert dialog style, so a themed layout is not honoured in
     * this stub.
     */
    public final int layoutResId = R.layout.abc_alert_dialog_material;
    public final DialogButtonHandler buttonHandler = new DialogButtonHandler(this);

    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public View customView;
    public View customTitleView;
    public boolean viewSpacingSpecified;
    public boolean showTitle = true;
    public RecycleListView listView;
    public ListAdapter adapter;
    public int checkedItem = -1;

    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;

    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public TextView messageView;
    public TextView titleView;
    public ImageView iconView;

    public AlertDialogController(Context context, AppCompatDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static boolean canTextInput(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (canTextInput(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The custom panel replaces the default one when present; a stub is inflated first. */
    public static ViewGroup resolvePanel(View customPanel, View defaultPanel) {
        if (customPanel == null) {
            if (defaultPanel instanceof ViewStub) {
                defaultPanel = ((ViewStub) defaultPanel).inflate();
            }
            return (ViewGroup) defaultPanel;
        }
        if (defaultPanel != null) {
            ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }
        if (customPanel instanceof ViewStub) {
            customPanel = ((ViewStub) customPanel).inflate();
        }
        return (ViewGroup) customPanel;
    }
}
