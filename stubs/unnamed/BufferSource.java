// Stand-in for mp4parser's ByteBuffer-backed data source: boxes slice their content from data.
package unnamed;

import java.nio.ByteBuffer;

public class BufferSource {
    public final ByteBuffer data;

    public BufferSource(ByteBuffer data) {
        this.data = data;
    }

    public long position() {
        return data.position();
    }
}
