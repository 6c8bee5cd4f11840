/*
 * Wraps a SettingsSpec built from fixed arguments. equals treats every SettingsHolder as equal,
 * and hashCode uses the class hash to stay consistent with that.
 */
package unnamed;

public final class SettingsHolder {
    public final SettingsSpec settings;

    public SettingsHolder() {
        int defaultValue = SettingsSpecDefaults.value;
        this.settings = new SettingsSpec(4, 0);
    }

    public boolean equals(Object other) {
        return other instanceof SettingsHolder;
    }

    public int hashCode() {
        return SettingsHolder.class.hashCode();
    }
}
