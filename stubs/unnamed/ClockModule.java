// Stand-in for a piece of the ads SDK's internal dependency graph: the clock module.
package unnamed;

public interface ClockModule extends DependencyProvider {
    ClockSource provideClock();
}
