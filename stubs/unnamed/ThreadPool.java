// Stand-in for a piece of the ads SDK's internal dependency graph: the thread pool.
package unnamed;

public class ThreadPool {
}
