/*
 * Moves a Dp Animatable to a target size, choosing between an instant snap and an animation. A new
 * interaction selects the incoming spec. With no interaction, the current size is matched against
 * the pressed, hovered and focused sizes to choose an outgoing spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction.Start as DragStart
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusEnter
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.Interaction as SpecVariant
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEnter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp as Dimension

class SizeAnimationLambda(
    private val animatable: Animatable<Dimension, AnimationVector1D>,
    private val target: Float,
    private val animate: Boolean,
    private val sizes: SizeSpecHolder,
    private val interaction: SpecVariant?
) {
    suspend fun invoke() {
        val currentSize = (animatable.value as Dimension).value
        if (Dimension.sameValue(currentSize, target)) return
        
        // With animation off, the value jumps straight to the target without any spec lookup.
        if (!animate) {
            animatable.snapTo(Dimension(target))
            return
        }
        
        // Infer the interaction the current size came from.
        val currentVal = (animatable.value as Dimension).value
        // Example: with pressed = 8 and a current value of 8, selection becomes a PressEnter and
        // later picks ElevationSpecs.outgoing. Pressed is tested first, so it wins if sizes
        // coincide, and a value matching no size gives null.
        val selection = when {
            Dimension.sameValue(currentVal, sizes.pressed) -> PressEnter(Offset.Zero)
            Dimension.sameValue(currentVal, sizes.hovered) -> HoverEnter()
            Dimension.sameValue(currentVal, sizes.focused) -> FocusEnter()
            else -> null
        }
        
        // A non-null interaction decides alone: the four start types get incoming, while any other
        // type gets null and snaps, even when a selection exists.
        val springTarget = when {
            interaction != null -> if (
                interaction is DragStart || 
                interaction is FocusEnter || 
                interaction is HoverEnter || 
                interaction is PressEnter
            ) ElevationSpecs.incoming else null
            
            selection is DragStart || selection is FocusEnter -> ElevationSpecs.outgoing
            selection is HoverEnter -> ElevationSpecs.hoverOutgoing
            selection is PressEnter -> ElevationSpecs.outgoing
            else -> null
        }
        
        if (springTarget != null) {
            animatable.animateTo(Dimension(target), springTarget)
        } else {
            animatable.snapTo(Dimension(target))
        }
    }
}
