// Stand-in for a library consumer of collected values.
package unnamed;

public interface ValueSink {
    void accept(Object value);
}
