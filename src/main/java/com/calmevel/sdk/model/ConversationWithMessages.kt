package com.calmevel.sdk.model

import kotlinx.serialization.Serializable

/** A conversation as returned by getConversation, with its messages. */
@Serializable
data class ConversationWithMessages(
    val id: String,
    val title: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val userId: String? = null,
    val status: ConversationStatus,
    val messages: List<Message> = emptyList(),
)
