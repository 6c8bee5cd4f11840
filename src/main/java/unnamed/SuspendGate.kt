package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendGate : SuspendSignal {
    var waiter: CancellableContinuation<Unit>? = null
    var closed: Boolean = false

    // Each caller parks as the new waiter; once it is resumed, it wakes the waiter it replaced.
    suspend fun awaitSignal() {
        if (closed) {
            return
        }
        var previous: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(this) {
                    previous = waiter
                    waiter = continuation
                }
            }
        } finally {
            previous?.resume(Unit)
        }
    }
}
