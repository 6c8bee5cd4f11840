/*
 * Open unchecked exception with a message and optional cause, meant for subclasses.
 */
package com.calmevel.sdk.exception

open class ChatbaseException(
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
