package unnamed;

import com.fentalin.app.NativeWrapper;
import com.fentalin.app.network.StreamDataFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * The mirroring stream as MirrorWebServer sends it: the pieces the native muxer produces, read in
 * order. It ends once NativeWrapper has stopped or its library is missing.
 */
public final class VideoStream extends InputStream {
    private static VideoStream instance;

    /** Pieces read from the native side and not yet sent. */
    public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
    public FileOutputStream tempFileStream;
    /** While set, each piece is also written to tempFileStream. */
    public boolean writingTempFile;
    public boolean storeToTempFile;
    public boolean draining;
    public boolean finished;
    /** Bytes taken from the native side. */
    public long bytesWritten;
    /** Bytes handed to readers. */
    public int bytesRead;
    public int packetCount;

    private byte[] current;
    private int offset;

    public static synchronized VideoStream getInstance() {
        if (instance == null) {
            instance = new VideoStream();
        }
        return instance;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 255;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        // The piece being read stays at the head of buffers, so clearing buffers for a new session
        // also drops what is left of it.
        byte[] head;
        while ((head = buffers.peekFirst()) == null || head != current || offset >= head.length) {
            if (head == null) {
                head = next();
                if (head == null) {
                    return -1;
                }
                buffers.addLast(head);
            } else if (head != current) {
                current = head;
                offset = 0;
            } else {
                buffers.pollFirst();
            }
        }
        int n = Math.min(len, head.length - offset);
        System.arraycopy(head, offset, b, off, n);
        offset += n;
        bytesRead += n;
        return n;
    }

    /**
     * The next piece, waiting for the native side; null at the end of the stream. A stop seen
     * before this session's first piece is the previous session's, so it is waited out.
     */
    private byte[] next() throws IOException {
        while (!finished) {
            if (NativeWrapper.stopped && bytesWritten > 0 || !NativeWrapper.isLibraryLoaded()) {
                return null;
            }
            StreamDataFragment fragment = NativeWrapper.getInstance().fetchStreamData();
            if (fragment != null) {
                byte[] data = fragment.getByte();
                bytesWritten += data.length;
                packetCount++;
                if (writingTempFile && tempFileStream != null) {
                    tempFileStream.write(data);
                }
                return data;
            }
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
