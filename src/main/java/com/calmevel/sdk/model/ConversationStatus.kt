/*
 * Conversation status whose JSON form is the lowercase SerialName, not the constant name.
 */
package com.calmevel.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConversationStatus {
    @SerialName("ongoing") ONGOING,
    @SerialName("archived") ARCHIVED,
}
