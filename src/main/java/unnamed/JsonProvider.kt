package unnamed

import com.calmevel.sdk.ChatbaseClient
import kotlinx.serialization.json.Json

/** The chat client's JSON settings, for the chat code outside ChatbaseClient. */
object JsonProvider {
    val json: Json
        get() = ChatbaseClient.json
}
