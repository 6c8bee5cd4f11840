/*
 * A network-specific subtype, so catching ChatbaseException also catches it.
 */
package com.calmevel.sdk.exception

class NetworkException(
    message: String,
    cause: Throwable? = null,
) : ChatbaseException(message, cause)
