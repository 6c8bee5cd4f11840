// Stand-in for a piece of a bundled library: the result of loading settings.
package unnamed;

public interface SettingsResult {
}
