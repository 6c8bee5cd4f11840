// Stand-in for a piece of the ads SDK's internal dependency graph: the consent state.
package unnamed;

public class ConsentState {
}
