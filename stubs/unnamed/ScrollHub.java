// Stand-in for Compose foundation's scrolling logic, with the calls the drag lambdas make.
package unnamed;

import androidx.compose.foundation.MutatePriority;

public interface ScrollHub {
    void dispatch(long delta, boolean isStart);

    Object runWithPriority(MutatePriority priority, TimedEvent block);
}
