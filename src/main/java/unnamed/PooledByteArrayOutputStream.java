/*
 * ByteArrayOutputStream with two modes, chosen by constructor. Mode 1 takes its buffers from a
 * Volley ByteArrayPool, grows by swapping in a larger pooled buffer before each write, and hands
 * the buffer back on close or finalization. Mode 0 is a plain stream whose toString decodes the
 * bytes with the charset of its LineReader.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import com.android.volley.toolbox.ByteArrayPool;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * 1 for the pooled constructor, 0 for the LineReader one; every override switches on it.
     */
    public final int mode;
    /**
     * Holds a ByteArrayPool in mode 1 and a LineReader in mode 0, cast according to mode at each
     * use.
     */
    public final Object pool;

    public PooledByteArrayOutputStream(ByteArrayPool bufferPool, int i) {
        this.mode = 1;
        this.pool = bufferPool;
        // Asks the pool for at least 256 bytes even when a smaller size is given.
        this.buf = bufferPool.getBuf(Math.max(i, 256));
    }

    public PooledByteArrayOutputStream(LineReader charsetHolder, int i) {
        super(i);
        this.mode = 0;
        this.pool = charsetHolder;
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                super.close();
                return;
            default:
                ((ByteArrayPool) pool).returnBuf(this.buf);
                this.buf = null;
                super.close();
                return;
        }
    }

    public final void ensureCapacity(int i) {
        int current = this.count;
        int required = current + i;
        byte[] data = this.buf;
        if (required <= data.length) {
            return;
        }

        ByteArrayPool bufferPool = (ByteArrayPool) pool;
        required = (current + i);
        // Doubles the needed size to leave room for later writes. For example, count 200 plus a
        // 100-byte write needs 300, so if the buffer is shorter a 600-byte buffer is requested;
        // the 200 bytes are copied over and the old buffer goes back to the pool.
        required = required + required;
        data = bufferPool.getBuf(required);

        System.arraycopy(this.buf, 0, data, 0, this.count);
        bufferPool.returnBuf(this.buf);
        this.buf = data;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.mode) {
            case 0:
                super.finalize();
                return;
            default:
                ((ByteArrayPool) pool).returnBuf(this.buf);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                int i;
                i = this.count;
                if (i > 0) {
                    byte finalCount = this.buf[(i - 1)];
                    // drop a trailing carriage return
                    if (finalCount == 13) {
                        i -= 1;
                    }
                }

                try {
                    String charsetName = ((LineReader) pool).charset.name();
                    return new String(this.buf, 0, i, charsetName);
                } catch (UnsupportedEncodingException e) {
                    // Wrapping in an AssertionError turns the checked exception into an unchecked
                    // one, so toString keeps its signature.
                    AssertionError assertionError = new AssertionError(e);
                    throw assertionError;
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int i) {
        switch (this.mode) {
            case 0:
                super.write(i);
                return;
            default:
                // Synchronized so growing and writing happen as one step under the stream's lock,
                // the same lock ByteArrayOutputStream's own write methods take.
                synchronized (this) {
                    ensureCapacity(1);
                    super.write(i);
                    return;
                }
        }

    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        switch (this.mode) {
            case 0:
                super.write(bArr, i, i2);
                return;
            default:
                synchronized (this) {
                    ensureCapacity(i2);
                    super.write(bArr, i, i2);
                    return;
                }

        }

    }
}
