// Stand-in for Compose runtime's current-thread id helper.
package unnamed;

public final class ThreadHelpers {
    private ThreadHelpers() {
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
