// Stand-in for Material's PasswordToggleEndIconDelegate (package-private there): the show/hide password end icon.
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

public final class PasswordToggleDelegate {
    public EditText textView;
    public ImageView iconView;

    /** The icon is checked while the password shows in clear. */
    public final void refreshIconState() {
        if (this.iconView != null && this.textView != null) {
            this.iconView.setSelected(!(this.textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
