// Stand-in for AppCompat's AlertController.AlertParams (package-private there): what a dialog builder collects before create().
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public Drawable icon;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public DialogParams(Context context) {
        this.context = context;
    }

    /**
     * Unlike AppCompat's AlertParams.apply, no neutral button, list items, icon resource ids or
     * button icons are applied, since these params hold none of them.
     */
    public final void apply(AlertDialogController controller) {
        if (this.customTitleView != null) {
            controller.customTitleView = this.customTitleView;
        } else {
            if (this.title != null) {
                controller.title = this.title;
            }
            if (this.icon != null) {
                controller.icon = this.icon;
            }
        }
        if (this.message != null) {
            controller.message = this.message;
        }
        if (this.positiveButtonText != null) {
            controller.positiveButtonText = this.positiveButtonText;
            controller.positiveListener = this.positiveButtonListener;
        }
        if (this.negativeButtonText != null) {
            controller.negativeButtonText = this.negativeButtonText;
            controller.negativeListener = this.negativeButtonListener;
        }
        if (this.view != null) {
            controller.customView = this.view;
            controller.viewSpacingSpecified = false;
        }
    }
}
