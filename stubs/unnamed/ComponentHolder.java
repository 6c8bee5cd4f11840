// Stand-in for a piece of the ads SDK's internal dependency graph: a component holding scoped instances.
package unnamed;

public abstract class ComponentHolder implements DependencyProvider {
    public ComponentHolder component;
    public EventTracker eventTracker;
    public Object session;
    public Object request;
    public Object label;

    public abstract Object values();
}
