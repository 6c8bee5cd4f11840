// Stand-in for a piece of the ads SDK's internal dependency graph: the settings and cache module.
package unnamed;

public interface StoreModule extends DependencyProvider {
    SettingsStore provideSettings();

    ResultCache provideCache();
}
