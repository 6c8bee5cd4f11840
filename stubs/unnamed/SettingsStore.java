// Stand-in for a piece of the ads SDK's internal dependency graph: the settings store.
package unnamed;

public class SettingsStore {
}
