// Stand-in for Compose animation's spec factories.
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

import kotlin.jvm.functions.Function1;

public final class AnimationFactory {
    private AnimationFactory() {
    }

    /** spring(): bits of defaults say which arguments take their default (1 damping, 2 stiffness). */
    public static <T> SpringSpec<T> defaultSpec(float dampingRatio, float stiffness, T visibilityThreshold, int defaults) {
        return AnimationSpecKt.spring((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness, visibilityThreshold);
    }

    /** graphicsLayer(block) on a modifier (ComposableContentLambda): the stand-in modifier keeps the block. */
    public static yv2 createModifier(ModifierCompanion modifier, Function1 block) {
        return new yv2(block);
    }
}
