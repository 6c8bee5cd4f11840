// Stand-in for a common input-free Dagger factory of the ads SDK's app-open ad graph (ServiceGraph).
package unnamed;

public final class CommonFactories {
    public static final IndexedFactory INSTANCE = new IndexedFactory();

    private CommonFactories() {
    }
}
