// Stand-in for a piece of the ads SDK's internal dependency graph: a provider that builds a new instance on each call.
package unnamed;

public interface ProviderFactory extends DependencyProvider {
}
