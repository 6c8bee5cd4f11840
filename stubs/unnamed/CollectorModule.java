// Stand-in for a piece of the ads SDK's internal dependency graph: the signal collector module.
package unnamed;

public interface CollectorModule extends DependencyProvider {
    SignalCollector provideCollector();
}
