// Stand-in for the library defaults holder SettingsHolder reads.
package unnamed;

public final class SettingsSpecDefaults {
    public static final int value = 0;

    private SettingsSpecDefaults() {
    }
}
