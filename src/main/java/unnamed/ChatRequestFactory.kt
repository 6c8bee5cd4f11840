package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds the chat service's requests. */
class ChatRequestFactory(private val userAgent: String) {

    /** A POST of the JSON [body] to [url] that asks for a server-sent event stream. */
    fun build(body: String, url: String): Request =
        Request.Builder()
            .url(url)
            .header("Accept", "text/event-stream")
            .header("User-Agent", userAgent)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()

    fun get(url: String): Request =
        Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("User-Agent", userAgent)
            .get()
            .build()
}
