// Stand-in for Compose's Recomposer state as its effect-job completion reaches it.
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecomposeDriver {
    public final Object stateLock = new Object();
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Recomposer.State.Inactive);
    public Job runnerJob;
    public Object pendingWork;
    public Throwable closeCause;
}
