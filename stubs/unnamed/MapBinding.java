// Stand-in for a piece of the ads SDK's internal dependency graph: a map multibinding.
package unnamed;

import java.util.Map;

public interface MapBinding extends DependencyProvider {
    @Override
    Map provide();
}
