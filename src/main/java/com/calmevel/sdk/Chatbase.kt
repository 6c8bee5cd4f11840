package com.calmevel.sdk

import android.content.Context

object Chatbase {
    const val DEFAULT_BASE_URL = "https://www.chatbase.co/api/v2"

    /** A client for the chatbot [chatbotId]; close it when done. */
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, chatbotId: String, baseUrl: String = DEFAULT_BASE_URL): ChatbaseClient =
        ChatbaseClient(chatbotId, baseUrl, context.packageName)
}
