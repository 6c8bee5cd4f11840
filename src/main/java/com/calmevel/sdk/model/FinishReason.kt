package com.calmevel.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FinishReason {
    @SerialName("stop") STOP,
    @SerialName("length") LENGTH,
    @SerialName("tool-calls") TOOL_CALLS,
    @SerialName("content-filter") CONTENT_FILTER,
    @SerialName("error") ERROR,
    @SerialName("other") OTHER,
}
