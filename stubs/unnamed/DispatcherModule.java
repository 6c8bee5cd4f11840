// Stand-in for a piece of the ads SDK's internal dependency graph: the module of the shared dispatcher.
package unnamed;

public final class DispatcherModule {
    public static final SharedDispatcher dispatcher = new SharedDispatcher();

    private DispatcherModule() {
    }
}
