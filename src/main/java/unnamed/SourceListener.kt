/*
 * Bridges OkHttp server-sent events into a coroutine ProducerScope. Each event's data is sent to
 * the channel, a normal end closes it, and a failure closes it with an exception for the
 * collector.
 */
package unnamed

import com.calmevel.sdk.exception.NetworkException
import kotlinx.coroutines.channels.ProducerScope
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/** Sends the data of each server-sent event to [producer] and closes it when the stream ends. */
class SourceListener(private val producer: ProducerScope<Any?>) : EventSourceListener() {

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        // trySend never suspends, so an event is dropped when the channel is full or already
        // closed.
        producer.trySend(data)
    }

    override fun onClosed(eventSource: EventSource) {
        producer.close()
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        val error = if (response != null && !response.isSuccessful) {
            // An HTTP error response has its body read to build the API error; a missing body
            // counts as an empty string.
            parseApiError(response.code, response.body?.string().orEmpty())
        } else {
            // A failure with no throwable gets the message "stream failed".
            NetworkException(t?.message ?: "stream failed", t)
        }
        producer.close(error)
    }
}
