package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

object ChatRequests {
    /** Waits for the next event; throws once the stream is closed or has failed. */
    suspend fun awaitNext(events: ReceiveChannel<StreamEvent>): StreamEvent? = events.receive()
}
