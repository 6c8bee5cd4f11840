package unnamed

import com.calmevel.sdk.model.ChatResponse

/** The round has ended with the whole [response]. */
class StreamFinished(val response: ChatResponse) : StreamEvent() {
    override val id: String? get() = response.metadata.conversationId
}
