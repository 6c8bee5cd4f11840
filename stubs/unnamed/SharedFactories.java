// Stand-in for the shared input-free Dagger factory of the ads SDK's app-open ad graph (ServiceGraph).
package unnamed;

public final class SharedFactories {
    public static final IndexedFactory PRIMARY = new IndexedFactory();

    private SharedFactories() {
    }
}
