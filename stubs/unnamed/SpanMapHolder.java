// Stand-in for the shared empty int-keyed map R8 left a read of.
package unnamed;

public final class SpanMapHolder {
    public static final SpanMap instance = new SpanMap();

    private SpanMapHolder() {
    }
}
