// Stand-in for a piece of the ads SDK's internal dependency graph: the remote config.
package unnamed;

public class RemoteConfig {
}
