package unnamed

/** One event of a streamed chat reply; [id] is the conversation id where the event carries one. */
sealed class StreamEvent {
    open val id: String? get() = null
}
