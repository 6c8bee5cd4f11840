// Stand-in for the plain indication default of the merged Compose defaults.
package unnamed;

public final class PlainIndication {
    public static final PlainIndication INSTANCE = new PlainIndication();

    private PlainIndication() {
    }
}
