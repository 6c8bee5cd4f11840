// Stand-in for a Dagger-generated factory of the ads SDK's app-open ad graph (ServiceGraph), built from the given inputs.
package unnamed;

public final class ModuleFactory extends GraphFactory {
    public ModuleFactory(Object... inputs) {
        super(inputs);
    }
}
