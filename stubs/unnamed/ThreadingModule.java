// Stand-in for a piece of the ads SDK's internal dependency graph: the threading module.
package unnamed;

public abstract class ThreadingModule implements DependencyProvider {
    public ThreadPool threadPool;

    /** The shared executor; tasks run on the calling thread. */
    public static ListeningExecutor provideExecutor() {
        return Runnable::run;
    }
}
