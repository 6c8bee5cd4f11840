// Stand-in for a Compose layout Start strategy singleton of the merged Compose defaults.
package unnamed;

public final class StartStrategy {
    public static final StartStrategy INSTANCE = new StartStrategy();

    private StartStrategy() {
    }
}
