/*
 * Base for MP4 boxes whose content lives in a shared ByteBuffer. attach records where the content
 * starts and how long it is, moves the source past it so the next box can be read, and then parses
 * at once. mapBuffer slices the content out and restores the shared position afterwards. parse
 * hands the rewound slice to the subclass's parseBuffer and then drops it. Both methods are
 * synchronized on the box, and mapBuffer does nothing while mapped is true.
 */
package unnamed;

import com.coremedia.iso.BoxParser;
import com.googlecode.mp4parser.util.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class MemoryMappedBox implements ParsableBox {
    public static final Logger LOG = Logger.getLogger(MemoryMappedBox.class);
    public BufferSource source;
    public long size;
    public final String name;
    public boolean mapped;
    public boolean parsed;
    public ByteBuffer mappedBuffer;
    public long offset;

    public abstract void parseBuffer(ByteBuffer buf);

    /**
     * Size starts at -1 and both flags start true, so mapBuffer skips work until attach clears
     * them.
     */
    public MemoryMappedBox(String type) {
        size = -1;
        name = type;
        mapped = true;
        parsed = true;
    }

    public final synchronized void mapBuffer() {
        if (mapped) {
            return;
        }
        LOG.logDebug("mem mapping " + name);
        // Slice the box content out of the shared buffer, restoring its position afterwards.
        ByteBuffer data = (ByteBuffer) source.data;
        int position = data.position();
        ((Buffer) data).position((int) offset);
        // The slice starts at offset and is capped at size. For example, offset 100 and size 40
        // cover bytes 100 to 139. Both values are cast to int, so they must stay below 2^31.
        ByteBuffer src = data.slice();
        ((Buffer) src).limit((int) size);
        ((Buffer) data).position(position);
        mappedBuffer = src;
        mapped = true;
    }

    public final synchronized void parse() {
        mapBuffer();
        LOG.logDebug("parsing details of " + name);
        if (mappedBuffer != null) {
            parsed = true;
            ((Buffer) mappedBuffer).rewind();
            parseBuffer(mappedBuffer);
            if (mappedBuffer.remaining() > 0) {
                mappedBuffer.slice();
            }
            mappedBuffer = null;
        }
    }


    @Override
    public final void attach(BufferSource dataSource, ByteBuffer byteBuffer, long contentSize, BoxParser reader) {
        long contentStartPosition = dataSource.position();
        offset = contentStartPosition;
        byteBuffer.remaining();
        size = contentSize;
        source = dataSource;
        // Positioning the source past contentSize lets the parser continue with the next box,
        // while this content stays reachable through offset.
        long position = (dataSource.position() + contentSize);
        ((Buffer) (ByteBuffer) dataSource.data).position((int)position);
        mapped = false;
        parsed = false;
        parse();
    }
}
