package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * A [CoroutineScope] bound to [view] that uses the context of [parentScope].
 */
internal class ViewLifecycleScope(
    val view: View,
    val owner: ViewService,
    val parentScope: CoroutineScope,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext get() = parentScope.coroutineContext

    private val pendingJob = AtomicReference<Job?>(null)

    /**
     * Runs [host] in this scope until cancelled. Only the latest call stays
     * active: the run started by an earlier call is cancelled first.
     */
    suspend fun attachAndRun(host: ViewAttachment): Nothing = coroutineScope {
        val job = coroutineContext.job
        // The earlier run is cancelled and awaited before binding, so two binds never overlap.
        pendingJob.getAndSet(job)?.cancelAndJoin()
        try {
            host.bind(this@ViewLifecycleScope)
            // This suspends until cancelled, so the function never returns normally.
            awaitCancellation()
        } finally {
            // The reference is cleared only if it still holds this job, so a newer call's job is
            // kept.
            pendingJob.compareAndSet(job, null)
        }
    }
}
