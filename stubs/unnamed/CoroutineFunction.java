// Stand-in for a lambda a composable passes through to its content.
package unnamed;

public interface CoroutineFunction {
}
