// Stand-in for the DIAL client's log tag.
package unnamed;

public final class DialClient {
    public static final String TAG = "DialClient";

    private DialClient() {
    }
}
