package com.calmevel.sdk

import com.calmevel.sdk.exception.ChatbaseException
import com.calmevel.sdk.exception.NetworkException
import com.calmevel.sdk.model.ChatResponse
import com.calmevel.sdk.model.Message
import com.calmevel.sdk.model.Page
import com.calmevel.sdk.model.Part
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import unnamed.ChatCollectLambda
import unnamed.ChatRequestFactory
import unnamed.ChatSession
import unnamed.ClientOwner
import unnamed.EventSourceLambda
import unnamed.StreamAborted
import unnamed.StreamChunk
import unnamed.StreamEvent
import unnamed.StreamFinished
import unnamed.StreamStarted
import unnamed.ToolResultRequest
import unnamed.ToolResultRequestSerializer
import unnamed.parseApiError
import java.io.IOException
import java.util.concurrent.TimeUnit

/** A tool the chatbot may call: gets the call's input and returns the result to send back. */
typealias ToolHandler = suspend (input: JsonElement?, toolCallId: String) -> Map<String, Any?>

/**
 * Client of one chatbot. Replies are streamed as server-sent events: each round starts with a
 * "start" event, carries "text-delta" chunks and ends with "finish" holding the whole response, or
 * with "error". A round that ends with tool calls is answered with the tools' results, which starts
 * the next round.
 */
class ChatbaseClient internal constructor(
    val chatbotId: String,
    baseUrl: String,
    userAgent: String,
) : ClientOwner {

    override val client: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    override val requestFactory = ChatRequestFactory(userAgent)

    internal val agentUrl = "${baseUrl.trimEnd('/')}/agents/${chatbotId}"

    val conversations = Conversations(this)

    private val tools = LinkedHashMap<String, ToolHandler>()

    /** Registers [handler] for the tool [name]. */
    fun tool(name: String, handler: ToolHandler) {
        tools[name] = handler
    }

    /**
     * Sends [message] to the conversation [conversationId], or to a new one when null, and returns
     * the final response. Every streamed event goes to [onEvent] as it arrives.
     */
    suspend fun sendMessage(
        message: String,
        conversationId: String? = null,
        onEvent: (StreamEvent) -> Unit = {},
    ): ChatResponse {
        var body = buildJsonObject {
            put("message", message)
            conversationId?.let { put("conversationId", it) }
            put("stream", true)
        }
        while (true) {
            val response = streamRound(body.toString(), onEvent)
            val calls = response.parts.filterIsInstance<Part.ToolCall>()
            if (calls.isEmpty()) {
                return response
            }
            val results = buildJsonArray {
                for (call in calls) {
                    val handler = tools[call.toolName]
                    val output = if (handler != null) {
                        toJson(handler(call.input, call.toolCallId))
                    } else {
                        buildJsonObject { put("error", "unknown tool ${call.toolName}") }
                    }
                    add(json.encodeToJsonElement(ToolResultRequestSerializer.INSTANCE, ToolResultRequest(call.toolCallId, output)))
                }
            }
            body = buildJsonObject {
                put("conversationId", response.metadata.conversationId)
                put("toolResults", results)
                put("stream", true)
            }
        }
    }

    /** One streamed round: reads its events through [ChatCollectLambda] until it has finished. */
    private suspend fun streamRound(body: String, onEvent: (StreamEvent) -> Unit): ChatResponse {
        val source = callbackFlow<Any?> { EventSourceLambda(this@ChatbaseClient, body, "${agentUrl}/chat").invoke(this) }
        try {
            return coroutineScope {
                val events = produce {
                    source.collect { data -> parseEvent(data as String)?.let { send(it) } }
                }
                val session = ChatSession(events, onEvent)
                val job = launch { ChatCollectLambda(session).run(this) }
                session.job = job
                job.join()
                events.cancel()
                session.response ?: throw ChatbaseException("reply aborted")
            }
        } catch (e: ClosedReceiveChannelException) {
            throw NetworkException("stream closed before the reply finished", e)
        } catch (e: IOException) {
            throw NetworkException(e.message ?: "network error", e)
        }
    }

    private fun parseEvent(data: String): StreamEvent? {
        if (data == "[DONE]") return null
        val obj = json.parseToJsonElement(data).jsonObject
        return when (obj["type"]?.jsonPrimitive?.contentOrNull) {
            "start" -> StreamStarted(
                obj["conversationId"]?.jsonPrimitive?.contentOrNull,
                obj["messageId"]?.jsonPrimitive?.contentOrNull,
            )
            "text-delta" -> StreamChunk(obj["delta"]?.jsonPrimitive?.contentOrNull.orEmpty())
            "finish" -> StreamFinished(json.decodeFromJsonElement(ChatResponse.serializer(), obj["response"] ?: obj))
            "error" -> StreamAborted(obj["message"]?.jsonPrimitive?.contentOrNull)
            else -> null
        }
    }

    /** One page of the messages of [conversationId], at most [limit], starting at [cursor]. */
    suspend fun listMessages(conversationId: String, cursor: String?, limit: Int): Page<Message> {
        val url = "${agentUrl}/conversations/${conversationId}/messages".toHttpUrl().newBuilder()
            .addQueryParameter("limit", limit.toString())
            .apply { cursor?.let { addQueryParameter("cursor", it) } }
            .build()
        return getJson(url.toString(), Page.serializer(Message.serializer()))
    }

    internal suspend fun <T> getJson(url: String, deserializer: DeserializationStrategy<T>): T =
        withContext(Dispatchers.IO) {
            val text = try {
                client.newCall(requestFactory.get(url)).execute().use { response ->
                    val bodyText = response.body?.string().orEmpty()
                    if (!response.isSuccessful) throw parseApiError(response.code, bodyText)
                    bodyText
                }
            } catch (e: IOException) {
                throw NetworkException(e.message ?: "network error", e)
            }
            json.decodeFromString(deserializer, text)
        }

    /** Stops the client's threads and drops its connections. */
    fun close() {
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }

    companion object {
        internal val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }
}
