// Stand-in for a piece of the Google Mobile Ads SDK internals: an async step that turns a response stream into the next value.
package unnamed;

import java.io.IOException;

public interface StreamConverter {
    PendingResult convert(Object input) throws IOException;
}
