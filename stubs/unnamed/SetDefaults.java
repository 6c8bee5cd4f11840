// Stand-in for androidx.collection's default set capacity.
package unnamed;

public final class SetDefaults {
    public static final int initialSize = 6;

    private SetDefaults() {
    }
}
