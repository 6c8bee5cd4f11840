// Stand-in for the delayed press block of Compose's clickable: after the tap delay it emits the press.
package unnamed

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedPressTask(
    val tracker: PressTracker,
    val position: Offset,
    val source: InteractionSource,
    val continuation: Continuation<*>?,
    val flags: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Always waits the tap timeout; Compose's clickable waits only when the press is inside a
        // scrollable container.
        delay(ViewConfiguration.getTapTimeout().toLong())
        val press = PressInteraction.Press(position)
        (source as MutableInteractionSource).emit(press)
        tracker.currentPress = press
    }
}
