package unnamed

/** A reply round has started in conversation [id]. */
class StreamStarted(override val id: String?, val messageId: String?) : StreamEvent()
