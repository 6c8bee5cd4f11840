// Stand-in for a piece of the Google Mobile Ads SDK's internals: reads a stored file's bytes.
package unnamed;

import java.io.FileInputStream;

public interface BytesReader {
    Object read(FileInputStream input);
}
