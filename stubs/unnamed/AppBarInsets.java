// Stand-in for Material's AppBarLayout inset state (private there): the last insets and the status bar foreground.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public class AppBarInsets extends LinearLayout {
    public WindowInsetsCompat lastInsets;
    public Drawable statusBarForeground;

    public AppBarInsets(Context context) {
        super(context);
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }
}
