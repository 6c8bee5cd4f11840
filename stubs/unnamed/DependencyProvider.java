// Stand-in for a piece of the ads SDK's internal dependency graph: a provider of one dependency.
package unnamed;

public interface DependencyProvider {
    Object provide();
}
