/*
 * Runs a gesture loop as a suspend block. On cancellation it signals the owner and swallows the
 * cancellation while the caller's scope stays active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CancellableLoadCoroutine(
  val loader: GestureOwner,
  val request: PointerInput,
  val imageLoader: GestureConfig,
  val eventListener: GestureListener,
  val onComplete: GestureCallback,
  val onDispose: GestureCallback,
  val onReset: ResetCallback
) : suspend (CoroutineScope) -> Unit {
  /** Runs the gesture loop; when cancelled, signals [loader] and rethrows unless [scope] is still active. */
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val state = loader.dragState
      awaitGestures(request, GestureTask(onDispose, PointerTracker(), state, imageLoader, onReset, onComplete, eventListener, null))
    } catch (cancel: CancellationException) {
      // events may be null, in which case no CancelSignal is offered.
      loader.events?.offer(CancelSignal)
      // A cancelled caller scope rethrows so cancellation propagates; otherwise the loop just ends
      // quietly.
      if (!scope.isActive) throw cancel
    }
  }

}
