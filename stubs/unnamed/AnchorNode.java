// Stand-in for ConstraintLayout-core's DependencyNode: a position that is resolved from the nodes it depends on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnchorNode implements RunDependency {
    public final List targets = new ArrayList();
    public final List dependents = new ArrayList();
    public int value;
    public int margin;
    public boolean ready;
    public boolean resolved;
    public boolean delegated;

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
    }

    public void reset() {
        targets.clear();
        dependents.clear();
        resolved = false;
        value = 0;
        ready = false;
        delegated = false;
    }
}
