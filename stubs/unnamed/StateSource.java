// Stand-in for a library state read by a snapshot flow.
package unnamed;

public class StateSource {
    public volatile Object value;
}
