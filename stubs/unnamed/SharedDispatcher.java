// Stand-in for a piece of the ads SDK's internal dependency graph: the shared dispatcher.
package unnamed;

public class SharedDispatcher {
}
