// Stand-in for a library consumer of collected time values.
package unnamed;

public interface TimerSink {
    void accept(long value);
}
