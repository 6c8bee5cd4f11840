package com.calmevel.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One piece of a message, told apart by its "type" key. */
@Serializable
sealed class Part {
    @Serializable
    @SerialName("text")
    data class Text(val text: String) : Part()

    @Serializable
    @SerialName("tool-call")
    data class ToolCall(
        val toolCallId: String,
        val toolName: String,
        val input: JsonElement? = null,
    ) : Part()

    @Serializable
    @SerialName("tool-result")
    data class ToolResult(
        val toolCallId: String,
        val toolName: String,
        val output: JsonElement? = null,
    ) : Part()
}
