// Stand-in for a piece of the Google Mobile Ads SDK internals: the key of a task chain step, carrying its name.
package unnamed;

public class TaskKey {
    public final String name;

    public TaskKey(String name) {
        this.name = name;
    }
}
