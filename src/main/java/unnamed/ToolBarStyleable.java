package unnamed;

import com.fentalin.lg.R;

/**
 * The attributes FentaLinToolBar reads from XML, in index order: 0 title, 1 back icon visible,
 * 2 cast button visible, 3 secondary icon visible.
 */
public final class ToolBarStyleable {
    public static final int[] attrs = R.styleable.FentaLinToolBar;

    private ToolBarStyleable() {
    }
}
