/*
 * Holds a chat screen's state: the message list, loading and sending flags, and the current
 * conversation id, which is also saved in shared preferences. On creation it shows a welcome
 * message and registers a send_user_logs tool. If an id was saved, it loads that conversation's
 * history, which replaces the welcome only when it has visible messages. Replies are produced by
 * ChatAgentCoroutine, and the companion functions let that code save the id, mark an empty reply
 * as an error and send logs when a request finishes. Log upload takes two steps: the tool stores
 * the logs in pendingLogs, and onRequestFinished sends them.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fentalin.lg.R
import com.calmevel.sdk.Chatbase
import com.calmevel.sdk.ChatbaseClient
import com.calmevel.sdk.model.Message
import com.calmevel.sdk.model.Part
import com.calmevel.sdk.model.Role
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatAgentViewModel(application: Application) : AndroidViewModel(application) {

    // The system property chatbase.base.url points the client at another server, e.g. a local one.
    internal val client: ChatbaseClient = Chatbase.create(
        application,
        "YOUR_CHATBOT_ID",
        System.getProperty("chatbase.base.url", Chatbase.DEFAULT_BASE_URL)
    )

    /**
     * Displayed in order; only the last entry is edited later, by appendReply and
     * showErrorIfEmpty, and only when it is an assistant message.
     */
    @JvmField val messages = mutableStateListOf<ChatMessage>()

    /**
     * True only while loadConversationHistory is fetching a restored conversation, including when
     * that fetch fails.
     */
    @JvmField val loading = MutableStateFlow(false)

    @JvmField val sending = MutableStateFlow(false)

    /**
     * Mirrors sending; it is raised only when a saved conversation is restored, and
     * dismissDevLogNotice lowers it.
     */
    var isSending: Boolean
        get() = sending.value
        set(value) {
            sending.value = value
        }

    /**
     * Null until an id is restored from prefs or a reply round reports one through
     * saveConversationId.
     */
    internal var conversationId: String? = null

    private var hasConversation = false

    internal val prefs = application.getSharedPreferences("chat_agent", Context.MODE_PRIVATE)
    /**
     * Holds logs between the tool call and the end of the request.
     */
    private var pendingLogs: String? = null

    init {
        // The handler only stores the logs and returns a status map, so the logs go out later as a
        // separate message.
        client.tool("send_user_logs") { _, _ ->
            prepareLogUpload()
        }

        val welcome = application.getString(R.string.chat_welcome_message)
        messages.add(ChatMessage(role = ChatRole.ASSISTANT, text = welcome, isError = false))

        // Restore the saved conversation and load its history
        prefs.getString("chat_conversation_id", null)?.let { savedId ->
            conversationId = savedId
            hasConversation = true
            // A fresh conversation never raises this flag; only a restore does.
            isSending = true
            loadConversationHistory(savedId)
        }
    }

    /** Sends the logs kept by [prepareLogUpload], if any, as the next message. */
    private fun uploadPendingLogs() {
        val logs = pendingLogs ?: return
        // Cleared before the launch, so a second call made before the send finishes finds null and
        // sends nothing twice.
        pendingLogs = null
        viewModelScope.launch {
            sendLogs(logs, retryOnError = true)
        }
    }

    /** Reads the logs for the `send_user_logs` tool and keeps them for upload. */
    private suspend fun prepareLogUpload(): Map<String, Any> {
        // Reading logcat blocks on process I/O, so it runs on the IO dispatcher.
        val logs: String? = withContext(Dispatchers.IO) { readPendingLogs() }
        if (logs == null) {
            // A null read, from blank output or a failed process, is reported to the tool caller
            // as a failure.
            return mapOf("status" to "failed", "error" to "no logs available")
        }
        pendingLogs = logs
        Log.d("ChatAgentViewModel", "$logs pendingLogUpload")
        return mapOf(
            "status" to "sending_started",
            "sizeChars" to logs.length,
            "note" to "logs will arrive as the next message in this conversation",
        )
    }

    private fun saveConversationId(id: String?) {
        // Null, empty and unchanged ids are ignored, so prefs are written only when the id
        // actually changes.
        if (id.isNullOrEmpty() || id == conversationId) return
        conversationId = id
        prefs.edit().putString("chat_conversation_id", id).apply()
    }

    private fun showErrorIfEmpty() {
        val last = messages.lastIndex
        if (last < 0) return
        val msg = messages[last]
        // Only a reply that received no chunks at all is replaced with the error text; a partial
        // reply is kept.
        if (msg.role == ChatRole.ASSISTANT && msg.text.isEmpty()) {
            messages[last] = msg.copy(
                text = getApplication<Application>().getString(R.string.chat_error_generic),
                isError = true
            )
        }
    }

    internal fun appendReply(chunk: String) {
        val last = messages.lastIndex
        if (last < 0) return
        val msg = messages[last]
        // A chunk is dropped when the last message is not the assistant's, for example when the
        // user's message is last.
        if (msg.role != ChatRole.ASSISTANT) return
        messages[last] = msg.copy(text = msg.text + chunk)
    }

    /** Posts logs as a chat message; on failure retries once with the first half of [text]. */
    internal suspend fun sendLogs(text: String, retryOnError: Boolean) {
        try {
            // The prefix lets toChatMessage drop this message when history is restored.
            val message = "[App log upload (latest portion) for support review — not typed by the user]\n\n$text"
            client.sendMessage(message, conversationId) { round ->
                round.id?.let { saveConversationId(it) }
            }
        } catch (e: Exception) {
            Log.e("ChatAgentViewModel", "log upload failed ${e.message}")
            if (retryOnError) {
                logEvent("log-upload-retry")
                // There are at most two attempts: a 10,000-character text is retried as its first
                // 5,000 characters, with retries switched off.
                sendLogs(text.take(text.length / 2), retryOnError = false)
            }
        }
    }

    /** Sends [text] as the user's message and streams the reply into [messages]. */
    fun sendMessage(text: String) {
        // The user's message is added at once, before any reply arrives.
        messages.add(ChatMessage(role = ChatRole.USER, text = text, isError = false))
        // Launched in viewModelScope, so this returns immediately and the reply is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch { ChatAgentCoroutine(this@ChatAgentViewModel, text, 1).invoke(this) }
    }

    /** Streams the reply to [text] into the assistant message at the end of [messages]. */
    internal suspend fun requestReply(text: String, retryOnError: Boolean) {
        // coroutineScope makes the caller wait until the reply coroutine and all its children
        // finish.
        coroutineScope { ChatAgentCoroutine(this@ChatAgentViewModel, text, 2).invoke(this) }
    }

    fun getLoading(): Boolean = loading.value

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun dismissDevLogNotice() {
        isSending = false
    }

    /** Forgets the saved conversation and starts over from the welcome message. */
    fun startNewConversation() {
        conversationId = null
        hasConversation = false
        // Removing the saved id means the next ViewModel starts fresh and does not restore this
        // conversation.
        prefs.edit().remove("chat_conversation_id").apply()
        messages.clear()
        val welcome = getApplication<Application>().getString(R.string.chat_welcome_message)
        messages.add(ChatMessage(role = ChatRole.ASSISTANT, text = welcome, isError = false))
    }

    companion object {
        /** The app's latest log lines, or null when there are none (also the diagnostic form's log). */
        @JvmStatic
        fun readPendingLogs(): String? = try {
            // -d dumps the log and exits, -t 2000 keeps the last 2000 lines, and stderr is merged
            // into the same text.
            val process = ProcessBuilder("logcat", "-d", "-t", "2000").redirectErrorStream(true).start()
            process.inputStream.bufferedReader().use { it.readText() }.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun logEvent(message: String) {
            Log.d("ChatbaseEvents", message)
        }

        fun toChatMessage(viewModel: ChatAgentViewModel, message: Message): ChatMessage? = message.toChatMessage()

        fun saveConversationId(viewModel: ChatAgentViewModel, id: String?) = viewModel.saveConversationId(id)

        fun onRequestFailed(viewModel: ChatAgentViewModel) = viewModel.showErrorIfEmpty()

        fun onRequestFinished(viewModel: ChatAgentViewModel) = viewModel.uploadPendingLogs()

        private fun Message.toChatMessage(): ChatMessage? {
            // Only text parts are kept, joined without separators.
            val text = parts.filterIsInstance<Part.Text>().joinToString("") { it.text }
            // Skip the log uploads posted by the app itself
            if (text.startsWith("[App log upload")) return null
            // Strip the [Context for support agent ...] header from earlier messages
            val cleaned = if (text.startsWith("[Context for support agent")) {
                // Example: "[Context for support agent: x]\n\nHi" becomes "Hi"; without the
                // "]\n\n" separator the result is empty, and the message is skipped below.
                text.substringAfter("]\n\n", "")
            } else text
            if (cleaned.isBlank()) return null
            // Any role other than USER is shown as the assistant.
            val role = if (role == Role.USER) ChatRole.USER else ChatRole.ASSISTANT
            return ChatMessage(role = role, text = cleaned, isError = false)
        }
    }

    private fun loadConversationHistory(id: String) {
        viewModelScope.launch {
            loading.value = true
            try {
                val convo = client.conversations.getConversation(id)
                val history = convo.messages.mapNotNull { msg ->
                    msg.toChatMessage()
                }
                // Empty history, for example when every message was a log upload, keeps the
                // welcome message.
                if (history.isNotEmpty()) {
                    messages.clear()
                    messages.addAll(history)
                }
            } catch (_: Exception) {
                // Saved ID invalid or server unreachable — clear and start fresh
                conversationId = null
                prefs.edit().remove("chat_conversation_id").apply()
                hasConversation = false
            } finally {
                // Runs on both success and failure, so the loading flag never stays set.
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        client.close()
    }
}
