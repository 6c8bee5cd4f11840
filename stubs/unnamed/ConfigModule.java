// Stand-in for a piece of the ads SDK's internal dependency graph: the configuration module.
package unnamed;

public interface ConfigModule extends DependencyProvider {
    ConfigSnapshot provideConfig();

    EnvironmentInfo provideEnvironment();
}
