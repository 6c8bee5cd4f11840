package unnamed

/** A piece of the reply text. */
class StreamChunk(val text: String) : StreamEvent()
