// Stand-in for a DIAL install check retry: reports the app as not running.
package unnamed;

public final class InstallRetryTask implements Runnable {
    public final ResultHolder completable;
    public final Dispatcher3 dispatcher;

    public InstallRetryTask(ResultHolder completable, Dispatcher3 dispatcher) {
        this.completable = completable;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        completable.setResult(false);
    }
}
