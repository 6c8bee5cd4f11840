/*
 * A FlowCollector serving eight unrelated jobs picked by classId, with target cast to the type
 * that job needs: granting premium for purchased product ids, starting stylus handwriting,
 * tracking active interactions, updating a state scope, forwarding numbers to a timer or slider,
 * running a purchase task, or re-emitting purchase events. A classId paired with the wrong target
 * type fails with ClassCastException at the cast.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.DragInteraction.Cancel as DragCancel
import androidx.compose.foundation.interaction.DragInteraction.Start as DragStart
import androidx.compose.foundation.interaction.DragInteraction.Stop as DragEnd
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverEnter
import androidx.compose.foundation.interaction.HoverInteraction.Exit as HoverExit
import androidx.compose.foundation.interaction.Interaction as SpecVariant
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEnter
import androidx.compose.foundation.interaction.PressInteraction.Release as PressExit
import com.fentalin.lg.R
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCollector(
    private val target: Any,
    private val classId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val repository = target as ProductRepository
                val purchases = value as List<String>
                // Each matching id runs the premium path on its own, so two matching ids in one
                // list emit the message and write the preference twice; unknown ids are ignored.
                for (product in purchases) {
                    when (product) {
                        "mflgtvpro001nt", "mflgtvpro002nt", "mflgtvpro004ntpromo", "mflgtvpro006nt" -> {
                            // Only the first group of ids refreshes purchases from the billing
                            // data source before the message.
                            repository.billingDataSource.refreshPurchases()
                            repository.messages.emit(R.string.premium_member)
                            storePurchase()
                        }
                        "mflgtvpro003" -> {
                            repository.messages.emit(R.string.premium_member)
                            storePurchase()
                        }
                    }
                }
            }
            1 -> {
                val loader = target as GridItemLoader
                // The call is made only on API level 34 and above; on older devices this branch
                // does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    loader.inputMethodManager().startStylusHandwriting(loader.view as View)
                }
            }
            2 -> {
                val interaction = value as SpecVariant
                val list = target as MutableList<Any?>
                // Keeps the list as the interactions still in progress: each end event removes the
                // start it refers to, so a Press followed by its Release leaves the list
                // unchanged, and other interaction types are ignored.
                when (interaction) {
                    is HoverEnter -> list.add(interaction)
                    is HoverExit -> list.remove(interaction.enter)
                    is PressEnter -> list.add(interaction)
                    is PressExit -> list.remove(interaction.press)
                    is DragStart -> list.add(interaction)
                    is DragEnd -> list.remove(interaction.start)
                    is DragCancel -> list.remove(interaction.start)
                }
            }
            3 -> {
                val scope = target as StateScope
                if (scope.state.current() !is NoOpState) {
                    StateScope.update(scope, true)
                }
            }
            4 -> {
                val sink = target as TimerSink
                sink.accept((value as Number).toLong())
            }
            5 -> {
                val holder = target as TaskHolder
                TaskRunnerKt.runOn(holder.context, PurchaseLambda(holder, value, 29))
            }
            6 -> {
                val manager = target as SliderHolder
                manager.progress.update((value as Number).toFloat())
            }
            else -> {
                val vm = target as PurchaseCallback
                vm.events.tryEmit(value as PurchaseEvent)
            }
        }
    }

    // Persists the premium flag and logs the purchase.
    private fun storePurchase() {
        // commit() writes synchronously; if preferences is null, the safe calls skip the whole
        // chain and nothing is stored.
        AppPreferences.preferences?.edit()?.putBoolean("INAPPPURCHASE", true)?.commit()
        DebugLog.log(ProductRepository.TAG, " ProductPurchased = true")
    }
}
