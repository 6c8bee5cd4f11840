// Stand-in for a library coroutine state scope (renamed): ScopeCloseLambda completes it.
package unnamed;

public class StateScope {
    public boolean completed;
    public final StateRef state = new StateRef();
    public boolean updated;

    public static void complete(StateScope scope) {
        scope.completed = true;
    }

    public static void update(StateScope scope, boolean updated) {
        scope.updated = updated;
    }

    /** The scope's current state. */
    public static class StateRef {
        public Object value = new NoOpState();

        public Object current() {
            return value;
        }
    }
}
