// Stand-in for Compose's runner-job completion handler: records the close cause and shuts down.
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionAction implements Function1 {
    public final RecomposeDriver driver;
    public final Throwable cause;
    public final int kind;

    public CompletionAction(RecomposeDriver driver, Throwable cause, int kind) {
        this.driver = driver;
        this.cause = cause;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object runnerJobCause) {
        synchronized (driver.stateLock) {
            Throwable closeCause = cause;
            // This stub adds any other throwable as suppressed, including a CancellationException,
            // which Compose's Recomposer leaves out.
            if (closeCause != null && runnerJobCause instanceof Throwable && runnerJobCause != closeCause) {
                closeCause.addSuppressed((Throwable) runnerJobCause);
            }
            driver.closeCause = closeCause;
            driver.stateFlow.setValue(Recomposer.State.ShutDown);
        }
        return Unit.INSTANCE;
    }
}
