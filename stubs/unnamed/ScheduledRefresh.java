// Stand-in for a library's scheduled refresh (R8-merged piece): runs its action when due.
package unnamed;

public class ScheduledRefresh {
    public Runnable action;

    public static void execute(ScheduledRefresh refresh) {
        if (refresh.action != null) {
            refresh.action.run();
        }
    }
}
