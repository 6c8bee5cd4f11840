// Stand-in for a piece of the Google Mobile Ads SDK internals: its shared executors.
package unnamed;

public final class AppExecutors {
    public static final TaskExecutor DIRECT = new TaskExecutor("ads-direct");
    public static final TaskExecutor BACKGROUND = new TaskExecutor("ads-background");

    private AppExecutors() {
    }
}
