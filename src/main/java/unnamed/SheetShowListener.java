package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shown-listener of a bottom sheet. Kind 1, the Roku settings help sheet: it opens fully expanded,
 * so the whole help page shows at once.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final RokuSettingsHelpBottomSheet sheet;
    public final int kind;

    public SheetShowListener(RokuSettingsHelpBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
