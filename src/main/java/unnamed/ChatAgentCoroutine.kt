/*
 * Runs one chat operation for ChatAgentViewModel in a coroutine, chosen by mode. Each path uses
 * the view model's client or reply logic and updates the shared messages list or the conversation
 * id. Each path clears the loading flag in a finally block, so it resets even on failure or
 * cancellation.
 */
package unnamed

import android.util.Log
import com.calmevel.sdk.exception.ChatbaseException
import kotlinx.coroutines.CoroutineScope

class ChatAgentCoroutine(
  val viewModel: ChatAgentViewModel,
  val input: String,
  val mode: Int,
) : suspend (CoroutineScope) -> Unit {
  // Runs one of three chat tasks chosen by mode: 0 loads the history, 1 requests a reply, otherwise sends the input.
  override suspend fun invoke(
    scope: CoroutineScope
  ) {
    when (mode) {
      0 -> loadHistory()
      1 -> sendTyping()
      else -> sendChat()
    }
  }

  private suspend fun loadHistory() {
    try {
      val convId = input
      val messages = viewModel.client.listMessages(convId, null, 50)
      // Messages are sorted with MessageComparator before conversion, and any that toChatMessage
      // maps to null are dropped.
      viewModel.messages.addAll(messages.data.sortedWith(MessageComparator(8)).mapNotNull { ChatAgentViewModel.toChatMessage(viewModel, it) })
      ChatAgentViewModel.logEvent("history-loaded")
    } catch (e: Exception) {
      Log.e("ChatAgentViewModel", "history load failed ${e.message}")
      // A failed load forgets the conversation id both in memory and in prefs, so a later sendChat
      // passes a null id.
      viewModel.conversationId = null
      viewModel.prefs.edit().remove("chat_conversation_id").apply()
    } finally {
      viewModel.setLoading(false)
    }
  }

  private suspend fun sendTyping() {
    val messages = viewModel.messages
    viewModel.setLoading(true)
    // This placeholder goes in before the reply is requested. The finally block removes it only if
    // it is still last, still an assistant message and still empty, for example when requestReply
    // throws before writing any text.
    messages.add(ChatMessage(ChatRole.ASSISTANT, "", false))
    try {
      viewModel.requestReply(input, true)
    } finally {
      // Remove an empty assistant message left at the end.
      val last = messages.lastOrNull()
      if (last != null && last.role == ChatRole.ASSISTANT && last.text.length == 0) {
        messages.removeAt(messages.lastIndex)
      }
      viewModel.setLoading(false)
    }
  }

  private suspend fun sendChat() {
    try {
      val client = viewModel.client
      val conversationId = viewModel.conversationId
      val cb = ChatReplyCallback(viewModel, 3)
      val response = client.sendMessage(input, conversationId, cb)
      ChatAgentViewModel.saveConversationId(viewModel, response.metadata.conversationId)
    } catch (e: ChatbaseException) {
      Log.e("ChatAgentViewModel", "chat request failed ${e.message}")
      ChatAgentViewModel.onRequestFailed(viewModel)
    } finally {
      viewModel.setLoading(false)
      ChatAgentViewModel.onRequestFinished(viewModel)
    }
  }
}
