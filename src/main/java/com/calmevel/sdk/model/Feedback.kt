/*
 * Feedback rating serialized as the lowercase strings "positive" or "negative".
 */
package com.calmevel.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Feedback {
    @SerialName("positive") POSITIVE,
    @SerialName("negative") NEGATIVE,
}
