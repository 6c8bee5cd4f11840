// Stand-in for a library holder of the context its tasks run on and the last value handed to them.
package unnamed;

public class TaskHolder {
    public Object context;
    public volatile Object value;
}
