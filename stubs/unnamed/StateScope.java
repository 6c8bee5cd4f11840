// Stand-in for a library coroutine state scope (renamed): ScopeCloseLambda completes it.
package unnamed;

public class StateScope {
    public boolean completed;

    public static void complete(StateScope scope) {
        scope.completed = true;
    }
}
