package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimedLoadCoroutine(
  val block: ReleaseWaiter,
  val timeoutMs: Long,
  val channel: InteractionSink,
  val activeTimeout: PressTracker
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val job = scope.launch(block = DelayedPressTask(activeTimeout, timeoutMs, channel, null, 0) as suspend CoroutineScope.() -> Unit)
    val completed = block.awaitRelease()
    // An inactive job means the delayed task already finished. The current press, if any, then
    // ends as a release or a cancel.
    if (!job.isActive) {
      activeTimeout.currentPress?.let { timeout ->
        val message = if (completed) ReleaseEvent(timeout) else CancelEvent(timeout)
        (channel as InteractionEmitter).emit(message)
      }
      activeTimeout.currentPress = null
      return
    }
    job.cancel(null)
    job.join()
    if (!completed) {
      activeTimeout.currentPress = null
      return
    }
    // The release came before the delay ran out, so the press and its release are emitted
    // together.
    val start = PressEvent(timeoutMs)
    (channel as InteractionEmitter).emit(start)
    (channel as InteractionEmitter).emit(ReleaseEvent(start))
    activeTimeout.currentPress = null
  }
}
