package com.calmevel.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseMetadata(
    val conversationId: String,
    val userMessageId: String? = null,
    val finishReason: FinishReason? = null,
    val usage: Usage? = null,
)
