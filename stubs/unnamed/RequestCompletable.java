// Stand-in for an HTTP client's exchange listener (Jetty's HttpEventListener): request and response completion.
package unnamed;

import java.io.IOException;

public interface RequestCompletable {
    void commitRequest() throws IOException;

    void finishRequest() throws IOException;

    void finishHeaders() throws IOException;

    void finishResponse() throws IOException;
}
