// Stand-in for Material's ClearTextEndIconDelegate (package-private there): the clear-text end icon of a text field.
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ClearTextIconDelegate {
    public EditText editText;
    public ImageView iconView;

    /** The icon shows while the field holds text. */
    public final void refreshIconState() {
        animateIcon(this.editText != null && !TextUtils.isEmpty(this.editText.getText()));
    }

    public final void animateIcon(boolean show) {
        if (this.iconView != null) {
            this.iconView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
