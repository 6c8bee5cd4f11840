// Stand-in for the plain (no-op) indication overlay default of the merged Compose defaults.
package unnamed;

public final class PlainOverlay {
    public static final PlainOverlay INSTANCE = new PlainOverlay();

    private PlainOverlay() {
    }
}
