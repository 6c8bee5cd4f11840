// Stand-in for NanoHTTPD's Method enum, numbered as MirrorWebServer's switch reads it (GET is 1).
package unnamed;

public final class HttpMethods {
    private static final String[] NAMES = {"GET", "PUT", "POST", "DELETE", "HEAD", "OPTIONS", "TRACE", "CONNECT", "PATCH",
            "PROPFIND", "PROPPATCH", "MKCOL", "MOVE", "COPY", "LOCK", "UNLOCK"};

    private HttpMethods() {
    }

    /** 1 for GET through 16 for UNLOCK; 0 for a method not listed. */
    public static int ordinalOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i + 1;
            }
        }
        return 0;
    }
}
