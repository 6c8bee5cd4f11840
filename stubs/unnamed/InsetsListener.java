// Stand-in for Material's internal insets listener: applies window insets to a view's running padding.
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils.RelativePadding;

public interface InsetsListener {
    InsetValues applyWindowInsets(View view, InsetValues insets, RelativePadding padding);
}
