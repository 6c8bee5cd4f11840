// Stand-in for shared top-level library functions as R8 kept them together.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TaskRunnerKt {
    private TaskRunnerKt() {
    }

    /** The composable a content lambda (ComposableContentLambda kind 2) calls; the stand-in emits nothing. */
    public static void runComposable(rn1 scope, yv2 modifier, ComposableScope contentScope, Function2 content, Composer composer, int changed) {
    }

    /** Runs the task on an executor context, else at once. */
    public static void runOn(Object context, Runnable task) {
        if (context instanceof java.util.concurrent.Executor) {
            ((java.util.concurrent.Executor) context).execute(task);
        } else {
            task.run();
        }
    }

    /** Asks the device to discover this one (symmetric discovery); no registrar answers here, so it reports failure. */
    public static boolean requestSymmetricDiscovery(Device device, String channel) {
        return false;
    }
}
