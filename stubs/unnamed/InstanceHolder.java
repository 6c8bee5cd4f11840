// Stand-in for a piece of the ads SDK's internal dependency graph: a provider of a fixed instance.
package unnamed;

public final class InstanceHolder implements DependencyProvider {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object provide() {
        return instance;
    }
}
