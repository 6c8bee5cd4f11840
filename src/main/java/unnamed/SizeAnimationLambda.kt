package unnamed

class SizeAnimationLambda(
    private val animatable: qe,
    private val target: Float,
    private val animate: Boolean,
    private val sizes: SizeSpecHolder,
    private val interaction: SpecVariant?
) {
    suspend fun invoke() {
        val currentSize = (animatable.e.value as Dimension).value
        if (Dimension.sameValue(currentSize, target)) return
        
        if (!animate) {
            animatable.e(Dimension(target))
            return
        }
        
        // Infer the interaction the current size came from.
        val currentVal = (animatable.e.value as Dimension).value
        val selection = when {
            Dimension.sameValue(currentVal, 0f) -> DragStart(0L)
            Dimension.sameValue(currentVal, sizes.hovered) -> HoverEnter()
            Dimension.sameValue(currentVal, 0f) -> PressEnter()
            else -> null
        }
        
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
            animatable.c(Dimension(target), springTarget)
        } else {
            animatable.e(Dimension(target))
        }
    }
}
