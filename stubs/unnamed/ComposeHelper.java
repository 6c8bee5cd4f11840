// Stand-in for the composable an R8-merged content lambda (kind 0) calls with its captured lambdas.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ComposeHelper {
    private ComposeHelper() {
    }

    /** The stand-in composable emits nothing. */
    public static void render(Function1 first, yv2 modifier, Function1 second, Function1 third, Composer composer, int changed) {
    }
}
