// Stand-in for a library click action whose body runs on perform().
package unnamed;

public interface PendingClickAction {
    void perform();
}
