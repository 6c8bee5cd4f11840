// Stand-in for a Compose layout End strategy singleton of the merged Compose defaults.
package unnamed;

public final class EndStrategy {
    public static final EndStrategy INSTANCE = new EndStrategy();

    private EndStrategy() {
    }
}
