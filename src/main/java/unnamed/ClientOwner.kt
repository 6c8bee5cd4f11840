package unnamed

import okhttp3.OkHttpClient

/** What a streamed request needs from the chat client. */
interface ClientOwner {
    val requestFactory: ChatRequestFactory
    val client: OkHttpClient
}
