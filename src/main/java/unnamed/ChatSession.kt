package unnamed

import com.calmevel.sdk.model.ChatResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * One reply round read by [ChatCollectLambda]: passes each event on to [onEvent] and keeps the
 * final response. The round's [job] is cancelled once the stream has finished or was aborted.
 */
internal class ChatSession(
    val events: ReceiveChannel<StreamEvent>?,
    private val onEvent: (StreamEvent) -> Unit,
) {
    var job: Job? = null
    var response: ChatResponse? = null
    var error: String? = null

    fun onStreamStarted(event: StreamStarted) {
        onEvent(event)
    }

    suspend fun collectChunks(block: suspend (emit: (StreamChunk) -> Unit) -> Unit) {
        block { chunk -> onEvent(chunk) }
    }

    fun onStreamFinished(event: StreamFinished) {
        response = event.response
        onEvent(event)
        job?.cancel()
    }

    fun onStreamAborted() {
        job?.cancel()
    }
}
