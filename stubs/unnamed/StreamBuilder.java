// Stand-in for a bundled library's stream writer settings: a name and the target stream.
package unnamed;

import java.io.OutputStream;

public final class StreamBuilder {
    public final int kind;
    public String name;
    public OutputStream output;

    public StreamBuilder(int kind) {
        this.kind = kind;
    }
}
