// Stand-in for a Compose layout Center strategy singleton of the merged Compose defaults.
package unnamed;

public final class CenterStrategy {
    public static final CenterStrategy INSTANCE = new CenterStrategy();

    private CenterStrategy() {
    }
}
