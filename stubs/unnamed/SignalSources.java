// Stand-in for an input-free Dagger factory of the ads SDK's app-open ad graph (ServiceGraph), held as a single instance.
package unnamed;

public final class SignalSources extends GraphFactory {
    public static final SignalSources INSTANCE = new SignalSources();
}
