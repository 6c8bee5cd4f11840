package com.calmevel.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val id: String,
    val role: Role,
    val parts: List<Part>,
    val createdAt: Long? = null,
    val feedback: Feedback? = null,
)
