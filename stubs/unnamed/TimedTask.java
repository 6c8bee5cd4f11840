// Stand-in for a piece of the Google Mobile Ads SDK internals: a timed task kind with the label it reports under.
package unnamed;

public class TimedTask {
    public final TaskType type;
    public final String label;

    public TimedTask(TaskType type, String label) {
        this.type = type;
        this.label = label;
    }
}
