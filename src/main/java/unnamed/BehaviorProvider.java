/*
 * Supplies the CoordinatorLayout behavior that a view should use.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorProvider {
    CoordinatorLayout.Behavior getBehavior();
}
