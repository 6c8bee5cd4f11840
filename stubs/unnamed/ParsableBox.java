// Stand-in for mp4parser's ParsableBox (newer mp4parser; the served isoparser has another parse signature).
package unnamed;

import com.coremedia.iso.BoxParser;

import java.nio.ByteBuffer;

public interface ParsableBox {
    void attach(BufferSource dataSource, ByteBuffer header, long contentSize, BoxParser reader);
}
