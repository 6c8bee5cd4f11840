// Stand-in for a piece of Compose tooling's internals: a recorded source position.
package unnamed;

public class LogEntry {
    public final int lineCount;
    public final Object source;
    public final Object child;

    public LogEntry(int lineCount, Object source, Object child) {
        this.lineCount = lineCount;
        this.source = source;
        this.child = child;
    }
}
