// Stand-in for the Dagger-generated factories of the ads SDK's app-open ad graph (ServiceGraph): each keeps its inputs; the graph binds nothing here.
package unnamed;

public abstract class GraphFactory implements Source {
    public final Object[] inputs;

    protected GraphFactory(Object... inputs) {
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " provides nothing without the ads SDK");
    }
}
