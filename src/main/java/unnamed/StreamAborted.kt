package unnamed

/** The service ended the round with an error. */
class StreamAborted(val message: String?) : StreamEvent()
