package com.calmevel.sdk.exception

/** An error answer from the chat service: its HTTP status and the error body's fields. */
class ApiException(
    val statusCode: Int,
    val code: String,
    message: String,
    val details: Map<String, String>? = null,
) : ChatbaseException(message)
