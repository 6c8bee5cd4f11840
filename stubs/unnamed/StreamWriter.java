// Stand-in for a bundled library's writer over the stream its settings name.
package unnamed;

public final class StreamWriter {
    public final StreamBuilder settings;

    public StreamWriter(StreamBuilder settings) {
        this.settings = settings;
    }
}
