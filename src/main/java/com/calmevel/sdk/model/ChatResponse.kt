/*
 * Serializable chat reply holding an id, a role, a list of parts and metadata.
 */
package com.calmevel.sdk.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ChatResponse(
    val id: String,
    val role: String,
    val parts: List<Part>,
    val metadata: ResponseMetadata,
) {
    companion object {
        /**
         * JvmStatic lets Java callers get the list serializer, built from Part.serializer(), as a
         * static method.
         */
        @JvmStatic
        fun partListSerializer(): KSerializer<List<Part>> = ListSerializer(Part.serializer())
    }
}
