// Stand-in for a piece of a bundled library: loads settings from their source.
package unnamed;

public final class SettingsLoader {
    public static final SettingsLoader INSTANCE = new SettingsLoader();

    private SettingsLoader() {
    }

    /** The source holds its settings; it is its own result. */
    public SettingsResult load(SettingsSource source) {
        return source;
    }
}
