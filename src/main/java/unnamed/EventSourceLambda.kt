/*
 * Turns a server-sent event stream into producer output: the request built from value and
 * requestUrl opens an EventSource whose SourceListener writes into the producer.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.sse.EventSources

class EventSourceLambda(
    private val owner: ClientOwner,
    private val value: String,
    private val requestUrl: String
) {
    suspend fun invoke(producer: ProducerScope<Any?>) {
        val requestArgs = owner.requestFactory
        val url = requestUrl
        val method = value
        val request = requestArgs.build(method, url)
        
        val eventSource = EventSources.createFactory(owner.client)
            .newEventSource(request, SourceListener(producer))
            
        // Suspends until the producer's channel closes, then CloseHandler receives the event
        // source.
        producer.awaitClose(CloseHandler(eventSource, 1))
    }
}
