// Stand-in for Compose's internal TextLayout: the platform layout of a paragraph and its top padding.
package unnamed;

import android.text.Layout;

public final class TextLayoutWrapper {
    public final Layout staticLayout;
    public final int topPadding;

    public TextLayoutWrapper(Layout staticLayout, int topPadding) {
        this.staticLayout = staticLayout;
        this.topPadding = topPadding;
    }
}
