/*
 * Dispatches a two-argument suspend call by switchId: 0 completes the captured StateScope, and any
 * other id runs the holder's close loop on its dispatcher unless the holder's closed flag is
 * already set.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ScopeCloseLambda(
    private val switchId: Int,
    private val stateScope: StateScope?
) {
    suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (switchId) {
            0 -> {
                collect(first as FlowCollector<*>, second as Throwable?)
                Unit
            }
            else -> close(first as ScopeHolder, second as Boolean)
        }
    }

    suspend fun collect(collector: FlowCollector<*>, cause: Throwable?) {
        StateScope.complete(stateScope as StateScope)
    }

    suspend fun close(scope: ScopeHolder, flag: Boolean): Any? {
        // A second close throws IllegalStateException instead of running the loop again.
        if (!scope.closed.get()) {
            return withContext(scope.dispatcher) {
                ScopeHolder.closeLoop(scope, null)
            }
        } else {
            throw IllegalStateException("This scope has already been closed.")
        }
    }
}
