// Stand-in for Okio's FileHandle in read-only form (the real one also requires write, flush and resize).
package unnamed;

import java.io.IOException;

public abstract class RandomAccessHandle {
    public abstract void close2();

    /** Reads up to length bytes at position; -1 at the end. */
    public abstract int readAt(long position, byte[] buffer, int offset, int length);

    public abstract long size2() throws IOException;
}
