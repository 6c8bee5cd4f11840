// Stand-in for the ads SDK's holder of a mediation adapter.
package unnamed;

public final class AdapterHolder {
    public Object adapter;
}
