/*
 * Reads binary input by skipping bytes, reading int and short values, and filling byte arrays.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    long skip(long count) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    int readBytes(byte[] outBuffer, int index) throws IOException;
}
