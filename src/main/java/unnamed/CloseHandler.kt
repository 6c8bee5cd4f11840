package unnamed

import okhttp3.sse.EventSource

/** Run by awaitClose: cancels the event source once its flow is no longer collected. */
class CloseHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as EventSource).cancel()
    }
}
