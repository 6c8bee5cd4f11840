// Stand-in for Volley's ByteArrayPool (not served): reuses byte buffers for PooledByteArrayOutputStream.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BufferPool {
    private final List<byte[]> buffers = new ArrayList<>();
    private final int sizeLimit;
    private int currentSize;

    public BufferPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /** Returns a pooled buffer of at least len bytes, or a new one. */
    public synchronized byte[] allocate(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffers.remove(i);
                return buf;
            }
        }
        return new byte[len];
    }

    /** Gives a buffer back to the pool, dropping it when the pool is full. */
    public synchronized void release(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        int pos = 0;
        while (pos < buffers.size() && buffers.get(pos).length < buf.length) {
            pos++;
        }
        buffers.add(pos, buf);
        currentSize += buf.length;
        while (currentSize > sizeLimit) {
            currentSize -= buffers.remove(0).length;
        }
    }
}
