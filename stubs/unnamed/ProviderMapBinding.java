// Stand-in for a piece of the ads SDK's internal dependency graph: a map of providers.
package unnamed;

import java.util.Map;

public abstract class ProviderMapBinding implements DependencyProvider {
    public Map providers;
}
