/*
 * Drives a ChatSession's stream handling in a loop: it skips events until a StreamStarted arrives,
 * passes the following StreamChunk events to collectChunks, then reports StreamFinished or
 * StreamAborted to the session. It repeats while the scope is active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException

internal class ChatCollectLambda(
    private val owner: ChatSession,
) {

    /**
     * Reads events from [ChatSession.events] while [scope] is active. Each started
     * stream passes its chunks to [ChatSession.collectChunks] until it finishes or
     * is aborted.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            var event: StreamEvent? = owner.events?.let { ChatRequests.awaitNext(it) }
            // Null events and events that are not starts are skipped, so chunks that arrive
            // outside a stream are dropped.
            val started = event as? StreamStarted ?: continue
            owner.onStreamStarted(started)
            try {
                owner.collectChunks { emit ->
                    while (true) {
                        val current = event
                        // The StreamStarted itself is not a chunk, so the first pass emits nothing
                        // and only fetches the next event.
                        if (current is StreamFinished || current is StreamAborted) break
                        (current as? StreamChunk)?.let { emit(it) }
                        event = owner.events?.let { ChatRequests.awaitNext(it) }
                    }
                }
                // Any other final value ends the stream without a callback.
                when (val end = event) {
                    is StreamFinished -> owner.onStreamFinished(end)
                    is StreamAborted -> owner.onStreamAborted()
                    else -> Unit
                }
            } catch (_: CancellationException) {
                owner.onStreamAborted()
            }
        }
    }
}
