// Stand-in for a library's delayed update (R8-merged piece): the pending update runs once when due.
package unnamed;

public class DelayedUpdate {
    public Runnable pending;

    public static void runPending(DelayedUpdate update) {
        Runnable pending = update.pending;
        update.pending = null;
        if (pending != null) {
            pending.run();
        }
    }
}
