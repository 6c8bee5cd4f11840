// Stand-in for Kotlin's SuspendLambda (internal base of compiled suspend lambdas): a resume runs invokeSuspend and passes its result on.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambdaBase(val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>?

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    /** Takes the result in its compiled form: the value, or a failure that throwOnFailure rethrows. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.fold({ it }, { CoroutineUtils.failure(it) }))
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }
}
