package com.calmevel.sdk

import com.calmevel.sdk.model.ConversationWithMessages

/** The conversation endpoints of [owner]. */
class Conversations internal constructor(private val owner: ChatbaseClient) {

    /** The conversation [id] with its messages. */
    suspend fun getConversation(id: String): ConversationWithMessages =
        owner.getJson("${owner.agentUrl}/conversations/${id}", ConversationWithMessages.serializer())
}
