// Stand-in for a library's posted refresh (R8-merged piece).
package unnamed;

public class PendingRefresher {
    public Runnable action;

    public void refresh() {
        if (this.action != null) {
            this.action.run();
        }
    }
}
