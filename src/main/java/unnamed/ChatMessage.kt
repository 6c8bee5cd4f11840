package unnamed

/** One bubble of the support chat; [isError] marks the generic error text. */
data class ChatMessage(
    @JvmField val role: ChatRole,
    @JvmField val text: String,
    @JvmField val isError: Boolean,
)
