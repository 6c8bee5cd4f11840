package unnamed;

import android.view.View;

/**
 * Clicks on the Roku settings help sheet. Kind 0, Continue/Done: the next step shows, and after
 * the third the sheet closes into ReconnectingFragment. Kind 1, the close icon: the sheet closes.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final RokuSettingsHelpBottomSheet sheet;
    public final int kind;

    public SheetClickListener(RokuSettingsHelpBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RokuSettingsHelpBottomSheet sheet = this.sheet;
        if (this.kind == 0) {
            sheet.step++;
            sheet.updateStepContent();
            return;
        }
        sheet.dismiss();
    }
}
