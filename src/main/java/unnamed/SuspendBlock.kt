package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The chat list's scroll effect: brings the last message into view when the list changes. */
class SuspendBlock(
    @JvmField val viewModel: ChatAgentViewModel,
    @JvmField val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = viewModel.messages.size
        if (count > 0) {
            listState.animateScrollToItem(count - 1)
        }
    }
}
