// Stand-in for the scope a composable content lambda (kind 2) passes to its content.
package unnamed;

public interface ComposableScope {
}
