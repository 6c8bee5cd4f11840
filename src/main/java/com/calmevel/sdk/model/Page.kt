package com.calmevel.sdk.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.NextPageLoader

/** One page of a list; [cursor] asks for the next page while [hasMore] is true. */
@Serializable
data class Page<T>(
    val data: List<T>,
    val hasMore: Boolean = false,
    val cursor: String? = null,
) {
    /** The number of items the list holds in all, where the endpoint reports it. */
    @Transient
    var total: Int = 0

    /** Loads the next page; null when there is none. */
    @Transient
    var getNextPage: NextPageLoader? = null

    constructor(data: List<T>, cursor: String?, hasMore: Boolean, total: Int) : this(data, hasMore, cursor) {
        this.total = total
    }
}
