// Stand-in for NanoHTTPD's HTTPSession: one parsed request.
package unnamed;

import java.util.Map;

public final class HttpSession {
    /** The path, without the query string. */
    public final String uri;
    /** HttpMethods.ordinalOf the request method. */
    public final int method;
    /** Header names in lower case. */
    public final Map<String, String> headers;

    public HttpSession(String uri, int method, Map<String, String> headers) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
    }
}
