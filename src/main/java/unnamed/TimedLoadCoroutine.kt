/*
 * Handles one tap. It launches DelayedPressTask, waits for release and emits press interactions
 * depending on whether that task had already finished. If it had, the press stored in
 * activeTimeout ends with Release or Cancel. If it hadn't, the task is cancelled, and a completed
 * tap emits a Press at timeoutMs followed at once by its Release. currentPress is cleared on every
 * path.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope as ReleaseWaiter
import androidx.compose.foundation.interaction.InteractionSource as InteractionSink
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionEmitter
import androidx.compose.foundation.interaction.PressInteraction.Cancel as CancelEvent
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Release as ReleaseEvent
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimedLoadCoroutine(
  val block: ReleaseWaiter,
  val timeoutMs: Offset,
  val channel: InteractionSink,
  val activeTimeout: PressTracker
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val job = scope.launch(block = DelayedPressTask(activeTimeout, timeoutMs, channel, null, 0) as suspend CoroutineScope.() -> Unit)
    val completed = block.tryAwaitRelease()
    if (!job.isActive) {
      activeTimeout.currentPress?.let { timeout ->
        val message = if (completed) ReleaseEvent(timeout) else CancelEvent(timeout)
        (channel as InteractionEmitter).emit(message)
      }
      activeTimeout.currentPress = null
      return
    }
    // Cancelling and joining makes sure the task has stopped before Press and Release are emitted.
    job.cancel(null)
    job.join()
    if (!completed) {
      activeTimeout.currentPress = null
      return
    }
    val start = PressEvent(timeoutMs)
    (channel as InteractionEmitter).emit(start)
    (channel as InteractionEmitter).emit(ReleaseEvent(start))
    activeTimeout.currentPress = null
  }
}
