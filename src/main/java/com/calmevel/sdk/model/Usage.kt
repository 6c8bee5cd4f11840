/*
 * Holds a credits amount as a Double, serializable through kotlinx.serialization.
 */
package com.calmevel.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Usage(val credits: Double)
