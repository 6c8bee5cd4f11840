// Stand-in for Compose runtime's snapshot kernel: the global snapshot (none here) and observer merging.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotKernel {
    /** The global snapshot; the stand-in kernel keeps none. */
    public static MutableSnapshotBase globalSnapshot;

    private SnapshotKernel() {
    }

    /** Both read observers in turn; with merge off, or one of them missing, just the first present one. */
    public static Function1 mergeReadObservers(boolean merge, Function1 readObserver, Function1 parentObserver) {
        if (!merge || readObserver == null || parentObserver == null || readObserver == parentObserver) {
            return readObserver != null ? readObserver : parentObserver;
        }
        return state -> {
            readObserver.invoke(state);
            parentObserver.invoke(state);
            return Unit.INSTANCE;
        };
    }

    /** Both write observers in turn, or just the one present. */
    public static Function1 mergeWriteObservers(Function1 writeObserver, Function1 parentObserver) {
        return mergeReadObservers(true, writeObserver, parentObserver);
    }

    /** A read-only snapshot over previous that also reports reads to readObserver; the stand-in returns previous. */
    public static SnapshotBase transparentSnapshot(SnapshotBase previous, Function1 readObserver, boolean ownsPrevious) {
        return previous;
    }
}
