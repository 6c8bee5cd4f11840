// Stand-in for DataStore's DataStoreImpl: its scope, cached state and write actor.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class DataStoreCore {
    public final CoroutineScope scope;
    public final StateHolder stateHolder = new StateHolder();
    public final Actor actor;

    public DataStoreCore(CoroutineScope scope) {
        this.scope = scope;
        this.actor = new Actor(scope);
    }

    public static class StateHolder {
        public StoreState state = new UninitializedState();
        public Object updates;

        public StoreState current() {
            return state;
        }
    }

    public static class Actor {
        public final Object scope;
        public final BufferedChannel channel = new BufferedChannel();
        public final Holder counter = new Holder();

        public Actor(Object scope) {
            this.scope = scope;
            counter.value = new java.util.concurrent.atomic.AtomicInteger();
        }
    }
}
