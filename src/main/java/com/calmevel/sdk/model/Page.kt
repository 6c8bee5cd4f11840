package com.calmevel.sdk.model

import kotlinx.serialization.Serializable

/** One page of a list; [cursor] asks for the next page while [hasMore] is true. */
@Serializable
data class Page<T>(
    val data: List<T>,
    val hasMore: Boolean = false,
    val cursor: String? = null,
)
