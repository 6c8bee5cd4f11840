/*
 * Reads bytes at absolute positions from either a RandomAccessFile or a FileChannel, selected by
 * the mode passed to the constructor. Every operation synchronizes on the instance, because
 * seeking and then reading changes position state that concurrent callers would otherwise
 * interleave. Checked exceptions from close2 and readAt are rethrown unchanged through
 * sneakyThrow, while size2 declares IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

// Mode 0 wraps a RandomAccessFile, any other mode wraps a FileChannel.
public final class RandomAccessSource extends RandomAccessHandle {
    public final int mode;
    /**
     * Must be the type the mode expects, or the first call fails with a ClassCastException.
     */
    public final Closeable file;

    public RandomAccessSource(Closeable closeable, int mode) {
        this.mode = mode;
        this.file = closeable;
    }

    @Override
    public final void close2() { try { switch (this.mode) { case 0: synchronized(this) { ((RandomAccessFile)this.file).close(); return; }  default: synchronized(this) { ((FileChannel)this.file).close(); }  } } catch (Throwable thrown) { throw sneakyThrow(thrown); } }

    /**
     * Loops until length bytes are read or end of file; returns -1 only if nothing was read,
     * otherwise the partial count; for example, 10 requested with 4 remaining returns 4, and
     * length 0 returns 0.
     */
    @Override
    public final int readAt(long position, byte[] buffer, int offset, int length) { try { switch (this.mode) { case 0: synchronized(this) { RandomAccessFile randomAccessFile = (RandomAccessFile)this.file; randomAccessFile.seek(position); int total = 0; while(true) { if (total >= length) { return total; }  int read = ((RandomAccessFile)this.file).read(buffer, offset + total, length - total); if (read == -1) { return total == 0 ? -1 : total; }  total += read; }  }  default: synchronized(this) { ((FileChannel)this.file).position(position); ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, offset, length); int total = 0; while (true) { int read; if (total < length) { read = ((FileChannel)this.file).read(byteBuffer); if (read != -1) { total += read; continue; }  read = total == 0 ? -1 : total; } else read = total; return read;  } } } } catch (Throwable thrown) { throw sneakyThrow(thrown); } }

    @Override
    public final long size2() throws IOException { switch (this.mode) { case 0: synchronized(this) { return ((RandomAccessFile)this.file).length(); }  default: synchronized(this) { return ((FileChannel)this.file).size(); } } }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
