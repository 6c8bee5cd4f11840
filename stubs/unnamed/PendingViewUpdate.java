// Stand-in for a library's posted view update (R8-merged piece).
package unnamed;

public class PendingViewUpdate {
    public Runnable action;

    public void apply() {
        if (this.action != null) {
            this.action.run();
        }
    }
}
