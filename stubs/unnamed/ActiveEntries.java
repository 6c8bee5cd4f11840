// Stand-in for a bundled library's registry of active entries: an atomically replaced ordered set.
package unnamed;

public final class ActiveEntries {
    public static final AtomicState STATE = new AtomicState(new OrderedSet(CoroutineKeys.END, CoroutineKeys.END, LinkedMap.EMPTY));

    private ActiveEntries() {
    }
}
