// Stand-in for a Compose snapshot observer's scope.
package unnamed;

public interface ScopeKey {
}
