// Stand-in for a Compose layout Wrap strategy singleton of the merged Compose defaults.
package unnamed;

public final class WrapStrategy {
    public static final WrapStrategy INSTANCE = new WrapStrategy();

    private WrapStrategy() {
    }
}
