// Stand-in for AppCompat's AlertDialog.Builder, building an AppAlertDialog.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

public final class DialogBuilder {
    public final DialogParams params;
    public final int themeResId;

    public DialogBuilder(Context context) {
        this.themeResId = AppAlertDialog.resolveDialogTheme(context, 0);
        this.params = new DialogParams(new ContextThemeWrapper(context, this.themeResId));
    }

    public final DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.params.positiveButtonText = this.params.context.getText(textId);
        this.params.positiveButtonListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.params.negativeButtonText = this.params.context.getText(textId);
        this.params.negativeButtonListener = listener;
        return this;
    }

    public final DialogBuilder setMessage(int messageId) {
        this.params.message = this.params.context.getText(messageId);
        return this;
    }

    /** A positive button labelled with the platform's "OK". */
    public final DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        return setPositiveButton(android.R.string.ok, listener);
    }

    /** A negative button labelled with the platform's "Cancel". */
    public final DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        return setNegativeButton(android.R.string.cancel, listener);
    }

    public final AppAlertDialog create() {
        DialogParams p = this.params;
        AppAlertDialog dialog = new AppAlertDialog((ContextThemeWrapper) p.context, this.themeResId);
        p.apply(dialog.controller);
        dialog.setCancelable(p.cancelable);
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Unlike AppCompat's create(), which also passes any key listener to the dialog, no key
        // listener is set here, since these params hold none.
        dialog.setOnCancelListener(p.onCancelListener);
        dialog.setOnDismissListener(p.onDismissListener);
        return dialog;
    }
}
