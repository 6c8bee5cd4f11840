package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.fentalin.app.ui.utils.FentaLinToolBar;

/**
 * Click target kind of a FentaLinToolBar: 0 the leading icon (the toolbar itself), 1 the cast
 * button, 2 the secondary (help) button. Clicks go to the toolbar's listener, if one is set.
 */
public final class ToolBarClickListener implements View.OnClickListener {
    public final FentaLinToolBar toolBar;
    public final int kind;

    public ToolBarClickListener(FentaLinToolBar toolBar, int kind) {
        this.toolBar = toolBar;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MirroringCallbacks listener = this.toolBar.toolBarListener;
        if (listener == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                listener.onLeadingIconClicked();
                return;
            case 1:
                listener.onCastButtonClicked(((ImageView) this.toolBar.binding.castButton).isSelected());
                return;
            default:
                listener.showHelpMenu();
        }
    }
}
