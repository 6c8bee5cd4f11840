// Stand-in for a library's posted layout task (R8-merged piece).
package unnamed;

public class PendingLayoutTask {
    public Runnable action;

    public void apply() {
        if (this.action != null) {
            this.action.run();
        }
    }
}
