// Stand-in for a piece of the ads SDK's internal dependency graph: the result cache.
package unnamed;

public class ResultCache {
}
