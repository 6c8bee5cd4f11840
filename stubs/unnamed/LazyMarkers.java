// Stand-in for Kotlin's marker of a lazy value not yet computed.
package unnamed;

public final class LazyMarkers {
    public static final Object UNINITIALIZED = new Object();

    private LazyMarkers() {
    }
}
