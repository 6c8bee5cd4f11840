// Stand-in for a piece of the ads SDK's internal dependency graph: a set multibinding.
package unnamed;

public abstract class SetBinding implements DependencyProvider {
    public DependencyProvider elements;
}
