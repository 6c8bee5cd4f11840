package unnamed;

/** The repeated searches: kind 0 the control point's, kind 1 the raw DIAL multicast search. */
public final class SearchRunnable implements Runnable {
    public final UpnpSingleton singleton;
    public final int kind;

    public SearchRunnable(UpnpSingleton singleton, int kind) {
        this.singleton = singleton;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A replaced singleton stops repeating.
        if (UpnpSingleton.instance != singleton) {
            return;
        }
        if (kind == 0) {
            UpnpSingleton.startSearch(singleton);
        } else {
            singleton.scheduleMulticastSearch();
        }
    }
}
