/*
 * Routes one suspend call to one of four hub actions fixed by classId: dispatch with false or
 * true, a user-input priority run of a TimedEvent, or settling the hub with an id unpacked from
 * the argument.
 */
package unnamed

import androidx.compose.foundation.MutatePriority as InputSource

class DelayedEmitLambda(
    private val owner: ViewModelOwner,
    private var sessionId: Long,
    private val classId: Int
) {
    /**
     * This form uses classId 3, so every call takes the settling branch and overwrites sessionId
     * from the argument.
     */
    constructor(owner: ViewModelOwner) : this(owner, 0L, 3)

    suspend fun invoke(argument: Any?): Any? {
        val hub = owner.hub
        return when (classId) {
            0 -> {
                hub.dispatch(sessionId, false)
                Unit
            }
            1 -> {
                hub.runWithPriority(InputSource.UserInput, TimedEvent(sessionId, null))
                Unit
            }
            2 -> {
                hub.dispatch(sessionId, true)
                Unit
            }
            else -> {
                sessionId = (argument as PackedValue).bits
                ReviewRequester.settle(hub, sessionId)
            }
        }
    }
}
