// Stand-in for ConstraintLayout-core's Dependency: something a solver node update comes from.
package unnamed;

public interface RunDependency {
}
