// Stand-in for a Compose layout Fill strategy singleton of the merged Compose defaults.
package unnamed;

public final class FillStrategy {
    public static final FillStrategy INSTANCE = new FillStrategy();

    private FillStrategy() {
    }
}
