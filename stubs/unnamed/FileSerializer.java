// Stand-in for a piece of the Google Mobile Ads SDK's internals: writes a value to a file.
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    void write(Object value, FileOutputStream output) throws IOException;
}
