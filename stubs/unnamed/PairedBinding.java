// Stand-in for a piece of the ads SDK's internal dependency graph: a binding made of two others.
package unnamed;

public abstract class PairedBinding implements DependencyProvider {
    public Object first;
    public Object second;
}
