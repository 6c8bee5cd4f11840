// Stand-in for a kotlinx FlowCollector as compiled code calls it: emit takes the caller's continuation.
package unnamed;

public interface ValueCollector {
    Object emit(Object value, Object continuation);
}
