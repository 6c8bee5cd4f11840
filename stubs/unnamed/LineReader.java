// Stand-in for DiskLruCache's StrictLineReader (its charset is private there): the charset lines are decoded with.
package unnamed;

import java.nio.charset.Charset;

public final class LineReader {
    public final Charset charset;

    public LineReader(Charset charset) {
        this.charset = charset;
    }
}
