// Stand-in for a Dagger-generated factory of the ads SDK's app-open ad graph (ServiceGraph), built from the given inputs.
package unnamed;

public final class ContextValueFactory extends GraphFactory {
    public ContextValueFactory(Object... inputs) {
        super(inputs);
    }
}
