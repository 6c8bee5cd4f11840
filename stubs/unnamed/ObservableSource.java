// Stand-in for a library value source that a snapshot flow reads.
package unnamed;

public class ObservableSource {
    public volatile Object value;

    public Object read() {
        return value;
    }
}
