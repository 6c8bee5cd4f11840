// Stand-in for a piece of the ads SDK's internal dependency graph: the ping sender.
package unnamed;

public class PingSender {
}
