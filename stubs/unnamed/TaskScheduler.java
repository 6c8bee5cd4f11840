// Stand-in for a piece of the ads SDK's internal dependency graph: the task scheduler.
package unnamed;

public class TaskScheduler {
}
