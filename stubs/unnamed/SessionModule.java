// Stand-in for a piece of the ads SDK's internal dependency graph: the session module.
package unnamed;

public interface SessionModule extends DependencyProvider {
    SessionInfo provideSession();
}
