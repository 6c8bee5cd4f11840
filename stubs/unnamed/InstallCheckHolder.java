// Stand-in for a DIAL install check: the result to complete and the renderer that retries.
package unnamed;

public final class InstallCheckHolder {
    public final Object completable;
    public final Object dispatcher;

    public InstallCheckHolder(Object completable, Object dispatcher) {
        this.completable = completable;
        this.dispatcher = dispatcher;
    }
}
