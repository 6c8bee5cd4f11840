// Stand-in for Compose's Modifier.Companion: the empty modifier a chain starts from.
package unnamed;

public final class ModifierCompanion extends yv2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(null);
    }
}
