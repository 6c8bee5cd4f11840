// Stand-in for a piece of a bundled library: the source settings are loaded from.
package unnamed;

public class SettingsSource implements SettingsResult {
    public final Object owner;
    public final int kind;

    public SettingsSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
