// Stand-in for a piece of the ads SDK's internal dependency graph: the impression logger.
package unnamed;

public class ImpressionLogger {
}
