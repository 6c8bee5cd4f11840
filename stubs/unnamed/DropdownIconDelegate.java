// Stand-in for Material's DropdownMenuEndIconDelegate (package-private there): the dropdown arrow of an exposed menu field.
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

public final class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public ImageView iconView;
    public boolean popupShowing;

    public final void updateIcon(boolean checked) {
        if (this.iconView != null) {
            this.iconView.setRotation(checked ? 180.0F : 0.0F);
        }
    }

    /**
     * Opens or closes the popup on every call, unlike Material, which ignores a tap arriving just
     * after the popup dismissed itself.
     */
    public final void toggleDropdown() {
        AutoCompleteTextView view = this.autoCompleteTextView;
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.requestFocus();
            view.showDropDown();
        }
        this.popupShowing = view.isPopupShowing();
        updateIcon(this.popupShowing);
    }
}
