// Stand-in for Compose's ManagedValuesStore: values held while a composition has it entered.
package unnamed;

public final class ValuesStore {
    public boolean disposed;
    public boolean entered;

    public void onEnter() {
    }
}
