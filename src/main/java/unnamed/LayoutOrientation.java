/*
 * Measures child view edges and padded bounds along one layout axis.
 */
package unnamed;

import android.view.View;

public interface LayoutOrientation {

	int getDecoratedStart(View code);

	int getStartAfterPadding();

	int getEndAfterPadding();

	View getChildAt(int v);

	int getDecoratedEnd(View v);
}
