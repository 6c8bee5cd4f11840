package unnamed

/** Streams a reply into the view model: keeps the conversation id and appends each chunk. */
class ChatReplyCallback(private val viewModel: ChatAgentViewModel, private val kind: Int) : (StreamEvent) -> Unit {
    override fun invoke(event: StreamEvent) {
        event.id?.let { ChatAgentViewModel.saveConversationId(viewModel, it) }
        if (event is StreamChunk) {
            viewModel.appendReply(event.text)
        }
    }
}
