// Stand-in for a piece of the ads SDK's internal dependency graph: the environment info.
package unnamed;

public class EnvironmentInfo {
}
