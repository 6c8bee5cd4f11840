// Stand-in for a piece of the ads SDK's internal dependency graph: a configuration snapshot.
package unnamed;

public class ConfigSnapshot {
}
