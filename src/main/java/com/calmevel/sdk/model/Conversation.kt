/*
 * Serializable conversation record; title and userId default to null, so input may omit them.
 */
package com.calmevel.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Conversation(
    val id: String,
    val title: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val userId: String? = null,
    val status: ConversationStatus,
)
