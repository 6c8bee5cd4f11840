// Stand-in for a piece of the ads SDK's internal dependency graph: a reference to the parent component.
package unnamed;

public abstract class ParentComponentRef implements DependencyProvider {
    public ClientComponent parent;
}
